/*
 * Exposes click throttling, amount formatting and pixel scaling as static methods for Java
 * callers, each delegating to a Kotlin helper. Several of the names map to the same throttled
 * listener.
 */
package unnamed

import android.content.res.Resources
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** View and number helpers that the screens call through one object. */
object ViewExtensions {
    /** A click that is let through at most once a second. */
    @JvmName("onClickOf")
    fun View.onClick(block: (View) -> Unit) = setThrottledClickListener(block)

    /**
     * Same throttled listener as the extension above. The extension is renamed onClickOf because
     * otherwise it would have the same JVM signature as this overload.
     */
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

    @JvmStatic
    fun setOnThrottleClick(view: View, block: (View) -> Unit) = view.setThrottledClickListener(block)

    /** A length in design pixels, scaled to this screen's width or height. */
    @JvmStatic
    fun scaleWidthPx(value: Float): Int = value.scaleWidthToInt()

    @JvmStatic
    fun scaleHeightPx(value: Float): Int = value.scaleHeightToInt()

    /**
     * Unlike the width and height scaling, this one needs a Context, which is passed straight
     * through.
     */
    @JvmStatic
    fun scaleDensityPx(value: Int, context: Context): Int = TopLevelFunctionKt.scaleDensityPx(value, context)

    /** Items change at once, with no add, change, move or remove animation; the animator stays, so its end callbacks still come. */
    @JvmStatic
    fun closeItemAnimator(view: RecyclerView) {
        // With no animator set, both lines do nothing. Clearing supportsChangeAnimations as well
        // makes notifyItemChanged rebind the same holder instead of cross-fading an old and a new
        // one.
        view.itemAnimator?.apply { addDuration = 0; changeDuration = 0; moveDuration = 0; removeDuration = 0 }
        (view.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
