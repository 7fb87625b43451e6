/*
 * Shows a centered notice whose title is picked from rulesType and whose body text is fetched from
 * the server when the popup is created. onCreate sets the title, keeps a reference to tv_content
 * and then calls getData. getData posts rulesType, mode and activityId as a JSON body. It writes
 * the returned content into tv_content once a response with code 200 arrives, so the body stays
 * empty or at its layout text until then.
 */
package com.app.app_shop_lottery.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.app.apackage.utils.MyLog
import com.app.app_shop_lottery.R
import com.app.app_shop_lottery.bean.RulesExplainBean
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

    var tv_title: TextView? = null
    var tv_content: TextView? = null

    override fun onCreate() {
        super.onCreate()
        val llCancel = findViewById<LinearLayout>(R.id.ll_cancel)
        llCancel.setOnClickListener {
            onCancelClick(it)
        }
        tv_title = findViewById<TextView>(R.id.tv_title)
        // Each rulesType from 3 to 8 maps to a fixed title; any other value leaves the title as
        // the layout sets it.
        if (rulesType == 3) {
            tv_title!!.setText("活动抽奖通知")
        } else if (rulesType == 4) {
            tv_title!!.setText("物品待发货通知")
        } else if (rulesType == 5) {
            tv_title!!.setText("物品发货通知")
        } else if (rulesType == 6) {
            tv_title!!.setText("商城商品购买须知")
        } else if (rulesType == 7) {
            tv_title!!.setText("发货说明")
        }else if (rulesType == 8) {
            tv_title!!.setText("购物抽奖规则说明")
        }

        tv_content = findViewById<TextView>(R.id.tv_content)
        getData()
    }

    /**
     * 取消
     */
    private fun onCancelClick(view: View) {
        // Only the type 8 dialog records a tracking event on cancel, before dismiss() runs.
        if (rulesType == 8){
            RewardCodes.track(
                "SH01030201",
                "2",
                "", "1"
            )
        }
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.purchase_instructions_dialog
    }

    fun getData() {
        val params = JSONObject()
        params.put("rulesType", rulesType)
        params.put("mode", mode)
        params.put("activityId", activityId)
        HttpClient.request(
            "https://api.example/app/yifanshang/rulesExplain"
        ).jsonBody(params.toString()).prepare().build().enqueue(object :
            BeanCallback<RulesExplainBean>(
                RulesExplainBean()
            ) {
            override fun onResponse(result: RulesExplainBean) {
                // A code other than 200, or a null code, leaves the content text unchanged. With
                // code 200, a null data or content throws at the !!.
                if (result.code != null && result.code == 200) {
                    tv_content?.let {
                        it.setText(result.data?.content!!)
                    }
                }
            }

            // Failures are only logged, so the body keeps whatever text the layout gave it.
            override fun onError(e: Call?, msg: String?) {
                MyLog.d("imss", "sb")
            }
        })

    }
}
