/*
 * Runs a withdrawal of balance or coins to Alipay or WeChat, guarded by an SMS code. init reads
 * the user and intent data, checks the typed amount, and opens PayTypePopup. PayTypeClickListener
 * then sets withdrawType and either starts WeChat authorization or asks for a code. The WeChat
 * authorization result comes back through onEventBusCome, and requestWechatToken turns it into an
 * openId before sendSmsCode runs. Entering the code in payDialog calls a submit method that posts
 * to the cash endpoint; a WeChat success goes to WeChatShareHelper, and a later event calls
 * confirmWithdrawOrder.
 */
package com.torvalio.dream.mine.purse

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.bean.AuthorizationData
import com.app.apackage.bean.ConfirmCollect
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.payment.InputPwdPopup
import com.app.apackage.utils.payment.InputPwdView
import com.app.onereward.R
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.data.BasciBean
import com.torvalio.dream.data.Cash
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActionMessage
import unnamed.ActivityWithdrawBinding

import unnamed.BindAlipayPopup
import okhttp3.Call
import okhttp3.Callback
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import com.tencent.qcloud.tuicore.TUICore
import okhttp3.OkHttpClient
import unnamed.PayTypePopup
import unnamed.TextValidator
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.ThreadUtils
import unnamed.WeChatConfig
import unnamed.WeChatShareHelper
import unnamed.setThrottledClickListener

class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>() {

    /**
     * Read from the "kind_type" extra, with 1 as the default; init turns it into redType and into
     * the label texts.
     */
    var kindType = 1 // 值1表示余额，其他表示金币
    var selectedOption: String = ""
    /**
     * Created once by SendMess at the end of init; show, the listener callbacks and onDestroy all
     * dereference it with !!, so none of them may run before init.
     */
    private var payDialog: InputPwdPopup? = null
    /**
     * Taken from the user's real name and sent only in the Alipay (type 1) branch of the request
     * body.
     */
    var userName: String = ""
    /**
     * Starts as the logged-in user's phone, but BindAlipayPopup can replace it; it is sent as both
     * account and phone, and sendSmsCode refuses to run while it is empty.
     */
    var phone: String = ""
    /**
     * Set by PayTypeClickListener before any code is sent; finishPwd reads it to pick the submit
     * method, and the submit methods read it to choose the body fields.
     */
    var withdrawType = 1 // 提现方式，1为支付宝，2为微信
    /**
     * Derived in init from kindType: kind 1 gives 0, and any other kind gives 1.
     */
    var redType = 0 // 0:余额类型，1，金币
    var authCode: String = ""
    /**
     * Filled only by requestWechatToken and sent as "openid" when withdrawType is 2.
     */
    var openId: String = ""
    /**
     * Comes from the "PurseTX" float extra; with the default 0, every amount of at least 0.1 is
     * over the limit, so the submit button rejects it.
     */
    var maxAmount : Float = 0f

    /**
     * Builds and wires the code-entry popup but does not show it; show() starts the countdown and
     * displays it.
     */
    private fun SendMess() {

        // 验证码输入弹框
        payDialog = InputPwdPopup(this)
        payDialog!!.pwdView.hideForgetPwd()
        payDialog!!.pwdView.setCardName("输入验证码")
        payDialog!!.pwdView.encryptEnabled = false
        payDialog!!.popup.setAnimStyle(R.style.dialog_anim)
        payDialog!!.setListener(object : InputPwdView.Listener {
            override fun finishPwd(pwd: String) {
                // After a 500 ms delay the amount is read again from etAmount, not taken from the
                // value checked by the tvOk handler.
                ThreadUtils.postDelayed({
                    val payPrice = binding.etAmount.text.toString().trim()
                    // A withdrawType other than 1 or 2 submits nothing, but the popup is still
                    // dismissed.
                    when (withdrawType) {
                        1 -> submitAlipayWithdraw(payPrice, pwd)
                        2 -> submitWechatWithdraw(payPrice, pwd)
                    }
                    payDialog!!.dismiss()

                }, 500)
            }

            override fun forgetPwd() {
                val bundle = Bundle()
                bundle.putString("type", "设置支付密码")
                TUICore.startActivity("ModifyActivity", bundle)
            }

            override fun hide() {
                payDialog!!.dismiss()
            }
        })

    }

