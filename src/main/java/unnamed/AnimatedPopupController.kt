/*
 * Shows a full-width, focusable popup and fades the hosting activity's window to half opacity
 * while it is visible. setupPopup must run first, because until then popupWindow is null and
 * showPopupAtLocation does nothing. The popup's own showAtLocation and dismiss overrides call back
 * into the controller to start the fade before handing off to PopupWindow.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import com.app.turn_blind.R

open class AnimatedPopupController {
    /**
     * Replaced with a new popup on every setupPopup call.
     */
    var popupWindow: PopupWindow? = null
    val isPopupShowing: Boolean
        get() = popupWindow?.isShowing!!

    fun setupPopup(activity: Activity, popupView: View) {
        this.popupWindow = AnimatedPopupWindow(popupView, activity, this)
        this.popupWindow?.run {
            setBackgroundDrawable(ColorDrawable())
            isTouchable = true
            isOutsideTouchable = true
            animationStyle = R.style.PopupInputCardAnim
            inputMethodMode = 1
            softInputMode =
                android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
    }

    open fun dismissPopup() {
        popupWindow?.dismiss()
    }

    /**
     * Offsets are fixed at zero, so gravity alone places the popup within the parent's window.
     */
    fun showPopupAtLocation(parent: View?, gravity: Int) {
        popupWindow?.showAtLocation(parent, gravity, 0, 0)
    }

    class AnimatedPopupWindow(
        contentView: View,
        private val activity: Activity,
        private val controller: AnimatedPopupController
    ) : PopupWindow(
        contentView,
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        true,
    ) {
        /**
         * The fade starts before the popup appears and is skipped once the activity is finishing.
         */
        override fun showAtLocation(anchor: View, gravity: Int, x: Int, y: Int) {
            if (!activity.isFinishing) {
                controller.animateWindowAlpha(activity.window, true)
            }
            super.showAtLocation(anchor, gravity, x, y)
        }

        override fun dismiss() {
            if (!activity.isFinishing) {
                controller.animateWindowAlpha(activity.window, false)
            }
            super.dismiss()
        }
    }

    // Dims the window behind the popup while it is shown and restores it on dismiss.
    private fun animateWindowAlpha(window: Window, animated: Boolean) {
        // Showing runs alpha from 1 down to 0.5, and dismissing runs it back to 1; at the linear
        // midpoint of 250 ms the alpha is 0.75.
        val alphaAnimator = if (animated) {
            ValueAnimator.ofFloat(1f, 0.5f)
        } else {
            ValueAnimator.ofFloat(0.5f, 1f)
        }
        alphaAnimator.addUpdateListener { animation ->
            val layoutParams = window.attributes
            layoutParams.alpha = animation.animatedValue as Float
            window.attributes = layoutParams
        }
        alphaAnimator.duration = 500L
        alphaAnimator.interpolator = LinearInterpolator()
        alphaAnimator.start()
    }
}
