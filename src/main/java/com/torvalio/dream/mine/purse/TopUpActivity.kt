/*
 * Lets the user enter an amount and either recharge money through WeChat or Alipay, or recharge
 * coins directly. init reads the mode from the intent and sets the labels. It then checks the
 * input when tvOk is tapped. The mutable fields payType and payChannel are shared state: every
 * path writes them just before calling a request method, and each request method reads them into
 * its JSON body. All three request methods post the same body (userid, gold, price, paystatus,
 * type) to one recharge endpoint and differ only in how they read the response. A finished payment
 * dispatches an ActionMessage with code 0 and closes the page; a WeChat result arrives later
 * through onEventBusCome.
 */
package com.torvalio.dream.mine.purse

import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.Alipay.AlipayManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.data.AliPayResult
import com.torvalio.dream.data.Cash
import com.torvalio.dream.data.WxPayResult
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActionMessage
import okhttp3.Call
import unnamed.AmountInputFilter
import unnamed.DeviceInfo
import unnamed.EventDispatcher
import unnamed.EventTracker
import unnamed.HttpClient
import unnamed.PayTypePopup
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.TopUpBinding
import unnamed.TextValidator
import unnamed.isWeChatInstalled
import unnamed.sendWeChatPay
import unnamed.setThrottledClickListener

class TopUpActivity : BaseActivity<TopUpBinding>() {
    // 充值模式: 1=充值金额, 2=充值金币
    var rechargeMode = 1
    /**
     * Sent as "type". It is 2 on the coin path and 1 after a choice in PayTypePopup.
     */
    var payType = 2
    // 支付方式
    var payChannel = 1

    // 支付宝管理器
    private val alipayManager = AlipayManager(this)

    override fun init() {
        RewardCodes.track("04020101", "1")

        // A missing extra leaves mode 1. Any value other than 1, such as 2, takes the coin branch
        // below.
        if (intent != null) {
            rechargeMode = intent.getIntExtra("kind_type", 1)
        }

        binding!!.titleBar.tvRight.visibility = View.GONE
        binding!!.titleBar.tvTitle.text = "充值"

        // 返回按钮
        binding!!.titleBar.imgBack.setThrottledClickListener({ _: View ->
            EventTracker.track("GR03020201", "2", "", "")
            finish()
        })

        // 根据充值模式显示不同文字
        if (rechargeMode == 1) {
            binding!!.tvAmountLabel.text = "充值金额"
            binding!!.tvCoinTip.visibility = View.GONE
        } else {
            binding!!.tvAmountLabel.text = "充值金币"
            binding!!.tvCoinTip.visibility = View.VISIBLE
        }

        // 输入框埋点
        binding!!.etAmount.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            EventTracker.track("GR03020202", "2", "", "")
        }
        // setFilters replaces any filters the EditText already had, so this array is the only
        // input filter on the field.
        binding!!.etAmount.setFilters(arrayOf<InputFilter>(AmountInputFilter("0", "20000")))

        // 确定按钮
        binding!!.tvOk.setThrottledClickListener({ _: View ->
            val payPrice = binding!!.etAmount.text.toString().trim()
            // The checks run in order (empty, then format, then minimum), and each one stops the
            // click with its own toast.
            if (TextUtils.isEmpty(payPrice)) {
                Toaster.show("请输入金额")
                return@setThrottledClickListener
            }
            if (!TextValidator.getInstance().isValidAmount(payPrice)) {
                Toaster.show("请输入正确的充值金额")
                return@setThrottledClickListener
            }
            // This compares the parsed value, so text such as "0.00" that passes the format check
            // is still rejected here, because 0.0 < 0.01.
            if (payPrice.toFloat() < 0.01f) {
                Toaster.show("金额不能小于0.01")
                return@setThrottledClickListener
            }
            EventTracker.track("GR03020203", "2", "", "")

            if (rechargeMode == 1) {
                // 充值金额:弹出支付选择
                PayTypePopup(this, 3).apply {
                    // The callback keeps the trimmed amount string from this click, so a later
                    // edit to the field does not change the amount it pays.
                    setCallback(PayChoiceCallback(this@TopUpActivity, payPrice))
                    RewardCodes.track("0402010101", "1")
                }.show(binding!!.tvOk, Gravity.BOTTOM)
            } else {
                // 充值金币
                payType = 2
                // Both fields are reset here because submitCoinRecharge reads them. Without this,
                // an earlier popup choice would leave type 1 and channel 2 or 3 in the coin
                // request.
                payChannel = 1
                submitCoinRecharge(payPrice)
            }
        })

    }


    override fun createBinding(): TopUpBinding {
        return TopUpBinding.inflate(layoutInflater)
    }

    /**
     * 支付选择回调
     */
    private class PayChoiceCallback(
        private val activity: TopUpActivity,
        private val amount: String
    ) : PayTypePopup.Callback {
        override fun onClick(result: String) {
            // An empty choice changes no fields and starts no payment.
            if (result.isEmpty()) return

            activity.payType = 1 // 选择充值时 PayType = 1

            // A result other than these two labels still sets payType to 1 but starts no request.
            when (result) {
                "微信" -> {
                    // The channel must be set before the call, because payByWechat reads
                    // payChannel into "paystatus". For example, choosing WeChat sends paystatus 2
                    // with type 1.
                    activity.payChannel = 2
                    activity.payByWechat(amount)

                }
                "支付宝" -> {
                    activity.payChannel = 3
                    activity.payByAlipay(amount)
                }
            }
        }
    }
/**
 * Posts the coin recharge. Both "gold" and "price" carry the same entered amount string.
 */
