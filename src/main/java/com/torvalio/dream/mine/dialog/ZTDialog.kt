/*
 * Shows a centered popup with cancel and confirm buttons. Cancel simply dismisses it without
 * telling the caller. Confirm dismisses it and then calls ConfirmCallback.onConfirm once, so the
 * caller only ever hears about a confirmation.
 */
package com.torvalio.dream.mine.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import com.lxj.xpopup.core.CenterPopupView
import com.torvalio.dream.R

class ZTDialog(context: Context, agreeClick: ConfirmCallback) : CenterPopupView(context) {

    private val context: Context
    private val callback: ConfirmCallback

    init {
        this.context = context
        this.callback = agreeClick
    }

    override fun getImplLayoutId(): Int = R.layout.zt_dialog

    /**
     * No callback here, so the caller cannot tell a cancel apart from the popup being closed any
     * other way.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }
    private fun onConfirmClick(view: View) {
        dismiss()
        callback.onConfirm()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.btn_cancel).setOnClickListener { onCancelClick(it) }
        findViewById<Button>(R.id.btn_ok).setOnClickListener { onConfirmClick(it) }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * Implemented by the caller; onConfirm runs only from the OK button.
     */
    interface ConfirmCallback {
        fun onConfirm()
    }
}
