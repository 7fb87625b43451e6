/*
 * Shows a centered XPopup dialog built from common_dialogp, sets its message, and after closing
 * itself forwards cancel or confirm taps to the caller's listener.
 */
package com.app.apackage.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.app.apackage.R
import com.lxj.xpopup.core.CenterPopupView

class CommonDialogP(
    private var context: Context,
    private var content: String,
    private var listener: OnDialogClickListener
) : CenterPopupView(context) {

    interface OnDialogClickListener {
        fun onCancel()
        fun onConfirm()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Both handlers dismiss first, so the listener runs after the popup has started
            // closing.
            dismiss()
            listener.onCancel()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * The layout needs tv_content, tv_cancel and tv_confirm, which onCreate looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.common_dialogp
    }

}
