package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.torvalio.dream.R

/**
 * A confirm dialog on [layout], which holds tv_title, tv_content, tv_confirm and tv_cancel. Once
 * it is built, [binder] gets the dialog with its confirm and cancel views to wire them. With fewer
 * than 2 [buttons] only the confirm view shows.
 */
class ConfirmDialog(
    private val context: Context?,
    private val buttons: Int,
    @LayoutRes private val layout: Int,
    private val binder: (Dialog, TextView, TextView) -> Unit
) {
    lateinit var dialog: Dialog
    private var cancelable = true

    fun setCancelable(value: Boolean) = apply { cancelable = value }

    fun create() = apply {
        dialog = Dialog(context!!, R.style.dialog)
        dialog.setContentView(layout)
        dialog.setCancelable(cancelable)
        val cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        if (buttons < 2) cancel.visibility = View.GONE
        binder(dialog, dialog.findViewById(R.id.tv_confirm), cancel)
    }

    fun build() = create()

    /** Sets the title, shown on at most [maxLines] lines. */
    fun setTitle(text: String, maxLines: Int) = setText(R.id.tv_title, text, maxLines)

    fun setContent(text: String, maxLines: Int) = setText(R.id.tv_content, text, maxLines)

    fun setMessage(text: String, maxLines: Int) = setContent(text, maxLines)

    private fun setText(id: Int, text: String, maxLines: Int) = apply {
        dialog.findViewById<TextView>(id).also {
            it.text = text
            it.maxLines = maxLines
        }
    }

    /** Shows the built dialog [width] pixels wide. */
    fun show(width: Int) {
        dialog.show()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/** Shows the app's dialogs at a given width. */
object DialogManager {
    @JvmStatic
    fun getInstance() = this

    fun show(context: Context?, dialog: ConfirmDialog, width: Int) = dialog.show(width)
}
