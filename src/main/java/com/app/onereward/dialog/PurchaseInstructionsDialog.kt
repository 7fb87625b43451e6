/*
 * Shows a centered popup that loads a rules text from the server and displays it. onCreate remaps
 * types 704 and 709 to 7, wires the close button, and either sets a title or sends an open event
 * according to the type. It then calls getData, which posts rulesType, mode and activityId and
 * writes the returned content into tv_content. The original type is kept in currentType for
 * close-tap tracking, while the remapped rulesType drives the title and the request.
 */
package com.app.onereward.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.app.apackage.utils.MyLog
import com.app.onereward.R
import com.app.onereward.bean.RulesExplainBean
import com.lxj.xpopup.core.CenterPopupView
import org.json.JSONObject
import okhttp3.Call
import unnamed.EventTracker
import unnamed.HttpClient
import com.hjq.http.utils.callback.BeanCallback
class PurchaseInstructionsDialog(
    context: Context,
    private var rulesType: Int,
    private var mode: String,
    private var activityId: String
) : CenterPopupView(context) {
    // 原始类型，用于埋点
    private val currentType: Int = rulesType
    var tv_title: TextView? = null
    var tv_content: TextView? = null

    /**
     * For example, rulesType 704 becomes 7, so the title uses the type-7 text and the request asks
     * for rules type 7, while closing still tracks GR070401 through currentType.
     */
    override fun onCreate() {
        super.onCreate()
        // 704、709 按类型 7 请求规则
        if(rulesType == 704 || rulesType == 709) rulesType = 7
        findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener{
            // Uses currentType rather than rulesType because rulesType may have been remapped
            // above; other values close without an event.
            when(currentType){
                1-> { EventTracker.track("HD030401", "2", "", "") }
                2-> { EventTracker.track("HD040401", "2", "", "") }
                704-> { EventTracker.track("GR070401", "2", "", "") }
                709-> { EventTracker.track("GR070901", "2", "", "") }
            }
            dismiss()
        }
        tv_title = findViewById<TextView>(R.id.tv_title)
        // Types 1 and 2 keep the layout's title and only send an open event, types 3 to 9 set a
        // fixed title, and any other value changes nothing.
        when(rulesType){
            1-> { EventTracker.track("050201", "1", "", "") }
            2-> { EventTracker.track("050101", "1", "", "") }
            3-> { tv_title!!.text = "活动抽奖通知" }
            4-> { tv_title!!.text = "物品待发货通知" }
            5-> { tv_title!!.text = "物品发货通知" }
            6-> { tv_title!!.text = "商城商品购买须知" }
            7-> { tv_title!!.text = "发货说明" }
            8-> { tv_title!!.text = "购物抽奖规则说明" }
            9-> { tv_title!!.text = "邮券规则说明" }
        }
        tv_content = findViewById<TextView>(R.id.tv_content)
        // Runs after tv_content is bound, because the callback writes to it.
        getData()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    fun getData(){
        val params = JSONObject()
        params.put("rulesType", rulesType)
        params.put("mode", mode)
        params.put("activityId", activityId)
        HttpClient.newRequest("https://api.example/app/yifanshang/rulesExplain")
            .body(params.toString())
            .configure()
            .build()
            .enqueue(object : BeanCallback<RulesExplainBean>(RulesExplainBean()) {
                override fun onResponse(result: RulesExplainBean) {
                    // Only code 200 fills the content. Other codes, and transport errors (which
                    // are only logged), leave the layout's default text.
                    if (result.code == 200) {
                        tv_content?.text = result.data?.content!!
                    }
                }
                override fun onError(apiError: Call, errorMessage: String) {
                    MyLog.d("请求异常",errorMessage)
                }
            })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.purchase_instructions_dialog
    }
}
