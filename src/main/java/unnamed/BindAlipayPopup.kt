package unnamed

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.torvalio.dream.R

/** Asks for the Alipay account (a phone number) that withdrawals go to. */
class BindAlipayPopup(activity: Activity) :
    PopupWindow(LayoutInflater.from(activity).inflate(R.layout.popup_bind_alipay, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    fun interface OnInputListener {
        fun onInput(window: PopupWindow, info: String)
    }

    private var title = ""
    private var buttonText = ""
    private var listener: OnInputListener? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setButtonText(text: String) {
        buttonText = text
    }

    fun setOnInputListener(listener: OnInputListener) {
        this.listener = listener
    }

    /** Shows the title and button text set before; the button hands on what was typed. */
    fun initViews() {
        setBackgroundDrawable(ColorDrawable())
        contentView.findViewById<TextView>(R.id.popup_card_title).text = title
        val edit = contentView.findViewById<EditText>(R.id.popup_card_edit)
        edit.hint = title
        val button = contentView.findViewById<TextView>(R.id.popup_card_positive_btn)
        button.text = buttonText
        button.setOnClickListener { listener?.onInput(this, edit.text.toString().trim()) }
        contentView.findViewById<View>(R.id.popup_back).setOnClickListener { dismiss() }
    }

    fun show(anchor: View, gravity: Int) = showAtLocation(anchor, gravity, 0, 0)
}
