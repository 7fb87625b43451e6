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
 * Bottom popup that asks how to pay: with the balance (type 4, which shows the balance), WeChat
 * or Alipay. The chosen line's text goes to the listener.
 */
class PayTypePopup(activity: Activity?, type: Int) {
    fun interface Listener {
        fun onClick(result: String)
    }

    interface OnPayTypeListener : Listener

    interface OnClickListener : Listener

    var listener: Listener? = null
    private val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_popup_pay_type, null)
    private val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    init {
        if (type != 4) view.findViewById<View>(R.id.ll_balance).visibility = View.GONE
        for (id in intArrayOf(R.id.tv_pay_balance, R.id.tv_pay_wechat, R.id.tv_pay_alipay)) {
            view.findViewById<TextView>(id).setOnClickListener {
                popupWindow.dismiss()
                listener?.onClick((it as TextView).text.toString())
            }
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { popupWindow.dismiss() }
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.animationStyle = R.style.PopupInputCardAnim
    }

    fun setBalance(balance: String) {
        view.findViewById<TextView>(R.id.tv_balance).text = "（可用 ¥$balance）"
    }

    fun setAmount(amount: String?) {
        view.findViewById<TextView>(R.id.tv_amount).text = "支付 ¥${amount.orEmpty()}"
    }

    fun setOnPayTypeListener(listener: Listener) {
        this.listener = listener
    }

    fun setOnPayTypeClick(listener: Listener) = setOnPayTypeListener(listener)

    fun show(anchor: View, gravity: Int) = popupWindow.showAtLocation(anchor, gravity, 0, 0)
}