    /**
     * sendSmsCode calls this after both a successful and a failed send, so the popup always opens
     * with a countdown running.
     */
    fun show() {
        payDialog!!.pwdView.startCountDown()
        payDialog!!.show()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // 设置immersionBar沉浸布局
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar.titleLayout)
            init()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Maps the label picked in PayTypePopup onto the activity's withdrawType; an empty label is
     * ignored.
     */
    class PayTypeClickListener(private val activity: WithdrawActivity) :
        PayTypePopup.OnClickListener {

        override fun onClick(result: String) {

            if (result.isEmpty()) {
                return
            }

            // Resets to 1 first, so a label other than the two known ones leaves Alipay selected
            // and sends no code.
            activity.withdrawType = 1
            if (result == "微信") {
                // With WeChat installed, the code is not sent here; it is sent only after the
                // authorization event has led to an openId. Without WeChat, only a toast is shown.
                if (WeChatShareHelper.getInstance().api.isWXAppInstalled) {
                    activity.withdrawType = 2
                    WeChatShareHelper.getInstance().sendAuthRequest()
                } else {
                    Toaster.show("您尚未安装微信，请安装微信")
                }
            } else if (result == "支付宝") {
                activity.withdrawType = 1
                activity.sendSmsCode() // 支付宝无需 OpenID,直接发送验证码
            }
        }

    }

