/*
 * Data-binding mapper for this module that binds no layouts itself. It hands lookups on to the
 * three dependency mappers returned by collectDependencies, names only BR id 0, and resolves no
 * layout names. The tag check in getDataBinder reads tagRequiredIds, which is empty as built here,
 * so both overloads return null.
 */
package com.app.app_active_redbag;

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

    @Override
    public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.app.apackage.DataBinderMapperImpl());
      result.add(new com.app.ormlite.DataBinderMapperImpl());
      return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
      return BrIds.brNameById.get(localId);
    }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown name, so callers see a single not-found
    // result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for absent keys, so with the empty table no layout id passes
    // this check.
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null here, before views[0] is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    if (views != null && views.length != 0) {
      if (tagRequiredIds.get(layoutId) > 0) {
        if (views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }
    public static class BrIds {
        public static final SparseArray<String> brNameById = new SparseArray<String>(1);
        static {
            // Id 0 maps to "_all", the only id this mapper can name; get returns null for any
            // other id.
            brNameById.put(0, "_all");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);

    }
  /**
   * Keyed by layout id; a value above 0 means the root view must carry a tag.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);
    }
