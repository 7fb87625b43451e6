/*
 * Shows a centered confirmation popup whose message is the content string and whose two buttons
 * each close the popup and then report the choice to the caller's ViewClickListener. onCreate
 * looks up views in the com_dialog layout named by getImplLayoutId, fills in the message and wires
 * both buttons. When type is true the cancel button is set to GONE, which leaves confirm as the
 * only button this class handles.
 */
package com.app.app_shop_lottery.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.app.app_shop_lottery.R
import com.lxj.xpopup.core.CenterPopupView

/**
 *
 * @param type 是否需要隐藏取消
 * @param content 消息内容
 *
 */
class ComDialog(
    context: Context,
    private val type: Boolean,
    private val content: String,
    private val viewClick : ViewClickListener
) : CenterPopupView(context) {

    /**
     * Runs dismiss() before notifying the listener, the reverse of the order in
     * ShopPointsExchangeDialog.
     */
    private fun onCancelClick(view: View) {
        dismiss()
        viewClick.onCancel()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        viewClick.onConfirm()
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val llBtn = findViewById<LinearLayout>(R.id.ll_btn)
        val cancelBtn = findViewById<TextView>(R.id.tv_cancel)
        tvContent.text = content
        // A true type only hides the cancel button; its click listener is still attached below but
        // cannot be tapped while the button is GONE.
        if (type) {
            cancelBtn.visibility = View.GONE
        }
        cancelBtn.setOnClickListener {
            onCancelClick(it)
        }
        val confirmBtn = findViewById<TextView>(R.id.tv_confirm)

        confirmBtn.setOnClickListener {
            onConfirmClick(it)
        }
    }
    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.com_dialog
    }

    /**
     * onCancel is reached only through the cancel button, so with type true only onConfirm can
     * fire from this class.
     */
    interface ViewClickListener{
        fun onConfirm()
        fun onCancel()
    }
}
