package com.app.app_shop_lottery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Data-binding mapper for a module with no binding layouts, so INTERNAL_LAYOUT_IDS and
 * LayoutIds.IDS stay empty. getDataBinder therefore always returns null and getLayoutId always
 * returns 0. Real lookups go to the three mappers returned by collectDependencies, and BrNames
 * maps BR ID 0 to "_all".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layouts of this module that have bindings (none)
  public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(3);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.app.apackage.DataBinderMapperImpl());
    list.add(new com.app.ormlite.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrNames.NAMES.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // On the empty array, get returns 0, so the check fails and null tells the caller this module
    // has no binding for layoutId.
    if (INTERNAL_LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the "no layout" result.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIds.IDS.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read, so an empty or null array just
    // returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> IDS = new HashMap<>(0);
  }

  public static class BrNames {
    public static final SparseArray<String> NAMES = new SparseArray<>(1);

    static {
      // BR ID 0 is data binding's "_all" entry, meaning every bindable property.
      NAMES.put(0, "_all");
    }
  }
}
