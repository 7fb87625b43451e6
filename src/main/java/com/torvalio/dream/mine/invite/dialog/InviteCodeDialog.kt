/*
 * Bottom popup that asks for an invite code and hands the trimmed, non-empty value to an
 * InviteCodeListener before closing itself. onCreate wires the title, the close button and the
 * confirm button. onDismiss hides the soft keyboard through the edit field's window token, so it
 * relies on the field reference that onCreate stores.
 */
package com.torvalio.dream.mine.invite.dialog

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.torvalio.dream.R

class InviteCodeDialog(
    private val activity: Activity,
    private val viewClick: InviteCodeListener
) : BottomPopupView(activity) {

    /**
     * Kept as a field so onDismiss can reach the window token of the same view that onCreate
     * looked up.
     */
    var popup_card_edit: EditText? = null

    override fun onCreate() {
        super.onCreate()
        popup_card_edit = findViewById(R.id.popup_card_edit)
        findViewById<TextView>(R.id.popup_card_title).text = "填写邀请码"
        findViewById<ImageView>(R.id.close_btn).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val code = popup_card_edit?.text.toString().trim()
            // A blank or whitespace-only entry shows a prompt and keeps the popup open.
            if (code.isEmpty()) {
                Toaster.show("请填写邀请码")
                return@setOnClickListener
            }
            // The listener gets the code before dismiss() runs.
            viewClick.onInviteCodeEntered(code)
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(popup_card_edit?.windowToken, 0)
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * This layout must contain every id that onCreate looks up with findViewById.
     */
    override fun getImplLayoutId(): Int = R.layout.layout_edit_code

    interface InviteCodeListener {
        fun onInviteCodeEntered(code: String)
    }
}
