/*
 * Shows a centered popup with the given message and a single close area that dismisses it; no
 * result is reported to the caller.
 */
package com.app.app_shop_lottery.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.app.app_shop_lottery.R
import com.lxj.xpopup.core.CenterPopupView

class ShopInsufficientPointsDialog(context: Context,private val content:String) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // The message is set once here; content is a val that is read only in onCreate.
        findViewById<TextView>(R.id.tv_content).text = content
        val llCancel = findViewById<LinearLayout>(R.id.ll_cancel)
        // No listener is told of the close; dismiss() is the only effect.
        llCancel.setOnClickListener {
            onCancelClick(it)
        }
    }
    /**
     * 取消
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.shop_insufficient_points_dialog
    }

}
