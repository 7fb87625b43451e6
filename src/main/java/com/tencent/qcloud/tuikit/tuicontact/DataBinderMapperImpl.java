/*
 * Supplies this module's data binding lookups (layout IDs from tags, binding-variable IDs to
 * names) and lists the mappers of modules it depends on, so the data binding runtime can ask those
 * mappers for what this one cannot resolve. Both lookup tables are static and filled once at class
 * load. The layout table holds no entries, so this mapper resolves no layouts itself. Both
 * getDataBinder methods therefore return null, and bindings come from the dependency mappers.
 */
package com.tencent.qcloud.tuikit.tuicontact;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout ID to an internal index. It is created with capacity zero and filled nowhere
     * here, so get returns the default 0 for every ID.
     */
    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A positive index would mark a layout this module binds, and such a root needs a tag to
        // be bound, so a missing tag fails at once. With the empty table this branch is skipped
        // and null is returned.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array has no first view to read the tag from, so null is returned before
        // view[0] is indexed.
        if (view == null || view.length == 0) {
            return null;
        }
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means an unknown layout, both for a null tag and for a tag absent from the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ID 0 is registered (as "_all"); SparseArray.get returns null for any other ID.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.app.apackage.DataBinderMapperImpl());
        result.add(new com.app.libsview.DataBinderMapperImpl());
        result.add(new com.app.ormlite.DataBinderMapperImpl());
        result.add(new com.tencent.qcloud.tuikit.timcommon.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

        private InnerLayoutIdLookup() {}
    }
}
