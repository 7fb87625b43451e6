package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View

/** The games' dialog and click helpers. */
class ClickHelper private constructor() {
    /** Sets the dialog's window width to [width] design pixels, scaled to this screen. */
    fun setDialogWidth(context: Context, dialog: Dialog?, width: Int) {
        val window = dialog?.window ?: return
        val params = window.attributes
        params.width = width.toFloat().scaleWidthToInt()
        window.attributes = params
    }

    /** True, and the click counts, when [view] was not clicked within the last [intervalMs]. */
    fun canClick(view: View, intervalMs: Int): Boolean = ClickThrottler.getInstance().check(view, intervalMs)

    fun isValidClick(view: View, intervalMs: Int): Boolean = canClick(view, intervalMs)

    fun isClickAllowed(view: View, intervalMs: Int): Boolean = canClick(view, intervalMs)

    /** The part of [text] from [separator] on, as ".50" of "￥12.50"; empty when it is absent. */
    fun substringFrom(text: String, separator: String): String =
        text.indexOf(separator).let { if (it < 0) "" else text.substring(it) }

    fun subStringFrom(text: String, separator: String): String = substringFrom(text, separator)

    fun suffixFrom(text: String, separator: String): String = substringFrom(text, separator)

    companion object {
        private val instance = ClickHelper()

        @JvmStatic
        fun getInstance(): ClickHelper = instance
    }
}
