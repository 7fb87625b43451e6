/*
 * Shows a focusable popup built from layout_real_name_pop at full width and content height. It
 * reads two trimmed text fields when the confirm view is tapped, and closes itself only from the
 * back view.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import com.torvalio.dream.R

/**
 * Asks for the real name and ID number. Confirming hands both to the listener with this popup,
 * which the listener closes once the server has accepted them.
 */
class RealNamePopup(activity: Activity) :
    PopupWindow(LayoutInflater.from(activity).inflate(R.layout.layout_real_name_pop, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    /**
     * A fun interface, so a Kotlin lambda can be passed to setListener. The only call passes this
     * popup and two non-null strings.
     */
    fun interface OnConfirmClickListener {
        fun onConfirmClick(popup: PopupWindow?, name: String?, id: String?)
    }

    private var listener: OnConfirmClickListener? = null

    fun setListener(listener: OnConfirmClickListener) {
        this.listener = listener
    }

    init {
        // The argument-less ColorDrawable is transparent, so only the inflated layout is visible
        // behind the content.
        setBackgroundDrawable(ColorDrawable())
        contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // The text is trimmed, so input made only of spaces arrives as an empty string, and no
            // check for emptiness is made here.
            val name = contentView.findViewById<EditText>(R.id.et_name).text.toString().trim()
            val id = contentView.findViewById<EditText>(R.id.et_id_num).text.toString().trim()
            // Confirming does not dismiss the popup; the listener receives it to close. With no
            // listener set, a tap does nothing.
            listener?.onConfirmClick(this, name, id)
        }
        contentView.findViewById<View>(R.id.popup_back).setOnClickListener { dismiss() }
    }

    /**
     * Places the popup in the anchor's window by gravity alone, with zero x and y offsets.
     */
    fun show(anchor: View, gravity: Int) = showAtLocation(anchor, gravity, 0, 0)
}
