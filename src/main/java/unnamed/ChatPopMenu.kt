package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** A small bubble of text shown above a view while it is pressed. */
class ChatPopMenu(context: Context) {
    private val textView = TextView(context).apply {
        val padding = ViewExtensions.dpToPx(8f)
        setPadding(padding, padding, padding, padding)
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundColor(0xCC333333.toInt())
    }
    private val window = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        setBackgroundDrawable(ColorDrawable())
    }

    fun setContent(content: CharSequence) {
        textView.text = content
    }

    /** Shows the bubble [offset] pixels above [anchor]. */
    fun showAt(anchor: View, offset: Int) {
        if (window.isShowing) return
        window.showAsDropDown(anchor, 0, -(anchor.height + offset))
    }

    fun dismiss() = window.dismiss()
}
