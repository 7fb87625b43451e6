/*
 * Cancel only closes the popup; confirm closes it and then runs the callback it was built with.
 */
package com.torvalio.dream.blindbox

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torvalio.dream.R
import unnamed.setThrottledClickListener

/** Asks before boxes are opened: what is opened and what it costs; confirm goes on to pay. */
class BlindBoxPromptDialog(context: Context, private val content: String, private val onConfirm: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.blind_box_prompt_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_cancel).setThrottledClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setThrottledClickListener {
            // Dismissing first means the popup is already closing when onConfirm starts its
            // follow-up work.
            dismiss()
            onConfirm()
        }
    }
}
