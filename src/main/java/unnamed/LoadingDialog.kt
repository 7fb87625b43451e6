/*
 * A Dialog in the progdialog style whose content is the prog_dialog layout, set once at
 * construction. The message text and the two cancel settings can be changed afterwards through
 * thin wrappers over the Dialog calls.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.app.apackage.R

/** The spinner shown while a screen waits, with an optional message under it. */
class LoadingDialog(context: Context) : Dialog(context, R.style.progdialog) {
    init {
        setContentView(R.layout.prog_dialog)
    }

    fun setMessage(message: String) {
        // Looks tv_content up again on every call rather than keeping a reference to it.
        findViewById<TextView>(R.id.tv_content).text = message
    }

    fun updateCancelable(cancelable: Boolean) = setCancelable(cancelable)

    fun updateCanceledOnTouchOutside(cancel: Boolean) = setCanceledOnTouchOutside(cancel)
}
