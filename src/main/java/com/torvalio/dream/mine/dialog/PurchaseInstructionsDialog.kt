/*
 * Shows a rules or purchase-notice popup whose title and analytics event depend on rulesType. The
 * body text is fetched from the server. onCreate folds types 704 and 709 into 7 and sets the
 * title. It then finds the content view and calls getData, which posts rulesType, mode and
 * activityId as JSON and writes the returned content into the view. The original type is kept
 * separately so the cancel event can still tell 704 and 709 apart.
 */
package com.torvalio.dream.mine.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.app.apackage.utils.MyLog
import com.lxj.xpopup.core.CenterPopupView
import com.torvalio.dream.R
import com.torvalio.dream.data.RulesExplainBean
import org.json.JSONObject
import unnamed.EventTracker
import unnamed.HttpClient
import okhttp3.Call
import com.hjq.http.utils.callback.BeanCallback
class PurchaseInstructionsDialog(context: Context, rulesType: Int, mode: String, activityId: String) :
  CenterPopupView(context) {
  private var rulesType = 0
  private var context: Context
  private var mode = ""
  var tv_content: TextView? = null
  var tv_title: TextView? = null
  private var activityId = ""
  /**
   * Copy of the constructor value. onCreate rewrites rulesType, so only this field still holds 704
   * or 709 when cancel is tapped.
   */
  private var rulesTypeCopy = -1
  override fun getImplLayoutId(): Int {
    return R.layout.purchase_instructions_dialog
  }

  private fun onCancelClick(v: View) {
    // Types other than 1, 2, 704 and 709 send no cancel event. For example, 709 is displayed as
    // type 7 but logs GR070901 here.
    when (rulesTypeCopy) {
      1 -> EventTracker.track("HD030401", "2", "", "")
      2 -> EventTracker.track("HD040401", "2", "", "")
      704 -> EventTracker.track("GR070401", "2", "", "")
      709 -> EventTracker.track("GR070901", "2", "", "")
    }
    dismiss()
  }

  init {
    this.context = context
    this.rulesType = rulesType
    rulesTypeCopy = rulesType
    this.mode = mode
    this.activityId = activityId
  }

  override fun onCreate() {
    super.onCreate()
    // Types 704 and 709 are shown and requested as type 7
    if (rulesType == 704 || rulesType == 709) {
      rulesType = 7
    }
    findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener { onCancelClick(it) }
    tv_title = findViewById(R.id.tv_title)
    // Types 1 and 2 only log an open event and keep the layout's own title. Types 3 to 9 set a
    // title. Any other value changes nothing.
    when (rulesType) {
      1 -> {
        EventTracker.track("050201", "1", "", "")
      }
      2 -> {
        EventTracker.track("050101", "1", "", "")
      }
      3 -> tv_title!!.text = "活动抽奖通知"
      4 -> tv_title!!.text = "物品待发货通知"
      5 -> tv_title!!.text = "物品发货通知"
      6 -> tv_title!!.text = "商城商品购买须知"
      7 -> tv_title!!.text = "发货说明"
      8 -> tv_title!!.text = "购物抽奖规则说明"
      9 -> tv_title!!.text = "邮券规则说明"
    }
    // Must be assigned before the response arrives; otherwise the safe call in onResponse drops
    // the text.
    tv_content = findViewById(R.id.tv_content)
    getData()
  }

  override fun onShow() {
    super.onShow()
  }

  override fun onDismiss() {
    super.onDismiss()
  }

  fun getData() {
    var s = JSONObject()
    // Sends the remapped value, so a dialog created with 704 requests type 7.
    s.put("rulesType", rulesType)
    s.put("mode", mode)
    s.put("activityId", activityId)
    HttpClient.post("https://api.example/app/yifanshang/rulesExplain").body(s.toString()).prepare()
      .build().enqueue(object : BeanCallback<RulesExplainBean>(RulesExplainBean()) {
        override fun onResponse(result: RulesExplainBean) {
          // Any other code leaves the content view unchanged.
          if (result.code == 200) {
            tv_content?.text = result.data?.content!!
          }
        }

        // A failed request is only logged, and the body keeps whatever the layout shows.
        override fun onError(error: Call?, s: String?) {
          MyLog.d("imss", "sb")
        }
      })
  }
}
