/*
 * A focusable, full-width PopupWindow that lists pay channels from a fixed list chosen by kind.
 * Tapping a row closes the window and passes that channel's name to the listener set last. The
 * constructor inflates the popup layout, then the property initializers and the init block run in
 * declaration order, so balance and channels are set before the list's adapter is built.
 * setBalance and setAmount can be called later to change the balance row's label and the heading.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torvalio.dream.R

/**
 * Picks a pay channel by name. The kind sets the choices: 3 tops up (微信, 支付宝), 4 pays an
 * order (余额, 微信, 支付宝), 5 withdraws (支付宝, 微信). A tap reports the name and closes.
 */
class PayTypePopup(activity: Activity?, kind: Int) :
    PopupWindow(LayoutInflater.from(activity).inflate(R.layout.layout_popup_bank, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    /**
     * Receives only the bare channel name, such as 微信, never the balance label with its amount.
     */
    fun interface OnClickListener {
        fun onClick(result: String)
    }

    /** The same listener under the names the top-up screen and the order screens use. */
    fun interface Callback : OnClickListener

    fun interface Listener : OnClickListener

    fun interface OnPayTypeListener : OnClickListener

    /**
     * One slot shared by setCallback, setOnPayTypeListener and setOnPayTypeClick, so the last call
     * wins. While it is null, a tap only closes the window.
     */
    var listener: OnClickListener? = null

    fun setCallback(callback: Callback) {
        listener = callback
    }

    fun setOnPayTypeListener(listener: OnClickListener) {
        this.listener = listener
    }

    /**
     * Same as setOnPayTypeListener. It accepts any of the listener interfaces above because they
     * all extend OnClickListener.
     */
    fun setOnPayTypeClick(listener: OnClickListener) = setOnPayTypeListener(listener)

    /** Shown on the balance line, e.g. "余额（可用 ¥12.00）". */
    private var balance = ""

    fun setBalance(balance: String) {
        this.balance = balance
        // The balance label is built only when a row binds, so every row is rebound to show the
        // new value.
        contentView.findViewById<RecyclerView>(R.id.my_recycler).adapter?.notifyDataSetChanged()
    }

    fun setAmount(amount: String?) {
        // Replaces the heading that init set. For example, 9.90 shows 支付 ¥9.90, and null shows 支付
        // ¥ with no number.
        contentView.findViewById<TextView>(R.id.popup_txt).text = "支付 ¥${amount.orEmpty()}"
    }

    /**
     * Any kind other than 4 or 5, including 3, gets the two-channel list. The order here is the
     * order of the rows.
     */
    private val channels = when (kind) {
        4 -> listOf("余额", "微信", "支付宝")
        5 -> listOf("支付宝", "微信")
        else -> listOf("微信", "支付宝")
    }

    init {
        // Gives the window a transparent background (a ColorDrawable with colour 0) instead of
        // none.
        setBackgroundDrawable(ColorDrawable())
        // Only kind 5 gets the withdrawal heading; every other kind gets the payment one.
        contentView.findViewById<TextView>(R.id.popup_txt).text = if (kind == 5) "选择提现方式" else "选择支付方式"
        // popup_back only closes the window; no listener is told.
        contentView.findViewById<View>(R.id.popup_back).setOnClickListener { dismiss() }
        val list = contentView.findViewById<RecyclerView>(R.id.my_recycler)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<QuickViewHolder>() {
            override fun getItemCount() = channels.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuickViewHolder(R.layout.item_popup_bank, parent)

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int) {
                val name = channels[position]
                // Any name other than 余额 and 微信 gets the third icon.
                val icon = when (name) {
                    "余额" -> R.drawable.pay_type_balance
                    "微信" -> R.drawable.pay_type_wx
                    else -> R.drawable.pay_type_alipay
                }
                // Only the balance row shows an amount, and only after setBalance has given a
                // non-empty value. For example, 12.00 gives 余额（可用 ¥12.00）.
                val label = if (name == "余额" && balance.isNotEmpty()) "余额（可用 ¥$balance）" else name
                holder.setText(R.id.tv_name, label).setImageResource(R.id.iv_type, icon)
                holder.itemView.setOnClickListener {
                    // Closes the window before the listener runs, then reports name, the bare
                    // channel rather than label.
                    dismiss()
                    listener?.onClick(name)
                }
            }
        }
    }

    /**
     * With offsets 0, 0, the window sits exactly where gravity puts it within the anchor's window.
     */
    fun show(anchor: View, gravity: Int) = showAtLocation(anchor, gravity, 0, 0)
}
