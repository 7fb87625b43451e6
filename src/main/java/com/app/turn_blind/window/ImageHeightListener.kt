/*
 * Resizes an ImageView's height to match a loaded drawable's aspect ratio at the view's current
 * content width, working as a Glide request listener that runs before the image is put into its
 * target.
 */
package com.app.turn_blind.window

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageHeightListener(private val view: ImageView) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        isFromMemoryCache: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val lp = view.layoutParams
        val width = view.width - view.paddingLeft - view.paddingRight
        val bw = resource.intrinsicWidth
        val bh = resource.intrinsicHeight
        // Scales intrinsic height by content width over intrinsic width: 300 px of content with a
        // 600x400 drawable gives 200, and vertical padding is then added back.
        val h = width.toDouble() / bw * bh
        val finalH = Math.round(h.toDouble()).toInt() + view.paddingTop + view.paddingBottom
        lp.height = finalH
        view.setLayoutParams(lp)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
