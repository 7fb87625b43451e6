/*
 * A swipe-to-refresh container that does not intercept a move once the finger has travelled
 * farther vertically than horizontally from where the touch began, which leaves that event to the
 * child; all other events go through the normal SwipeRefreshLayout handling.
 */
package com.app.apackage.utils.recycler_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public float downY;
    private float downX;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }
    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored so that later moves can measure vertical and horizontal travel from where
                // the touch began.
                downY = event.getY();
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100, 100), then a move to (105, 160): 60 vertical beats 5
                // horizontal, so false is returned. Equal travel falls through to super.
                if(Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX))
                    return false;
        }
        return super.onInterceptTouchEvent(event);
    }

}
