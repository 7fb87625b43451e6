/*
 * Shows one system message passed in from the list screen and marks it read. When the message text
 * contains "订单号", the first two long digit runs become tappable links that offer to copy the
 * number. init reads the SystemList and its list position from the launch intent, builds the
 * greeting text and then calls markAsRead. When that request answers, the position is handed back
 * with RESULT_OK so the caller can update that row. Tapping a link goes through showCopyDialog,
 * which calls copyToClipboard on confirm.
 */
package com.app.libsview.tui_im.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.app.apackage.R
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.bean.BasciBean
import com.app.apackage.bean.SystemList
import com.app.apackage.utils.CommonDialogP
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster

import java.util.regex.Pattern

import org.json.JSONObject

import unnamed.ActivitySystemDetailsBinding
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import okhttp3.Call
import com.hjq.http.utils.callback.BeanCallback
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import unnamed.setThrottledClickListener

/**
 * <pre>
 * desc   : 详情
 * </pre>
 */
class SystemDetailsActivity : BaseActivity<ActivitySystemDetailsBinding>() {
    /**
     * Row index in the caller's list, read from the "position" extra. It is -1 when the extra is
     * absent, and it is returned unchanged in the result.
     */
    var position = -1

    /**
     * Digits linked by firstSpan. The click handler reads this field at tap time, so it must hold
     * the match text set in init.
     */
    var firstNumber: String = ""
    val firstSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            showCopyDialog(firstNumber)
        }

        // super sets the default link drawing, then only the color is replaced with the app's link
        // color.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(this@SystemDetailsActivity, R.color.color_36A4EF)
        }
    }
    /**
     * Digits linked by secondSpan, filled the same way as firstNumber but for the second match.
     */
    var secondNumber: String = ""
    val secondSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            showCopyDialog(secondNumber)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(this@SystemDetailsActivity, R.color.color_36A4EF)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.layoutTitle.titleLayout)
        }.init()
    }

    override fun createBinding(): ActivitySystemDetailsBinding {
        return ActivitySystemDetailsBinding.inflate(layoutInflater)
    }

    override fun init() {
        binding.layoutTitle.tvTitle.text = "系统消息"
        binding.layoutTitle.imgBack.setThrottledClickListener { onBackClicked(it) }

        EventTracker.track("03010101", "1", "", "")

        // The message is required, and the !! throws if the caller started this screen without it.
        val systemList = intent.getParcelableExtra<SystemList>("SystemMessage")!!
        position = intent.getIntExtra("position", -1)
        // Both extras have already been copied into systemList and position, so they can be
        // dropped here. Later code reads only those copies.
        setIntent(Intent(intent))
        intent.removeExtra("SystemMessage")
        intent.removeExtra("position")
        intent = null
        System.gc()
        binding.tvTitle.text = systemList.title
        // userInfo must be non-null here. The text is the greeting with the username, a line break
        // and a full-width indent, then the message body.
        val content = "尊敬的${DeviceInfo.userInfo!!.username}您好!\n　　${systemList.content}"
        // Reset before matching, because the loop below treats an empty value as meaning that span
        // is still free.
        firstNumber = ""
        secondNumber = ""
        // Messages without "订单号" are shown as plain text with no links.
        if (!systemList.content.contains("订单号")) {
            binding.tvContent.text = content
        } else {

            val spannableText = SpannableString(content)

            // 匹配10位及以上的数字
            val pattern = Pattern.compile("\\d{10,}")
            // The matcher scans the full text, greeting included, so start and end are offsets
            // into spannableText itself.
            val matcher = pattern.matcher(spannableText)

            // 给前两个匹配到的数字添加点击事件
            while (matcher.find()) {
                // Each span object is attached to one range only. The first match takes firstSpan,
                // the second takes secondSpan, and later matches are skipped. For example, runs of
                // 12 and 15 digits get links, a third run of 11 does not, and a run of 9 digits
                // never matches.
                if (firstNumber.isEmpty()) {
                    spannableText.setSpan(firstSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    firstNumber = matcher.group()
                } else if (secondNumber.isEmpty()) {
                    spannableText.setSpan(secondSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    secondNumber = matcher.group()
                }
            }

            // 启用SpannableString的点击事件
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

            // 设置富文本到TextView
            binding.tvContent.text = spannableText
        }

        // Sent for every opened message, whether or not it was already read.
        markAsRead(systemList.id)
    }

    /**
     * Posts the user id and message id as JSON. Errors are dropped and no result is set, so the
     * list screen does not get RESULT_OK and leaves the row as it is.
     */
    fun markAsRead(id: String) {
        val json = JSONObject().apply {
            put("userid", DeviceInfo.userId)
            put("id", id)
        }


        val httpConfig = HttpClient.post("https://app.example/app/other/readMessages")
            .content(json.toString())
            .jsonType().build()

        httpConfig.enqueue(object : BeanCallback<BasciBean>(BasciBean()) {

            override fun onResponse(bean: BasciBean) {
                val intent = Intent().apply {
                    putExtra("position", position)
                }
                // The list screen checks RESULT_OK and reads "position" to mark that row read.
                setResult(RESULT_OK, intent)
            }

            override fun onError(e: Call?, msg: String?) {
            }
        })
    }

    private fun onBackClicked(view: View) {
        EventTracker.track("XX01010401", "2", "", "")
        finish()
    }

    // 复制文本到剪贴板
    fun copyToClipboard(text: String) {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is fixed; only the text is what gets pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text))

        Toaster.show("复制成功")
    }

    /**
     * select is captured by the confirm callback, so the number copied is the one tapped. Cancel,
     * back or an outside touch closes the dialog without copying.
     */
    fun showCopyDialog(select: String) {

        XPopup.Builder(this).dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                CommonDialogP(
                    this,
                    "是否要复制？",
                    object : CommonDialogP.OnDialogClickListener {
                        override fun onCancel() {}
                        override fun onConfirm() {
                            copyToClipboard(select)
                        }
                    })
            ).show()
    }

}
