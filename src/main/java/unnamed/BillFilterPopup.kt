package unnamed

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.torvalio.dream.R

/**
 * The bill filter: one of 全部 / 支出 / 收入 and one of 全部 / 金额 / 金币, starting from the ones
 * given. 确定 reports both labels and closes.
 */
class BillFilterPopup(activity: Activity, private var type: String, private var kind: String) :
    PopupWindow(LayoutInflater.from(activity).inflate(R.layout.layout_popup_water, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    interface OnFilterListener {
        fun onFilter(filterType: String, filterKind: String)
    }

    private var listener: OnFilterListener? = null
    private val types = listOf(R.id.tv_all, R.id.tv_expend, R.id.tv_income).map { contentView.findViewById<TextView>(it) }
    private val kinds = listOf(R.id.tv_all2, R.id.tv_money, R.id.tv_gold).map { contentView.findViewById<TextView>(it) }

    fun setOnFilterListener(listener: OnFilterListener) {
        this.listener = listener
    }

    init {
        setBackgroundDrawable(ColorDrawable())
        types.forEach { option -> option.setOnClickListener { type = option.text.toString(); mark() } }
        kinds.forEach { option -> option.setOnClickListener { kind = option.text.toString(); mark() } }
        contentView.findViewById<View>(R.id.tv_ok).setOnClickListener {
            dismiss()
            listener?.onFilter(type, kind)
        }
        mark()
    }

    /** The chosen label of each row in red, the others in grey. */
    private fun mark() {
        val res = contentView.resources
        types.forEach { it.setTextColor(res.getColor(if (it.text == type) R.color.color_FD4128 else R.color.color_999999)) }
        kinds.forEach { it.setTextColor(res.getColor(if (it.text == kind) R.color.color_FD4128 else R.color.color_999999)) }
    }

    fun show(anchor: View, gravity: Int) = showAtLocation(anchor, gravity, 0, 0)
}
