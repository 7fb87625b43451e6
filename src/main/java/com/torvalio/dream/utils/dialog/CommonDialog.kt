/*
 * Shows a centered popup with a message taken from the constructor and two buttons that report
 * back through the ViewClickListener the caller supplies. getImplLayoutId supplies the layout, and
 * onCreate binds the views once the popup content exists, so the message and listener stay fixed
 * for the dialog's lifetime.
 */
package com.torvalio.dream.utils.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torvalio.dream.R

/**
 * Each button runs dismiss() before its listener callback, so onCancel or onConfirm fires after that
 * call.
 */
class CommonDialog(context: Context, private val content: String, private val viewClick: ViewClickListener) : CenterPopupView(context) {
    private val mContext: Context = context

    override fun onCreate() {
        super.onCreate()
        val tv_title = findViewById<TextView>(R.id.tv_title)
        findViewById<TextView>(R.id.tv_content).text = content
        val tv_content = findViewById<TextView>(R.id.tv_content)
        val ll_btn = findViewById<LinearLayout>(R.id.ll_btn)
        val tv_cancel = findViewById<TextView>(R.id.tv_cancel)
        val tv_confirm = findViewById<TextView>(R.id.tv_confirm)
        tv_cancel.setOnClickListener {
            dismiss()
            viewClick.onCancel()
        }
        tv_confirm.setOnClickListener {
            dismiss()
            viewClick.onConfirm()
        }
    }

    override fun onDismiss() {
        super.onDismiss()

    }

    override fun onShow() {

        super.onShow()
    }

    /**
     * Callers implement both methods, and each runs once per tap on its matching button.
     */
    interface ViewClickListener {
        fun onCancel()
        fun onConfirm()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_dialog
    }
}
