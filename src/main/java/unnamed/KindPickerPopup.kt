/*
 * A full-width popup inflated from layout_popup_topup. Its heading depends on kind, and it offers
 * two option texts. Tapping either option closes the popup and passes that option's displayed text
 * to the listener, and popup_back only closes it.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.torvalio.dream.R

/** Picks what a top-up (kind 1) or a withdrawal (kind 2) is in: 金额 or 金币. */
class KindPickerPopup(activity: Activity, kind: Int) :
    PopupWindow(LayoutInflater.from(activity).inflate(R.layout.layout_popup_topup, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    interface OnSelectListener {
        fun onClick(select: String)
    }

    private var listener: OnSelectListener? = null

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    init {
        setBackgroundDrawable(ColorDrawable())
        // Only kind 2 gets the withdrawal heading. Every other value, including 1 and 0, falls
        // through to the top-up heading.
        contentView.findViewById<TextView>(R.id.popup_txt).text = if (kind == 2) "选择提现类型" else "选择充值类型"
        for (id in intArrayOf(R.id.popup_txt1, R.id.popup_txt2)) {
            val option = contentView.findViewById<TextView>(id)
            option.setOnClickListener {
                // The popup is dismissed before the listener is notified. With no listener set, a
                // tap only closes the popup.
                dismiss()
                listener?.onClick(option.text.toString())
            }
        }
        contentView.findViewById<View>(R.id.popup_back).setOnClickListener { dismiss() }
    }

    fun show(anchor: View, gravity: Int) = showAtLocation(anchor, gravity, 0, 0)
}
