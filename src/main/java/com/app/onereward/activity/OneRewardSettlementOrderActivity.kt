/*
 * On opening, the page posts its arguments to toPay and fills in the summary, and the pay button
 * then acts by payType. Balance asks for the pay password first, gold draws at once, and both
 * receive the prizes from a single choujiang call. WeChat and Alipay first get an order from
 * choujiang, pay it outside the app, then call choujiang again with the order number to draw. The
 * draw result is handed to OneRewardActivity through its companion fields before this page
 * finishes.
 */
package com.app.onereward.activity

import android.os.Bundle
import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.Alipay.AlipayManager
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.payment.InputPwdPopup
import com.app.apackage.utils.payment.InputPwdView
import com.app.onereward.R
import com.app.onereward.bean.AliPayResult
import com.app.onereward.bean.ChouJiangBean
import com.app.onereward.bean.LotteryGoodsBean
import com.app.onereward.bean.RewardToPayBean
import com.app.onereward.bean.WxPayResult
import com.drake.serialize.intent.bundle
import com.hjq.http.utils.callback.BeanCallback
import com.hjq.toast.Toaster
import com.tencent.qcloud.tuicore.TUICore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import org.json.JSONObject
import unnamed.ActionMessage
import unnamed.ActivityOneRewardSettlementOrderBinding
import unnamed.DeviceInfo
import unnamed.HttpClient
import unnamed.formatPlainDecimal
import unnamed.isWeChatInstalled
import unnamed.sendWeChatPay
import unnamed.setThrottledClickListener

/**
 * 一番赏确认订单：按 toPay 展示本次抽数与应付，选择支付方式后抽赏（choujiang）。
 * 抽中的奖品交给 OneRewardActivity 播放开箱动画，返回后抽赏列表重新加载。
 *
 * 页面参数：mode（"1" 元，其他为金币）、allFlag（"Y" 全收，或逗号分隔的票号）、activityId。
 */
class OneRewardSettlementOrderActivity : BaseActivity<ActivityOneRewardSettlementOrderBinding>() {
    /**
     * Read from the intent extras. A missing extra is null, and JSONObject.put with a null value
     * removes the key, so it is left out of every request body.
     */
    private val mode: String? by bundle()
    private val allFlag: String? by bundle()
    private val activityId: String? by bundle()

    /** 1 余额，2 微信，3 支付宝；金币档固定为 4 */
    private var payType = 1
    /**
     * Built once in init and reused for every balance payment.
     */
    private var payDialog: InputPwdPopup? = null
    /**
     * The WeChat order waiting for the payment event. It stays empty until choujiang returns an
     * order, and the event is ignored while it is empty.
     */
    private var weChatOrderNo = ""

    override fun isEventBusEnabled() = true

    /** WeChat reports a finished payment with code 12303291. */
    override fun handleEvent(event: ActionMessage<*>) {
        // The draw keeps payType 2 but carries the order number, so drawTickets skips the ordering
        // branch and takes the plain draw path.
        if (event.code == 12303291 && weChatOrderNo.isNotEmpty()) drawTickets("", weChatOrderNo)
    }

    override fun createBinding() = ActivityOneRewardSettlementOrderBinding.inflate(layoutInflater)

