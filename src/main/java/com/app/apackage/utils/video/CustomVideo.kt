/*
 * Video view built on CustomVideoTool. It inflates its own layout into itself and binds the player
 * view and the sound and fullscreen controls. It wraps a single address or a raw resource into a
 * one-item list and hands it to addMediaItems. The sound button switches between full volume and
 * mute based on mCurrentSound and swaps the icon. The fullscreen button delegates to
 * toggleFullscreenWithAnimation. The fields assigned in init belong to the superclass.
 */
package com.app.apackage.utils.video

import android.content.Context
import android.util.AttributeSet
import com.app.apackage.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.RawResourceDataSource

class CustomVideo
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CustomVideoTool(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the inflated layout directly to the view, so the
        // findViewById calls search that layout.
        itemView = android.view.View.inflate(context, R.layout.custom_video, this)
        video_view_Player2 = itemView!!.findViewById(R.id.video_view_Player2)
        exo_Sound=itemView!!.findViewById(R.id.exo_Sound)
        img_Sound=itemView!!.findViewById(R.id.img_Sound)
        exo_fullscreen= itemView!!.findViewById(R.id.exo_fullscreen)

        /** 控制器点击  → 点击音量和全屏 */
        exo_Sound.setOnClickListener {
            //点击音量在1按钮的变化
            if (mCurrentSound== 0f) {
                // Only an exact 0f counts as muted and restores full volume. Any other level, such
                // as 0.5f, mutes.
                this@CustomVideo.setVolume(1f) //1=100%
                img_Sound.setBackgroundResource(R.drawable.video_volume_icon_off)
            } else {
                this@CustomVideo.setVolume(0f)
                img_Sound.setBackgroundResource(R.drawable.video_volume_icon_on)
            }
        }

        exo_fullscreen.setOnClickListener { //全屏
            this@CustomVideo.toggleFullscreenWithAnimation()//全屏转换
        }
    }


    /**     显示全屏按钮和静音按钮。  */
    fun showControls() {
        exo_Sound.visibility = VISIBLE
        exo_fullscreen.visibility = VISIBLE
    }

    /**     隐藏全屏按钮和静音按钮。  */
    fun hideControls() {
        exo_Sound.visibility = GONE
        exo_fullscreen.visibility = GONE
    }

    /**     播放单个视频链接。 */
    public fun playUrl(Src :String) {
        val mediaItems = ArrayList<MediaItem>()
        mediaItems.add(MediaItem.fromUri(Src))
        addMediaItems(mediaItems)
    }

    /**     播放原始资源视频文件。  */
    fun playRawResource(resId :Int) {
        val mediaItems = ArrayList<MediaItem>()
        // Converts the resource id into a raw-resource URI so ExoPlayer can load it like any other
        // address.
        mediaItems.add(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(resId)))
        addMediaItems(mediaItems)
    }
}