    /**
     * Exchanges authCode for an openid using the OAuth2 access_token endpoint with the
     * authorization_code grant; the OkHttp callback runs off the main thread.
     */
    fun requestWechatToken() {
        val url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" +
                WeChatConfig.APP_ID + "&secret=" +
                WeChatConfig.APP_SECRET + "&code=" +
                authCode + "&grant_type=authorization_code"
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // The body is read once into msg before it is closed, because string()
                    // consumes it.
                    val msg: String = response.body!!.string()
                    response.body!!.close()
                    // Parsing and the toast or sendSmsCode call are moved to the main thread.
                    ThreadUtils.postOnMain {
                        val gson1 = com.google.gson.Gson()
                        val entity = gson1.fromJson(msg, AuthorizationData::class.java)
                        val id = entity?.openid
                        // A response with no openid field gives a null id, so the flow stops at
                        // the toast and no code is sent.
                        if (id == null) {
                            Toaster.show("微信授权失败")
                        } else {
                            openId = id
                            sendSmsCode() // 发送验证码
                        }
                    }
                } else {
                    MyLog.error("Unexpected code ${response.code}")
                    response.body!!.close()
                }
            }
        })
    }

    /**
     * Uses the shared InputPwdView.remainingMillis as a gate. Below 500 ms, the previous countdown
     * counts as finished and a new code is requested. Otherwise the popup just reopens with the
     * running countdown, so no second SMS goes out.
     */
    fun sendSmsCode() {
        if (phone.isEmpty()) {
            Toaster.show("手机号为空，异常请重新登录")
            return
        }
        //倒计时结束
        if (InputPwdView.remainingMillis < 500) {
            val obj = JSONObject()
            obj.put("phone", phone)
            obj.put("tCode", "100001")
            HttpClient.post("https://api.rewards.example/app/myManage/sendMessage")
                .setBody(obj.toString())
                .asJson()
                .build()
                .enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                    override fun onError(call: Call, message: String) {
                        Toaster.show("验证码发送失败")
                    }

                    override fun onResponse(bean: BasciBean?) {
                        val errCode = bean?.code
                        // A failure sets a 60 s wait and a success a 120 s wait; for example,
                        // after a success remainingMillis is 120000, and another send is possible
                        // only once it falls below 500.
                        if (bean == null || errCode == null || errCode != 200) {
                            // 发送失败
                            InputPwdView.remainingMillis = 1000 * 60
                        } else {
                            InputPwdView.remainingMillis = 1000 * 120
                            Toaster.show("验证码已发送")
                        }

                        this@WithdrawActivity.show()
                    }
                })
        } else {
            show()
        }
    }

    /**
     * 微信提现
     */
    fun submitWechatWithdraw(payPrice: String, mVcode: String) {
        // showDialog is posted through ThreadUtils, while the request itself is built on the
        // calling thread.
        ThreadUtils.post {
            this@WithdrawActivity.showDialog()
        }
        val map = JSONObject()
        try {
            map.put("userid", DeviceInfo.userId) // 用户id
            map.put("type", withdrawType) // 1是支付宝提现
            // Type 1 adds userName and account; type 2 adds plat 1 and openid. The amount, phone,
            // redType and mCode are added for every type.
            when (withdrawType) {
                1 -> {
                    map.put("userName", userName)
                    map.put("account", phone)
                }

                2 -> {
                    map.put("plat", 1)
                    map.put("openid", openId)
                }

                else -> {}
            }

            map.put("payPrice", payPrice) // 请求金额
            map.put("phone", phone) // 用户电话
            map.put("redType", redType) // 提现类型 余额0，金币1
            map.put("mCode", mVcode) // 输入的验证码
        } catch (e: JSONException) {
            // A JSON error is rethrown unchecked, so no request is sent.
            throw RuntimeException(e)
        }

        HttpClient.post("https://api.rewards.example/app/myAsset/cash")
            .setBody(map.toString())
            .asJson()
            .build()
            .enqueue(object : BeanCallback<ConfirmCollect>(ConfirmCollect()) {
                override fun onResponse(result: ConfirmCollect) {
                    dismissDialog()
                    val errCode = result.code
                    // Only code 200 hands result.data to requestTransfer; the withdrawal ends
                    // later, when the transaction event reaches onEventBusCome.
                    if (errCode != null && errCode == 200) {
                        WeChatShareHelper.getInstance().requestTransfer(result.data)
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onError(call: Call, message: String) {
                    dismissDialog()
                    Toaster.show("请求失败")
                    TUIChatLog.i("imss", "sb")
                }
            })
    }

    /**
     * 支付宝提现
     */
    fun submitAlipayWithdraw(payPrice: String, mVcode: String) {
        ThreadUtils.post {
            this@WithdrawActivity.showDialog()
        }
        val map = JSONObject()
        try {
            map.put("userid", DeviceInfo.userId) // 用户id
            map.put("type", withdrawType) // 1是支付宝提现
            when (withdrawType) {
                1 -> {
                    map.put("userName", userName)
                    map.put("account", phone)
                }

                2 -> {
                    map.put("plat", 1)
                    map.put("openid", openId)
                }

                else -> {}
            }

            map.put("payPrice", payPrice) // 请求金额
            map.put("phone", phone) // 用户电话
            map.put("redType", redType) // 提现类型 余额0，金币1
            map.put("mCode", mVcode) // 输入的验证码
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        HttpClient.post("https://api.rewards.example/app/myAsset/cash")
            .setBody(map.toString())
            .asJson()
            .build()
            .enqueue(object : BeanCallback<Cash>(Cash()) {
                override fun onResponse(result: Cash) {
                    dismissDialog()
                    val errCode = result.code
                    if (errCode != null && errCode == 200) {
                        when (result.data) {
                            "1" -> {
                                Toaster.show("提现成功")
                                finish()
                            }

                            else -> Toaster.show("提现失败")
                        }
                    } else {
                        Toaster.show(result.msg)
                        if (result.data == "3") {  // 没有绑定
                            val bindAlipayPopup = BindAlipayPopup(this@WithdrawActivity)
                            bindAlipayPopup.setTitle("填写支付宝账号")
                            bindAlipayPopup.setButtonText("去填写（手机号）")
                            bindAlipayPopup.initViews()
                            // The entered account replaces phone and tvPhone, so the next code
                            // request and submit use it; the user has to submit again.
                            bindAlipayPopup.setOnInputListener { window, info ->
                                binding.tvPhone.text = info
                                phone = info
                                window.dismiss()
                            }
                            bindAlipayPopup.show(binding.tvOk, Gravity.BOTTOM)
                        }
                    }
                }

                override fun onError(call: Call, message: String) {
                    dismissDialog()
                    Toaster.show("请求失败")
                    TUIChatLog.i("imss", "sb")
                }
            })
    }

    /**
     * Reports the WeChat order number back to the server. WX_rep_tx_no is cleared as soon as any
     * response arrives, before the code is checked. onError leaves it set and shows nothing.
     */
    fun confirmWithdrawOrder(orderNo: String) {
        val map = JSONObject()
        try {
            map.put("userId", DeviceInfo.userId)
            map.put("orderNo", orderNo)
        } catch (e: JSONException) {
            // A JSON error is only printed, and the request is still sent with whatever fields
            // were already put.
            e.printStackTrace()
        }
        HttpClient.post("https://api.rewards.example/app/lotteryOrder/backForCashSucc")
            .setBody(map.toString())
            .asJson()
            .build()
            .enqueue(object : BeanCallback<ConfirmCollect>(ConfirmCollect()) {
                override fun onResponse(collect: ConfirmCollect?) {
                    DeviceInfo.WX_rep_tx_no = ""
                    if (collect == null || collect.code == null || collect.code != 200) {
                        Toaster.show("提现失败")
                    } else {
                        Toaster.show("提现成功")
                        finish()
                    }
                }

                override fun onError(call: Call, message: String) {
                }
            })
    }

    override fun createBinding(): ActivityWithdrawBinding {
        return ActivityWithdrawBinding.inflate(layoutInflater)
    }

    override fun init() {
        RewardCodes.track("04020102", "1")
        // The !! calls throw if the stored user info has no real name or phone, before any view is
        // set up.
        userName = DeviceInfo.userInfo.isAuthen?.realName!!
        phone = DeviceInfo.userInfo.phone!!
        intent?.let {
            kindType = it.getIntExtra("kind_type", 1) // 获取 kind_type 参数
            maxAmount = it.getFloatExtra("PurseTX",0f)
        }

        binding.titleBar.tvRight.visibility = View.GONE
        binding.titleBar.tvTitle.text = "提现"
        binding.titleBar.imgBack.setThrottledClickListener {
            EventTracker.track("GR03020301", "2", "", "")
            finish()
        }

        binding.tvPhone.text = phone

        // Only kind 1 means balance; any other kind, including an unknown one, is treated as
        // coins.
        when (kindType) {
            1 -> {
                redType = 0 // 0为余额
                binding.tvWithdrawLabel.text = "提现余额"
                binding.tvBalanceHint.text = "可提现余额为${maxAmount}元"
            }

            else -> {
                redType = 1 // 1为金币
                binding.tvWithdrawLabel.text = "提现金币"
                binding.tvBalanceHint.text = "(1元 == 1个)\n\n可提现金币为 ${maxAmount} 个"
            }
        }
        //  输入框焦点变化时上报埋点
        binding.etAmount.setOnFocusChangeListener { v, hasFocus ->
            EventTracker.track("GR03020302", "2", "", "")
        }

        //  提交提现信息
        binding.tvOk.setThrottledClickListener {

            // Checks run in this order: format, empty, minimum, maximum. For example, with
            // maxAmount 10, "12.5" fails the last check and "0.09" fails the minimum.
            val payPrice = binding.etAmount.text.toString().trim()
            if (!TextValidator.getInstance().isValidAmount(payPrice)) {
                Toaster.show("金额格式错误,请输入2位小数点的金额")
                return@setThrottledClickListener
            }
            if (TextUtils.isEmpty(payPrice)) {
                Toaster.show("请输入金额")
                return@setThrottledClickListener
            }
            // The text is parsed only after isValidAmount has accepted it.
            val amount = payPrice.toFloat()
            if (amount < 0.1f) {
                Toaster.show("金额不能小于0.1")
                return@setThrottledClickListener
            }
            //  提现不能大于余额
            if (amount > maxAmount) {
                Toaster.show("提现金额超出自身可提现范围")
                return@setThrottledClickListener
            }
            EventTracker.track("GR03020303", "2", "", "")
            val payTypePopup = PayTypePopup(this, 5)
            payTypePopup.listener = PayTypeClickListener(this)
            payTypePopup.show(binding.tvOk, Gravity.BOTTOM)
        }

        // Runs last, so payDialog exists before any click can reach show().
        SendMess()
    }

    override fun onDestroy() {
        super.onDestroy()
        payDialog!!.pwdView.cancelTimer()
    }

    /**
     * Dispatches bus events by code. The first code stores the event data as authCode and starts
     * the token exchange, the next two only show a toast, and the last confirms the order saved in
     * DeviceInfo.WX_rep_tx_no.
     */
    override fun onEventBusCome(event: ActionMessage<*>) {
        when (event.code) {
            232644049 -> { // 微信授权成功回调
                Toaster.show("微信授权成功")
                authCode = event.data.toString() + ""
                requestWechatToken()
            }

            232644050 -> {
                Toaster.show("微信授权取消")
            }

            232644051 -> {
                Toaster.show("微信授权拒绝")
            }

            232644052 -> { // 交易回调

                confirmWithdrawOrder(DeviceInfo.WX_rep_tx_no)
            }
        }
    }

}
