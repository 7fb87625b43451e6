package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/** Turns a view around its centre, one full turn per duration, for as long as it shows. */
class AnimUtil private constructor() {
    fun animate(view: View, duration: Long) {
        view.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            this.duration = duration
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        })
    }

    companion object {
        private val instance = AnimUtil()

        fun getInstance(): AnimUtil = instance
    }
}
