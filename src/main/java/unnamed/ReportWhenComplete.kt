/*
 * Holds off the fully drawn report until block finishes, unless it was already reported.
 */
package unnamed

import androidx.activity.FullyDrawnReporter

suspend inline fun FullyDrawnReporter.reportWhenComplete(block: suspend () -> Unit) {
    addReporter()
    if (isFullyDrawnReported) return
    try {
        block()
    } finally {
        removeReporter()
    }
}
