/*
 * A caller sets the bitmap and the start point, adds the view to a parent, then calls startDrop.
 * The view jumps to the start point and moves down at constant speed until its translationY equals
 * the parent's height. The end listener then takes it out of its parent.
 */
package com.app.app_active_redbag.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

/** One red packet that falls from its start point to below its parent, then removes itself. */
class LikeStarView(context: Context) : ImageView(context) {
    private var start = Point()

    fun setStarBitmap(bitmap: Bitmap?) {
        setImageBitmap(bitmap)
    }

    fun setstartpoint(point: Point) {
        start = point
    }

    /** Falls for [duration] milliseconds. */
    fun startDrop(duration: Long) {
        translationX = start.x.toFloat()
        translationY = start.y.toFloat()
        // The parent's height is read when the drop starts. Without a parent View it is 0, so from
        // a start y of 200 the view moves up to 0 instead of falling.
        val bottom = ((parent as? View)?.height ?: 0).toFloat()
        animate().translationY(bottom).setDuration(duration).setInterpolator(LinearInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    (parent as? ViewGroup)?.removeView(this@LikeStarView)
                }
            }).start()
    }
}