fun submitCoinRecharge(payPrice: String) {
    val params = JSONObject()
    try {
        params.put("userid", DeviceInfo.userId)
        params.put("gold", payPrice)
        params.put("price", payPrice)
        params.put("paystatus", payChannel)
        params.put("type", payType)
    } catch (e: JSONException) {
        // JSONException is checked in Java, so it is rethrown here as an unchecked exception.
        throw RuntimeException(e)
    }
    HttpClient.post("https://api.example/app/myAsset/recharge")
        .json(params.toString())
        .build()
        .create()
        .enqueue(object : BeanCallback<Cash>(Cash()) {
            override fun onResponse(response: Cash) {
                // A null code counts the same as any code other than 200. The server message is
                // shown and the page stays open for another try.
                if (response.code == null || response.code != 200) {
                    Toaster.show(response.msg)
                    return
                }
                Toaster.show(response.msg)
                // Only code 200 closes the page, after showing the server's message.
                finish()
            }
            override fun onError(error: Call, message: String?) {
                Toaster.show("请求失败")
                TUIChatLog.i("imss", "sb")
            }
        })
}


    // 支付宝支付
    private fun payByAlipay(payPrice: String) {
        val params = JSONObject()
        try {
            params.put("userid", DeviceInfo.userId)
            params.put("gold", payPrice)
            params.put("price", payPrice)
            params.put("paystatus", payChannel)
            params.put("type", payType)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        HttpClient.post("https://api.example/app/myAsset/recharge")
            .json(params.toString())
            .build()
            .create()
            .enqueue(object : BeanCallback<AliPayResult>(AliPayResult()) {
                override fun onResponse(response: AliPayResult) {
                    if (response.code == null || response.code != 200) {
                        Toaster.show(response.msg)
                        return
                    }
                    // The order string comes from the server's response data and is passed
                    // unchanged to the Alipay SDK.
                    val orderStr = response.data?.orderInfo!!

                    // 在协程中调用支付
                    GlobalScope.launch(Dispatchers.Main) {
                        // The payment is started on the main dispatcher, and its outcome is routed
                        // to handleAlipayResult.
                        alipayManager.pay(orderStr) { result ->
                            handleAlipayResult(result)
                        }
                    }
                }

                override fun onError(error: Call, message: String?) {
                }
            })
    }

    // 处理支付宝支付结果
    private fun handleAlipayResult(result: AlipayManager.AliPayResult) {
        // Only SUCCESS closes the page. FAIL and CANCEL show a toast and leave the amount in place
        // so the user can pay again.
        when (result) {
            AlipayManager.AliPayResult.SUCCESS -> {
                Toaster.show("支付成功")
                val message = ActionMessage<Any>()
                message.code = 0
                // The code-0 message is dispatched before finish, so other listeners can react to
                // the finished recharge.
                EventDispatcher().dispatch(message)
                finish()

            }
            AlipayManager.AliPayResult.FAIL -> {
                Toaster.show("支付失败")

            }
            AlipayManager.AliPayResult.CANCEL -> {
                Toaster.show("支付取消")

            }
        }
    }

    /**
     * 微信支付
     */
    private fun payByWechat(payPrice:String) {
        // The installation check runs before the request, so no recharge order is posted when
        // WeChat cannot open.
        if (!isWeChatInstalled(this)) {
            Toaster.show("未安装微信")
            return
        }
        val json=JSONObject()
        try {
            json.put("userid", DeviceInfo.userId)
            json.put("gold", payPrice)
            json.put("price",payPrice)
            json.put("paystatus",payChannel)
            json.put("type",payType)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        //初始化http请求的一个构造器对象
        HttpClient.post("https://api.example/app/myAsset/recharge").json(json.toString()).build().create().enqueue(object : BeanCallback<WxPayResult>(WxPayResult()) {
            override fun onResponse(wxPayResult: WxPayResult) {
                //如果请求成功
                if (wxPayResult.code != null && wxPayResult.code == 200) {
                    // Each payment parameter comes from the response data. "prepay_paysign" takes
                    // the orderCode field, and "packages" takes packageValue.
                    val appId= wxPayResult.data?.appId!!
                    val payId= wxPayResult.data?.partnerId!!
                    val prepayId= wxPayResult.data?.prepayId!!
                    val noncestr= wxPayResult.data?.nonceStr!!
                    val timestamp= wxPayResult.data?.timeStamp!!
                    val sign= wxPayResult.data?.sign!!
                    val prepay_paysign= wxPayResult.data?.orderCode!!
                    val packages= wxPayResult.data?.packageValue!!
                    // This call only hands the parameters to WeChat. The payment result is not
                    // returned here; it comes back through onEventBusCome.
                    sendWeChatPay(this@TopUpActivity, payId, noncestr, sign, timestamp, packages, appId, prepayId, prepay_paysign)
                } else {
                    Toaster.show(wxPayResult.msg)

                }
            }

            override fun onError(error: Call, message: String?) {
            }
        })



    }

    override fun isEventBusEnabled(): Boolean {
        // Returning true lets the base class deliver ActionMessage events to onEventBusCome.
        return true
    }

    override fun onEventBusCome(mAction: ActionMessage<*>) {
        when (mAction.code) {
            // Only this code is handled, and any other code is ignored. It repeats the Alipay
            // success steps: a code-0 dispatch, then finish.
            12303291 -> {
                Toaster.show("微信支付成功")
                val message = ActionMessage<Any>()
                message.code = 0
                EventDispatcher().dispatch(message)
                finish() // 支付成功后关闭支付页面
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBarMarginTop adds a top margin equal to the status bar height to the title layout,
        // so the title is not drawn under the status bar.
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding!!.titleBar.titleLayout)
            .init()
    }
}