    override fun init() {
        binding.imgBack.setThrottledClickListener { finish() }
        // The list order gives the pay types: indexes 0, 1 and 2 become payType 1, 2 and 3, so
        // tapping rlAlipay sets 3. Tapping one row selects it and clears the others.
        val payRows = listOf(binding.rlBalance, binding.rlWechat, binding.rlAlipay)
        payRows.forEachIndexed { index, row ->
            row.setThrottledClickListener {
                payType = index + 1
                payRows.forEach { it.isSelected = it == row }
            }
        }
        // Balance is the default both in payType and on screen.
        binding.rlBalance.isSelected = true
        // The chooser is hidden in gold mode, so no row can move payType away from 4.
        if (mode != "1") {
            payType = 4
            binding.llPayType.visibility = View.GONE
        }
        binding.tvPay.setThrottledClickListener { onPayClick() }
        payDialog = InputPwdPopup(this).apply {
            setListener(object : InputPwdView.Listener {
                // The password goes to the draw with no order number, so drawTickets takes the
                // direct draw path.
                override fun finishPwd(pwd: String) {
                    dismiss()
                    drawTickets(pwd, "")
                }

                override fun forgetPwd() {
                    TUICore.startActivity("ModifyActivity", Bundle().apply { putString("type", "设置支付密码") })
                }

                override fun hide() {
                    dismiss()
                }
            })
        }
        loadToPay()
    }

    /**
     * The shared request body; drawTickets adds the payment fields on top of a fresh copy each
     * time.
     */
    private fun params() = JSONObject().apply {
        put("userId", DeviceInfo.userId)
        put("mode", mode)
        put("activityId", activityId)
        put("allFlag", allFlag)
    }

    /** 本次应付：抽数、单价、合计，金币档还有当前金币 */
    private fun loadToPay() {
        // The loading dialog is closed in both callbacks, on success and on error.
        showDialog()
        HttpClient.post("https://api.example/app/yifanshang/toPay").body(params().toString()).prepare().build()
            .enqueue(object : BeanCallback<RewardToPayBean>(RewardToPayBean()) {
                override fun onResponse(result: RewardToPayBean) {
                    dismissDialog()
                    val data = result.data
                    // A code other than 200, or missing data, shows the server's message and
                    // leaves the summary blank.
                    if (result.code != 200 || data == null) {
                        Toaster.show(result.msg)
                        return
                    }
                    // Mode "1" shows prices in 元 together with the describe text; any other mode
                    // shows 金币 and the user's gold balance in place of the description.
                    val unit = if (mode == "1") "元" else "金币"
                    binding.tvActivityName.text = data.activityName
                    binding.tvCount.text = "共 ${data.count} 抽"
                    binding.tvPrice.text = "${data.price.formatPlainDecimal()}$unit/抽"
                    binding.tvTotal.text = "${data.totalPay.formatPlainDecimal()}$unit"
                    binding.tvDescribe.text = if (mode == "1") data.describe else "我的金币：${data.gold.formatPlainDecimal()}"
                }

                override fun onError(call: Call?, error: String) {
                    dismissDialog()
                    // Network failures are only logged, and the page stays without a summary.
                    MyLog.d("请求异常", error)
                }
            })
    }

    private fun onPayClick() {
        // A non-empty DeviceInfo.srvPass stops every kind of payment with a toast, before payType
        // is looked at.
        if (DeviceInfo.srvPass.isNotEmpty()) {
            Toaster.show("青少年模式下，不可以进行支付操作")
            return
        }
        when (payType) {
            // Balance needs a pay password. With none set, the user is sent to set one and nothing
            // is paid; otherwise the password popup leads on to the draw.
            1 -> if (DeviceInfo.mpayPass.isEmpty()) {
                TUICore.startActivity("ModifyActivity", Bundle().apply { putString("type", "设置支付密码") })
                Toaster.show("请先设置支付密码")
            } else {
                payDialog?.show()
            }
            // WeChat first checks that the app is installed. Alipay and gold go straight to
            // drawTickets with no password and no order number.
            2 -> if (!isWeChatInstalled(this)) Toaster.show("未安装微信") else drawTickets("", "")
            else -> drawTickets("", "")
        }
    }

