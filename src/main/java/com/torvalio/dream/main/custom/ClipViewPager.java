/*
 * A ViewPager that moves to a side page when a touch is lifted over one of its child views. On
 * ACTION_UP, dispatchTouchEvent asks findTouchedChild which child lies under the raw screen point,
 * turns that child's offset into a page delta, and selects that page before the normal dispatch.
 */
package com.torvalio.dream.main.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ClipViewPager extends ViewPager {
    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context ,AttributeSet attrs) {
        super(context ,attrs);
    }

    /**
     * Returns the first child, in child order, whose box strictly contains the raw touch point, so
     * a point on an edge misses; returns null if no child matches. The box takes its left edge and
     * width from the child and its top edge and height from the pager.
     */
    public final View findTouchedChild(MotionEvent event) {
        int count = getChildCount();
        int[] l = new int[2];
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(l);
            int parentLeft = l[0];
            getLocationOnScreen(l);
            int parentTop = l[1];
            int parentRight = parentLeft + child.getWidth();
            int parentBottom = parentTop + getHeight();
            float x = event.getRawX();
            float y = event.getRawY();
            if (x > parentLeft && x < parentRight && y > parentTop && y < parentBottom) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View view = findTouchedChild(ev);
            if (view != null) {
                int currentIndex = getCurrentItem();
                // The child's left edge, relative to the visible scroll, is divided by one page's
                // width plus margin and rounded. For example, with left 700, padding 100 on each
                // side, scrollX 0, width 1000 and margin 0, the result is 600/800 = 0.75, which
                // rounds to 1, giving the next item.
                int index = currentIndex + Math.round((view.getLeft() - getPaddingLeft() - getScrollX())
                        / (float) (getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin()));
                if (currentIndex != index) {
                    setCurrentItem(index);
                }
            }
        }
        // The event is always passed on, so drags and flings still work after a page switch.
        return super.dispatchTouchEvent(ev);
    }
}
