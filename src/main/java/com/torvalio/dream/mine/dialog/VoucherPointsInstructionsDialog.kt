/*
 * Shows an explanation popup for either vouchers or gold coins, reusing the purchase-instructions
 * layout. Unlike the purchase dialog, it fetches nothing: getData fills the title and body from
 * fixed text chosen by rulesType. Closing the popup sends an analytics event that also depends on
 * rulesType.
 */
package com.torvalio.dream.mine.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torvalio.dream.R
import unnamed.EventTracker

class VoucherPointsInstructionsDialog(context: Context, rulesType: Int) : CenterPopupView(context) {
  private var context: Context
  private var rulesType = 0
  var tv_content: TextView? = null
  var tv_title: TextView? = null
  override fun getImplLayoutId(): Int {
    return R.layout.purchase_instructions_dialog
  }

  private fun onCancelClick(v: View) {
    // Only 1 counts as the voucher case; every other value logs the gold-coin event.
    if (rulesType == 1) {
      EventTracker.track("GR050201", "2", "", "")
    } else {
      EventTracker.track("GR040201", "2", "", "")
    }
    dismiss()
  }

  init {
    this.context = context
    this.rulesType = rulesType
  }

  override fun onCreate() {
    super.onCreate()
    // getData must run after both views are found. Called earlier, the safe calls would skip
    // setting the text.
    findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener { onCancelClick(it) }
    tv_content = findViewById(R.id.tv_content)
    tv_title = findViewById(R.id.tv_title)
    getData()
  }

  override fun onShow() {
    super.onShow()
  }

  override fun onDismiss() {
    super.onDismiss()
  }

  fun getData() {
    // Same split as the cancel event: 1 shows the voucher rules, and any other value shows the
    // gold-coin rules.
    if (rulesType == 1) {
      tv_title?.text = "代金券说明"
      tv_content?.text =
        "1.代金券可通过活动赠送或盲盒抽取获得。\n" +
          "2.代金券仅限在商城消费支付时作抵扣使用。\n" +
          "3.代金券无法提现使用。\n" +
          "4.若存在不正当获得代金券行为，平台有权对代金券予以追回，并视违规程度进行惩罚甚至限制账号。"
    } else {
      tv_title?.text = "金币说明"
      tv_content?.text =
        "1.金币可通过活动赠送或者购买商品额外赠送获得。\n" +
          "2.金币可用在商城兑换奖励或道具使用。\n" +
          "3.若存在不正当获得金币行为，平台有权对金币予以追回，并视违规程度进行惩罚甚至限制账号。"
    }
  }
}
