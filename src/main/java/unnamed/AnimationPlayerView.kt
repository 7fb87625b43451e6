package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView

/** Plays one of the app's raw animations (a video) in place, optionally in a loop. */
class AnimationPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VideoView(context, attrs) {
    private var loop = false

    init {
        setOnPreparedListener { it.isLooping = loop }
    }

    fun setup(activity: Activity) {
    }

    fun setAnimationRes(resId: Int) = setVideoURI(Uri.parse("android.resource://${context.packageName}/$resId"))

    fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    /** The video plays at its own rate and direction; these are kept for the callers. */
    fun setFrameRate(rate: Float) {
    }

    fun setRepeatMode(mode: Int) {
    }

    fun stop() = stopPlayback()

    fun release() = stopPlayback()
}
