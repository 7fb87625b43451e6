/*
 * A RecyclerView that handles no touches of its own: onTouchEvent returns false for every event,
 * so drags do not scroll the list.
 */
package com.app.apackage.utils.recycler_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerNoSlide extends RecyclerView {


    public MyRecyclerNoSlide(Context context) {
        super(context);
    }

    public MyRecyclerNoSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerNoSlide(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    /**
     * Interception is still left to RecyclerView; only the list's own touch handling is switched
     * off.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //disable
        return false;
    }
}
