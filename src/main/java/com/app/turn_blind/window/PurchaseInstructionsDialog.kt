/*
 * Shows a centered popup of rules text whose title is picked locally from rulesType and whose body
 * is fetched from the server by posting rulesType as JSON. onCreate looks up both text views
 * before calling getData, so the response callback has tv_content to fill. A non-200 code leaves
 * the content unchanged, and a failed call only writes a log line.
 */
package com.app.turn_blind.window

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.app.apackage.utils.MyLog
import com.app.turn_blind.R
import com.app.onereward.bean.RulesExplainBean
import com.lxj.xpopup.core.CenterPopupView
import org.json.JSONObject
import okhttp3.Call
import unnamed.HttpClient
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes

class PurchaseInstructionsDialog(
    context: Context,
    private val rulesType: Int,
    private val mode: String,
    private val activityId: String
) : CenterPopupView(context) {
    private val context: Context = context
    var tv_title: TextView? = null
    var tv_content: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.purchase_instructions_dialog
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener { view ->
            if (rulesType == 8)
                RewardCodes.track("SH01030201","2","","1")
            dismiss()
        }

        tv_title = findViewById(R.id.tv_title)
        // Types 3 through 8 each have a fixed title, and any other value keeps the title the
        // layout provides.
        if (rulesType == 3) {
            tv_title!!.text = "活动抽奖通知"
        } else if (rulesType == 4) {
            tv_title!!.text = "物品待发货通知"
        } else if (rulesType == 5) {
            tv_title!!.text = "物品发货通知"
        } else if (rulesType == 6) {
            tv_title!!.text = "商城商品购买须知"
        } else if (rulesType == 7) {
            tv_title!!.text = "发货说明"
        } else if (rulesType == 8) {
            tv_title!!.text = "购物抽奖规则说明"
        }
        tv_content = findViewById(R.id.tv_content)

        getData()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    fun getData() {
        val jobject = JSONObject()
        jobject.put("rulesType", rulesType)

        HttpClient.request("https://api.example/app/yifanshang/rulesExplain")
            .jsonBody(jobject.toString())
            .build()
            .call()
            .enqueue(object : BeanCallback<RulesExplainBean>(RulesExplainBean()) {
                override fun onResponse(result: RulesExplainBean) {
                    // tv_content is null-checked because it is only assigned in onCreate, and a
                    // null content field leaves the text as it was.
                    if (result.code != null && result.code == 200) {
                        if (tv_content != null) {
                            result.data?.content?.let { tv_content!!.text = it }
                        }
                    }

                }

                override fun onError(error: Call?, message: String?) {
                    MyLog.d("imss", "sb")
                }
            })
    }
}
