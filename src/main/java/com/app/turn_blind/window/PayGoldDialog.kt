/*
 * Shows a centered confirmation popup with cancel and OK buttons, where either button closes it.
 * OK also notifies the AgreeClickListener passed in, and it does so after dismiss has been called.
 */
package com.app.turn_blind.window

import android.content.Context
import android.view.View
import android.widget.Button
import com.app.turn_blind.R
import com.lxj.xpopup.core.CenterPopupView

class PayGoldDialog(context: Context, agreeClick: AgreeClickListener) :
    CenterPopupView(
        context
    ) {
    private val context: Context = context
    private val agreeListener: AgreeClickListener = agreeClick

    override fun getImplLayoutId(): Int {
        return R.layout.pay_gold_dialog
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.btn_cancel).setOnClickListener { v: View? ->
            this.dismiss()
        }
        findViewById<Button>(R.id.btn_ok).setOnClickListener { v: View? ->
            this.dismiss()
            this.agreeListener?.onAgree()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * The caller implements this to run its action once the user taps OK.
     */
    interface AgreeClickListener {
        fun onAgree()
    }
}
