/*
 * A CountDownTimer subclass that relabels one TextView; start() must be called to begin the
 * countdown.
 */
package unnamed

import android.os.CountDownTimer
import android.widget.TextView

/** Counts 60 seconds down on the get-code button, which can't be pressed again until then. */
class VerifyCodeCounter(private val button: TextView) : CountDownTimer(60_000, 1_000) {
    override fun onTick(millisUntilFinished: Long) {
        button.isEnabled = false
        // Adding 999 rounds up, so 59,400 ms left shows 60 and 400 ms shows 1, never 0.
        button.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
    }

    override fun onFinish() {
        button.isEnabled = true
        button.text = "获取验证码"
    }
}
