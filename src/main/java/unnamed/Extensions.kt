package unnamed

import android.view.View

// Kotlin forms of the app's view and size helpers in TopLevelFunctionKt, for Kotlin callers.

/** Runs [block] on a click, unless the view was clicked less than a second ago. */
fun View.setThrottledClickListener(block: (View) -> Unit) = TopLevelFunctionKt.setThrottledClickListener(this, block)

/** A length in design pixels, scaled to this screen's height. */
fun Float.scaleHeightToInt(): Int = TopLevelFunctionKt.scaleHeightToInt(this)
