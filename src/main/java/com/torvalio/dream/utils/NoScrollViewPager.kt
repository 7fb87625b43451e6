/*
 * A ViewPager whose touch handlers always return false, so pages cannot be dragged by swiping.
 */
package com.torvalio.dream.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    private var scrollAllowed = true

    /**
     * context!! throws a NullPointerException at construction if a null Context is passed.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    // Touch events are never intercepted, so the pages cannot be swiped
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning false also declines any touch stream that reaches the pager directly, so no drag
     * ever begins.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }


    fun setScrollAllowed(scrollAllowed: Boolean) {
        this.scrollAllowed = scrollAllowed
    }

    companion object {
        const val TAG = "NoScrollViewPager"
    }
}
