/*
 * Plays the same data-binding mapper role for the turn_blind module, with an empty layout table
 * and a binding-name table holding only "_all". As built, binder lookups therefore end in null and
 * tags map to 0. Its dependency list adds the ormlite mapper to the base-adapters and apackage
 * mappers, and that ormlite mapper lists those two again.
 */
package com.app.turn_blind;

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
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.apackage.DataBinderMapperImpl());
    result.add(new com.app.ormlite.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key reads as 0, so only a positive mapped id reaches the tag check, which throws
    // for an untagged view.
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
    // Returns before indexing, so view[0] is never read from a null or empty array.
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
    // A null tag has already returned 0, and a missing entry also becomes 0 rather than failing to
    // unbox.
    Integer tmpVal = TurnBlindLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for any id other than 0.
    String tmpVal = TurnBlindBrIdNames.brIds.get(localId);
    return tmpVal;
  }

  public static class TurnBlindBrIdNames {
    public static final SparseArray<String> brIds = new SparseArray<String>(1);
    static {
      brIds.put(0, "_all");
    }
  }

  public static class TurnBlindLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
