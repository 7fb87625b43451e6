/*
 * Shows a centered popup asking the user to accept the user and privacy agreements before using
 * the app. When the popup is created it fills in two paragraphs of text. In the second paragraph,
 * ProtocolTextHelper builds link spans over the two agreement titles. Each button closes the popup
 * first and then reports the choice through the AgreeCallback given to the constructor.
 */
package com.torvalio.dream.mine.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.torvalio.dream.R
import unnamed.ProtocolTextHelper

class PrivacyDialog(context: Context, agreeClick: AgreeCallback) : CenterPopupView(context) {

    /**
     * Kept from the constructor so onCreate can resolve colors and pass it to ProtocolTextHelper.
     */
    private val context: Context
    private val callback: AgreeCallback

    init {
        this.context = context
        this.callback = agreeClick
    }

    override fun getImplLayoutId(): Int = R.layout.privacy_dialog

    /**
     * Disagreeing only dismisses and notifies the callback; what happens next is left to the
     * caller.
     */
    private fun onCancelClick(view: View) {
        dismiss()
        callback.onDisagree()
    }

    /**
     * The popup is dismissed before onAgree runs, so the caller acts with the dialog already
     * closing.
     */
    private fun onAgreeClick(view: View) {
        dismiss()
        callback.onAgree()
    }

    override fun onCreate() {
        super.onCreate()
        val tvC = findViewById<TextView>(R.id.tv_content1)
        tvC.text = "\t\t\t\t您好，在您使用我们的 APP 前，请您务必审慎阅读并充分理解《隐私协议》和《用户协议》条款的内容，同时，您应特别注意前述协议中免除或限制我们责任的条款、对您权利进行限制的条款、约定争议解决方式和司法管辖的条款。"

        val tvTip: TextView = findViewById(R.id.tv_content2)
        val s = SpannableStringBuilder()
        s.append("\t\t\t\t您可阅读《用户协议》和《隐私政策》了解详细信息。如果您同意，请点击下面按钮开始接受我们的服务。")
        // 8..14 and 15..21 are the character ranges of the two agreement titles
        val ss = ProtocolTextHelper.instance.buildAgreementSpans(s, 8, 14, 15, 21, context)
        // LinkMovementMethod lets the clickable spans on the titles receive taps, and the
        // transparent highlight color hides the background flash on the tapped range.
        tvTip.movementMethod = LinkMovementMethod.getInstance()
        tvTip.text = ss
        tvTip.highlightColor = ContextCompat.getColor(context, R.color.transparent)

        tvTip.movementMethod = LinkMovementMethod.getInstance()
        tvTip.text = ss
        tvTip.highlightColor = ContextCompat.getColor(context,R.color.transparent)


        // These listeners are only attached in onCreate, so the buttons do nothing until the popup
        // has been built.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { onCancelClick(it) }
        findViewById<TextView>(R.id.tv_set).setOnClickListener { onAgreeClick(it) }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * Implemented by the caller; each button tap calls exactly one of these methods once.
     */
    interface AgreeCallback {
        fun onAgree()
        fun onDisagree()
    }
}
