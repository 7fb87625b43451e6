/*
 * Resolves layout ids, view tags and binding-variable ids for this module's data binding, but both
 * of its lookup tables are built empty. As built, every binder request therefore ends in null and
 * every tag maps to 0. collectDependencies lists the base-adapters mapper and the com.app.apackage
 * mapper, which the data-binding framework queries alongside this one. Only binding id 0 has a
 * name.
 */
package com.app.ormlite;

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
   * Starts empty, and SparseIntArray.get returns 0 for an absent key, so a layout id only counts
   * as known here once it is mapped to a positive value.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.apackage.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the table empty, any layoutId yields 0, so the else branch runs and null is returned;
    // the tag check runs only for a mapped id.
    int id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (id > 0) {
      if ((view.getTag() == null)) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Checked before view[0] is read, so a null or empty array returns null instead of throwing.
    if (view == null || view.length == 0) {
      return null;
    }
    int id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (id > 0) {
      if ((view[0].getTag() == null)) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing a missing entry would throw, so absence becomes 0, the same value returned for a
    // null tag.
    Integer tmpVal = OrmLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id except 0, which maps to "_all".
    String tmpVal = OrmBrIdNames.brIds.get(localId);
    return tmpVal;
  }

  public static class OrmBrIdNames {
    public static final SparseArray<String> brIds = new SparseArray<String>(1);
    static {
      brIds.put(0, "_all");
    }
  }

  public static class OrmLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
