/*
 * A grid layout manager whose vertical scrolling can be switched off at run time: while
 * scrollEnabled is false, canScrollVertically returns false whatever the grid allows, and
 * setScrollEnabled or the public field turns it back on.
 */
package com.app.apackage.utils.recycler_view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomLinearLayoutManager extends GridLayoutManager {
    public boolean scrollEnabled = true;


    public CustomLinearLayoutManager(Context context,
                                     int spanCount) {
        super(context, spanCount);
    }


    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean isEnable) {
        this.scrollEnabled = isEnable;
    }
}
