/*
 * ScrollView whose onTouchEvent returns true without calling super, so it consumes touches that
 * reach it without ever scrolling. Scrolling from code through the inherited scroll methods still
 * works.
 */
package com.app.apackage.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NonScrollView extends ScrollView {
    public NonScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
    public NonScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public NonScrollView(Context context) {
        super(context);
    }
    //消费所有触摸事件而不滚动
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }
}
