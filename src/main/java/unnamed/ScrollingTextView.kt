/*
 * A single-line TextView set to marquee, whose scrolling is switched on and off through its
 * selected state.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A one-line notice that scrolls sideways while started. */
class ScrollingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
    }

    /** How often the text scrolls through; -1 for ever. */
    fun setRepeat(times: Int) {
        marqueeRepeatLimit = times
    }

    fun startScroll() {
        // Android runs a marquee only while the view is selected or focused, and only when the
        // text is wider than the view.
        isSelected = true
    }

    fun stopScroll() {
        isSelected = false
    }
}
