/*
 * A ViewFlipper whose children are single-line white TextViews, one per string, rebuilt on each
 * setData call and flipped on a 3-second timer.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper

/** Lines of text that take turns, one at a time, every few seconds. */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
    init {
        // Milliseconds between flips, so each line stays for 3 seconds.
        flipInterval = 3000
    }

    /** Shows [lines] in turn, from the first. */
    fun setData(lines: List<String>) {
        // Stopping and clearing first makes a second call replace the lines rather than add to
        // them. An empty list leaves the view blank.
        stopFlipping()
        removeAllViews()
        for (line in lines) {
            addView(TextView(context).apply {
                text = line
                setSingleLine()
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(0xFFFFFFFF.toInt())
            })
        }
        // A single line has nothing to flip to, so it stays still. With two or more, flipping
        // starts from the first child.
        if (lines.size > 1) startFlipping()
    }
}
