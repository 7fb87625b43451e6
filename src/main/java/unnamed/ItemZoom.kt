/*
 * zoomIn scales a view up by ten percent over 200 ms. zoomOut cancels any running animation and
 * snaps the scale back to 1.
 */
package unnamed

import android.view.View

/** The selected tile of the home tab's icon strip is drawn larger; the others at their size. */
object ItemZoom {
    fun zoomIn(view: View) = view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start()

    fun zoomOut(view: View) {
        view.animate().cancel()
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
