/*
 * A vertical or horizontal LinearLayoutManager whose smooth scrolls can be given a fixed per-pixel
 * duration. When speedyEnabled is set, smoothScrollToPosition builds a LinearSmoothScroller with
 * its own timing and starts it. Otherwise it uses the standard behaviour.
 */
package com.torvalio.dream.main.fragment;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds per inch of travel. Each pixel takes 200 / densityDpi ms, so at 480 dpi that is
     * about 0.417 ms, and 1000 px takes about 417 ms. This is slower than the library default of
     * 25 ms per inch.
     */
    public static final float SCROLL_SPEED = 200f;
    /**
     * Starts false, so smooth scrolls use the default until setSpeedyEnabled(true) is called.
     */
    public boolean speedyEnabled;

    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setSpeedyEnabled(boolean enabled) {
        speedyEnabled = enabled;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // With speedyEnabled false this call falls back to the default smooth scroll.
        if (speedyEnabled) {
            // 自定义 helper
            LinearSmoothScroller maSpeedHelper = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 这里改变滑动速度
                    return SCROLL_SPEED / (float) displayMetrics.densityDpi;
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Delegating the direction to this manager makes the custom scroller follow
                    // its orientation and reverseLayout.
                    return SpeedyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }
            };
            maSpeedHelper.setTargetPosition(position);
            startSmoothScroll(maSpeedHelper);
        } else {
            super.smoothScrollToPosition(recyclerView, state, position);
        }
    }
}
