package unnamed

import android.content.res.Resources
import android.view.View

/** View and number helpers that the screens call through one object. */
object ViewExtensions {
    /** A click that is let through at most once a second. */
    @JvmName("onClickOf")
    fun View.onClick(block: (View) -> Unit) = setThrottledClickListener(block)

    @JvmStatic
    fun onClick(view: View, block: (View) -> Unit) = view.setThrottledClickListener(block)

    @JvmStatic
    fun setOnSingleClickListener(view: View, block: (View) -> Unit) = view.setThrottledClickListener(block)

    /** An amount as the app shows it, as AmountFormatter writes it. */
    @JvmStatic
    fun formatAmount(amount: Any?): String = AmountFormatter.format(amount)

    @JvmStatic
    fun formatNumber(amount: Any?): String = AmountFormatter.format(amount)

    /** [dp] density-independent pixels in this screen's pixels. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