    /** 下单并抽赏；支付宝先下单拉起支付，付款成功后凭订单号抽赏 */
    private fun drawTickets(paypass: String, orderNo: String) {
        // An empty orderNo asks for a new order; a filled one draws against an order that has
        // already been paid.
        val body = params().apply {
            put("payType", payType)
            put("paypass", paypass)
            put("orderNo", orderNo)
        }
        showDialog()
        // The request is built once and sent in exactly one of the three branches below, each of
        // which parses the reply into its own bean.
        val request = HttpClient.post("https://api.example/app/yifanshang/choujiang").body(body.toString()).prepare().build()
        // First WeChat step: the reply is an order to pay, not prizes.
        if (payType == 2 && orderNo.isEmpty()) {
            request.enqueue(object : BeanCallback<WxPayResult>(WxPayResult()) {
                override fun onResponse(result: WxPayResult) {
                    dismissDialog()
                    val order = result.data
                    if (result.code != 200 || order == null) {
                        Toaster.show(result.msg)
                        return
                    }
                    // The draw follows when WeChat reports the payment (onEventBusCome).
                    weChatOrderNo = order.orderNo.orEmpty()
                    // The order number is passed on to the WeChat payment as well, and
                    // weChatOrderNo carries it back into drawTickets from handleEvent.
                    sendWeChatPay(
                        this@OneRewardSettlementOrderActivity, order.partnerId.orEmpty(), order.nonceStr.orEmpty(), order.sign.orEmpty(),
                        order.timeStamp.orEmpty(), order.packageValue.orEmpty(), order.appId.orEmpty(), order.prepayId.orEmpty(), weChatOrderNo
                    )
                }

                override fun onError(call: Call?, error: String) {
                    dismissDialog()
                    MyLog.d("请求异常", error)
                }
            })
            return
        }
        // First Alipay step: the reply carries the orderInfo string that AlipayManager pays with.
        if (payType == 3 && orderNo.isEmpty()) {
            request.enqueue(object : BeanCallback<AliPayResult>(AliPayResult()) {
                override fun onResponse(result: AliPayResult) {
                    dismissDialog()
                    val order = result.data
                    if (result.code != 200 || order == null) {
                        Toaster.show(result.msg)
                        return
                    }
                    // The payment is started on the main dispatcher. Only SUCCESS leads to a draw;
                    // failure and cancel just show a toast.
                    GlobalScope.launch(Dispatchers.Main) {
                        AlipayManager(this@OneRewardSettlementOrderActivity).pay(order.orderInfo.orEmpty()) { status ->
                            when (status) {
                                // With orderNo filled, this second call skips both ordering
                                // branches and parses prizes.
                                AlipayManager.AliPayResult.SUCCESS -> drawTickets("", order.orderNo.orEmpty())
                                AlipayManager.AliPayResult.FAIL -> Toaster.show("支付失败")
                                AlipayManager.AliPayResult.CANCEL -> Toaster.show("支付取消")
                            }
                        }
                    }
                }

                override fun onError(call: Call?, error: String) {
                    dismissDialog()
                    MyLog.d("请求异常", error)
                }
            })
            return
        }
        // Balance, gold, and the second call after a WeChat or Alipay payment all end here.
        request.enqueue(object : BeanCallback<ChouJiangBean>(ChouJiangBean()) {
            override fun onResponse(result: ChouJiangBean) {
                dismissDialog()
                // Any code other than 200 shows the message and keeps this page open.
                if (result.code != 200) {
                    Toaster.show(result.msg)
                    return
                }
                // The animation and the win dialog play on the activity page; the ticket list reloads.
                OneRewardActivity.lotteryGoods = result.data.orEmpty().map {
                    LotteryGoodsBean(
                        it.id, it.mainImg, it.title, it.content, it.price, it.resideueCount, it.goodsType, it.totalCount,
                        it.goodsName, "", activityId, LotteryGoodsBean.Level(goodsLevel = it.goodsLevel)
                    )
                }.toMutableList()
                // Both flags are set before finish(), so they are already in place when this page
                // closes.
                OneRewardActivity.stage = 2
                OneRewardListActivity.pendingReload = true
                finish()
            }

            override fun onError(call: Call?, error: String) {
                dismissDialog()
                MyLog.d("请求异常", error)
            }
        })
    }
}
