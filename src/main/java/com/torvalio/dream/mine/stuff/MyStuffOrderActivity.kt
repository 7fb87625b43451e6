/*
 * Drives an order confirmation screen. It reads the receiver, mode, postage and coupon ids from
 * the launching intent, then shows a payment method list, a voucher toggle and the totals. In mode
 * "1" it loads the user's balance and voucher from the server, which fills the balance row and
 * sets the payable total to the postage minus the voucher deduction; in mode "2" the payment area
 * is hidden and the order is sent as needing no payment. The pay button runs its checks, then
 * submitOrder wraps the order in a one-item list and routes it by payType to the balance, WeChat,
 * Alipay or free submission, all of which post the same request shape. Balance payment goes
 * through a password popup first, and success opens MyStuffListActivity with its needReload flag
 * set.
 */
package com.torvalio.dream.mine.stuff

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.Alipay.AlipayManager
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.payment.InputPwdPopup
import com.app.apackage.utils.payment.InputPwdView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.serialize.serialize.deserialize
import com.drake.serialize.serialize.serialize
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.AliPayResult
import com.torvalio.dream.data.ErshouShopOrders
import com.torvalio.dream.data.PointsBean
import com.torvalio.dream.data.ResListBean
import com.torvalio.dream.data.ShopSuccessBean
import com.torvalio.dream.data.SupermarketTab1
import com.torvalio.dream.data.WxPayResult
import com.torvalio.dream.mine.discounts.CouponCenterActivity
import com.torvalio.dream.mine.setup.ModifyActivity
import com.torvalio.dream.mine.web.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActionMessage
import unnamed.ActivityMyStuffOrderBinding
import unnamed.DeviceInfo
import unnamed.HttpClient
import okhttp3.Call
import com.tencent.qcloud.tuicore.TUICore
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.ThreadUtils
import com.lxj.xpopup.XPopup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import unnamed.formatPlainDecimal
import unnamed.isWeChatInstalled
import unnamed.sendWeChatPay
import unnamed.setThrottledClickListener
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * 确认订单页 (MyStuffOrderActivity)
 *
 * 功能：
 * 1. 支付方式选择（余额、微信、支付宝）
 * 2. 代金券抵扣
 * 3. 费用计算与订单提交
 */
class MyStuffOrderActivity : BaseActivity<ActivityMyStuffOrderBinding>() {
    private var checkNumber = 0
    private var checkIndex = 0
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Postage from the "postage" extra, 0 if absent; loadPoints also uses it as the base amount
     * the voucher is deducted from.
     */
    private var postage = 0

    /**
     * Password popup for balance payment, created once in SendMess and reused, including when the
     * wrong-password dialog reopens it.
     */
    private var payDialog: InputPwdPopup?=null

    /**
     * 加载页面时执行业务
     */
    override fun init() {
        // 获取页面参数
        setIntent(Intent(intent))
        // Each string extra falls back to "" when missing, so these fields are never null; the
        // extras are then removed and the intent cleared, so later code reads only the fields.
        val mIntent = intent
        if (mIntent != null) {
            var stringExtra = mIntent.getStringExtra("mode")
            if (stringExtra == null) {
                stringExtra = ""
            }
            this.mode = stringExtra
            var stringExtra2 = mIntent.getStringExtra("phone")
            if (stringExtra2 == null) {
                stringExtra2 = ""
            }
            this.Taphone = stringExtra2
            var stringExtra3 = mIntent.getStringExtra("address")
            if (stringExtra3 == null) {
                stringExtra3 = ""
            }
            this.`Taddress` = stringExtra3
            var stringExtra4 = mIntent.getStringExtra("name")
            if (stringExtra4 == null) {
                stringExtra4 = ""
            }
            this.shouname = stringExtra4
            var stringExtra5 = mIntent.getStringExtra("yq_ids")
            if (stringExtra5 == null) {
                stringExtra5 = ""
            }
            this.yq_ids = stringExtra5
            var stringExtra6 = mIntent.getStringExtra("packetIds")
            if (stringExtra6 == null) {
                stringExtra6 = ""
            }
            this.Tpacket_ids = stringExtra6
            this.postage = mIntent.getIntExtra("postage", 0)
            mIntent.removeExtra("mode")
            mIntent.removeExtra("phone")
            mIntent.removeExtra("address")
            mIntent.removeExtra("name")
            mIntent.removeExtra("yq_ids")
            mIntent.removeExtra("packetIds")
            mIntent.removeExtra("postage")
            setIntent(null)
            System.gc()
        }
        // mode 为 2 时隐藏该区域
        if (this.mode.isNotEmpty() && this.mode == "2") {
            this.binding.payLayout.visibility = View.GONE
        } else {
            this.binding.payLayout.visibility = View.VISIBLE
        }
        // The agreement box starts unchecked on the first visit only; the stored flag is set to
        // false at once, so every later visit starts with the box checked.
        val booleanValue = deserialize<Boolean>("FirstExchange", true)
        if (booleanValue) {
            this.binding.cbAgreement.isChecked = false
            serialize("FirstExchange" to false)
        } else {
            this.binding.cbAgreement.isChecked = true
        }
        initTitleBar()
        // 初始化支付选项列表
        initPayList()
        // Must run before any show() call, since show and the popup callbacks dereference
        // payDialog with !!.
        SendMess()
        initClickListeners()
        // 代金券开关监听
        this.binding.cbVoucher.setOnCheckedChangeListener { _, _ ->
            if (!this.voucherApplied) return@setOnCheckedChangeListener
            val bigDecimal2 = BigDecimal(this.voucherTotal)

            var bigDecimal3 = BigDecimal(this.maxUseFy)
            if (bigDecimal2.compareTo(bigDecimal3) < 0) {
                bigDecimal3 = bigDecimal2
            }
            if (!this.binding.cbVoucher.isChecked) {
                bigDecimal3 = BigDecimal("0")
            }
            this.feeVoucher = bigDecimal3.toString()
            this.binding.tvVoucherDeduct.text = "-\u00a5" + this.feeVoucher
            this.zongjia = bigDecimal2.subtract(bigDecimal3).toString()
            this.binding.tvTotal.text = this.zongjia
            this.binding.tvPayTotal.text = this.zongjia
        }
        // mode 为 1 时加载余额与代金券信息
        ThreadUtils.execute {
            // loadPoints only enqueues the request and its callback updates fields and views; in
            // any other mode balance, zongjia and the voucher fields keep their defaults.
            if (this.mode == "1") {
                this.loadPoints()
            }
        }
        // Shown with the currency sign here; a successful loadPoints rewrites this label as the
        // bare number.
        this.binding.tvPostage.text = "\u00a5$postage"
    }

    /**
     * Builds the password popup and wires its callbacks: a finished password submits the order,
     * forget opens the password setup screen, and hide just dismisses the popup.
     */
    private fun SendMess() {
        payDialog = InputPwdPopup (this@MyStuffOrderActivity)
        val mPopup = payDialog!!
        mPopup.getPopup().setAnimStyle(R.style.dialog_anim)
        mPopup.setListener(object : InputPwdView.Listener {

            override fun finishPwd(pwd: String) {
                // Submission runs on DeviceInfo.executor, 300 ms after the password is entered, and
                // the dialog is dismissed after submitOrder has enqueued its request.
                DeviceInfo.scheduler.schedule(Runnable {
                    // payType is still 1 here, because only balance payment opens this popup, so
                    // submitOrder routes to submitBalanceOrder with the typed password.
                    submitOrder(zongjia, "0", Taddress, shouname, Taphone, pwd)
                    payDialog!!.dismiss()
                }, 300L, TimeUnit.MILLISECONDS)
            }


            override fun forgetPwd() {
                val intent = Intent(this@MyStuffOrderActivity, ModifyActivity::class.java)
                intent.putExtra("type", "设置支付密码")
                startActivity(intent)
            }

            override fun hide() {
                payDialog!!.dismiss()
            }

        })
    }


    fun show() {
        payDialog!!.show()
    }



    /**
     * 初始化列表
     */
    private fun initView() {
        // Tapping the row at position p sets payType to p+1, so the row order built in
        // updatePayItems (balance, WeChat, Alipay) must stay aligned with payType 1, 2, 3.
        this.payAdapter.setLayoutAndListener(R.layout.item_verify_pay_select) { holder, position, data ->
            holder.setText(R.id.tv_name, data.title)
            holder.setImageResource(R.id.icon_tu, data.icon!!)
            holder.getView<LinearLayout>(R.id.rl_item).setOnClickListener {
                this@MyStuffOrderActivity.payType = position+1
                selectedPayIndex = position
                // Rebinds every row so the previous choice loses its checked icon and only
                // selectedPayIndex shows icon_btn_select.
                payAdapter.notifyDataSetChanged()
            }
            if (selectedPayIndex == position) {
                holder.setImageResource(
                    R.id.icon_xuanze, R.mipmap.icon_btn_select,
                )
            } else {
                holder.setImageResource(
                    R.id.icon_xuanze, R.mipmap.icon_btn_normal,
                )
            }
        }

        this.payAdapter.animationEnable = true
        this.payAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        this.binding.rvPayType.adapter = this.payAdapter
    }

    private fun initClickListeners() {
        // Each tap inverts viewAllExpanded. A tap while it is true shows llExpand with the
        // collapse label and sets it to false, and the next tap hides llExpand again.
        this.binding.llViewAll.setThrottledClickListener {
            if (viewAllExpanded) {
                this.viewAllExpanded = false
                this.binding.tvViewAll.text = "收起"
                this.binding.llExpand.visibility = View.VISIBLE
                this.binding.ivArrow.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_top_arrow))
            } else {
                this.viewAllExpanded = true
                this.binding.tvViewAll.text = "查看全部"
                this.binding.llExpand.visibility = View.GONE
                this.binding.ivArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.icon_bottom_arrow
                    )
                )
            }
        }
        this.binding.tvAgreement.setThrottledClickListener {
            openAgreement()
        }
        this.binding.tvPay.setThrottledClickListener {
           onPayButtonClick()
        }
        this.binding.clCoupon.setThrottledClickListener {
            // Opens the coupon center in selection mode; this method reads no result back from it.
            val G02 = Intent(this, CouponCenterActivity::class.java)
            G02.putExtra("showSelect", true)
            this.startActivity(G02)
        }
    }

    override fun onEventBusCome(actionMessage: ActionMessage<*>) {
        // Two event codes get the same success and failure handling that the Alipay callback uses;
        // events with any other code are ignored.
        if (actionMessage.code == 12303291) {
            Toaster.show("订单已提交")
            paPayResult(1)
        } else if (actionMessage.code == 13421772) {
            Toaster.show("订单提交失败")
            paPayResult(2)
        }

    }

    private fun openAgreement() {
        val intent = Intent(this@MyStuffOrderActivity, WebActivity::class.java)
        intent.putExtra("WEB_TYPE", 4)
        startActivity(intent)
    }

    /**
     * Posts the user id. On code 200 with data, it stores the formatted balance, rebuilds the
     * payment rows and computes the deduction and total. Errors and non-200 codes only log, which
     * leaves balance unset, the placeholder row shown and zongjia empty.
     */
    private fun loadPoints() {
        val jsonObject = JSONObject()
        jsonObject.put("userId", DeviceInfo.userId)
        HttpClient.post("https://api.shop.example/app/convertMall/gold").jsonBody(jsonObject.toString()).withHeaders().build().enqueue(object :
            BeanCallback<PointsBean>(PointsBean()) {
            override fun onError(httpError: Call?, message: String?) {
                MyLog.e("请求失败")
            }

            override fun onResponse(baseResponse: PointsBean) {
                if (baseResponse.code?.toInt() == 200) {
                    baseResponse.data?.let { data ->
                        this@MyStuffOrderActivity.balance = formatPlainDecimal("" + data.money)
                        updatePayItems(balance)
                        val postageText = "" + postage
                        this@MyStuffOrderActivity.binding.tvPostage.text = postageText
                        if (BigDecimal(data.voucher).compareTo(BigDecimal.ZERO) != 0) {
                            voucherApplied = true
                            // The base is the postage, so the deduction never exceeds it: postage
                            // 8 with voucher 5.5 gives deduction 5.5 and total 2.5.
                            voucherTotal = postageText
                            maxUseFy = data.voucher!!
                            val bigDecimal2 = BigDecimal(voucherTotal)
                            var bigDecimal3 = BigDecimal(maxUseFy)
                            if (bigDecimal2.compareTo(bigDecimal3) < 0) {
                                bigDecimal3 = bigDecimal2
                            }
                            // Uses the box state at load time, so an unchecked box gives deduction
                            // 0 and a total equal to the postage.
                            if (!binding.cbVoucher.isChecked) {
                                bigDecimal3 = BigDecimal("0")
                            }
                            feeVoucher = bigDecimal3.toString()
                            binding.tvVoucherDeduct.text = "-\u00a5" + feeVoucher
                            val bigDecimal4 = bigDecimal2.subtract(bigDecimal3)
                            zongjia = bigDecimal4.toString()
                            this@MyStuffOrderActivity.binding.tvVoucherTotal.text = "(总计" + data.voucher + "元)"
                        } else {
                            // Without a voucher, the box listener stays inactive and the whole
                            // postage is payable.
                            voucherApplied = false
                            feeVoucher = "0"
                            binding.tvVoucherDeduct.text = "-\u00a50.00"
                            this@MyStuffOrderActivity.binding.tvVoucherTotal.text = "(总计0元)"
                            zongjia = postageText
                        }
                        binding.tvUnit.text = "元"
                        binding.tvTotal.text = zongjia
                        binding.tvPayTotal.text = zongjia
                    }
                    MyLog.i("请求成功")
                }
            }
        })

    }


    /**
     * Checks run in order. A non-empty DeviceInfo.srvPass blocks payment with the youth-mode
     * toast, and then the agreement box must be checked. Mode "2" submits a free order at once;
     * otherwise balance payment checks funds and a payment password before opening the popup,
     * while WeChat and Alipay submit directly.
     */
    private fun onPayButtonClick() {
        if (DeviceInfo.srvPass.length > 0) {
            Toaster.show("青少年模式下，不可以进行支付操作")
            return
        }
        if (!binding.cbAgreement.isChecked) {
            Toaster.show("请先阅读并同意《用户购买协议》")
            return
        }

        if (mode == "2") {
            this.payType = 4
            submitOrder(this.zongjia, "0", this.Taddress, this.shouname, this.Taphone, "")
        } else {
            when (this.payType) {
                1 -> {
                    // balance is set only by a successful loadPoints, so without it the payment is
                    // refused as insufficient instead of reading an uninitialized field.
                    if (!this::balance.isInitialized) {
                        Toaster.show("余额不足")
                        return
                    }
                    val bigDecimal = BigDecimal(this.balance)
                    // Refuses only when the total is greater than the balance; equal amounts pass,
                    // since 5.00 against 5 compares as 0.
                    if (BigDecimal(this.zongjia).compareTo(bigDecimal) > 0) {
                        Toaster.show("余额不足")
                        return
                    } else {
                        // With no payment password set, the user is sent to the setup screen and
                        // the popup is not shown.
                        if (DeviceInfo.mpayPass.isEmpty()) {
                            val intent = Intent(this@MyStuffOrderActivity, ModifyActivity::class.java)
                            intent.putExtra("type", "设置支付密码")
                            startActivity(intent)
                            Toaster.show("请先设置支付密码")
                            return
                        }
                        show()
                    }
                }
                2, 3 -> {
                    // 微信支付和支付宝支付
                    submitOrder(this.zongjia, "0", this.Taddress, this.shouname, this.Taphone, "")
                }
            }
        }
    }

    /**
     * 支付结果回调处理
     * @param payResCode 支付结果码 1-成功 2-失败
     */
    private fun paPayResult(payResCode: Int) {
        // Only code 1 has an effect: it opens the order list and marks it for reload. Code 2 does
        // nothing here, because the callers already show the failure toast.
        if (payResCode == 1) {
            // 支付成功，跳转到 MyStuffListActivity
            this.startActivity(
                Intent(this@MyStuffOrderActivity, MyStuffListActivity::class.java),
                )
            MyStuffListActivity.needReload = true
        }
    }

    public override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBarWith = ImmersionBar.with(this, false)
        // Pushes the title layout below the status bar.
        immersionBarWith.titleBarMarginTop(this.binding.titleBar.titleLayout)
        immersionBarWith.init()
    }


    public override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * 提交订单
     * @param payMoeny 支付金额
     * @param despatch 邮费
     * @param address 收货地址
     * @param shouname 收货人姓名
     * @param shouphone 收货人电话
     * @param paypass 支付密码
     */
    fun submitOrder(payMoeny: String, despatch: String, address: String, shouname: String, shouphone: String, paypass: String) {
        val SupermarketCantSuccess = ArrayList<ErshouShopOrders>()
        // The order is always sent as a one-item list built from count, the user id, payType, the
        // given amount and the receiver fields.
        val ErshouShopOrders = ErshouShopOrders("", this.count, "", DeviceInfo.userId, this.payType, payMoeny, despatch, address, shouname, shouphone)
        SupermarketCantSuccess.add(ErshouShopOrders)
        // WeChat and Alipay use this: a total of exactly zero, such as "0.00", goes out as a free
        // order instead of an online payment. For payType 4 the total is not parsed.
        val compareTo = if (this.payType == 4) 0 else BigDecimal(this.zongjia).compareTo(BigDecimal("0"))
        when (this.payType) {
            1 -> {
                submitBalanceOrder(SupermarketCantSuccess, paypass)
            }
            2 -> {  // 微信支付
                if (compareTo == 0) {
                    submitFreeOrder(SupermarketCantSuccess)
                } else {
                    submitWxOrder(SupermarketCantSuccess)
                }
            }
            3 -> {  // 支付宝支付
                if (compareTo == 0) {
                    submitFreeOrder(SupermarketCantSuccess)
                } else {
                    toAlipay(SupermarketCantSuccess)
                }
            }
            4 -> {  // 无需支付
                submitFreeOrder(SupermarketCantSuccess)
            }
        }
    }

    /**
     * 提交支付宝订单
     * @param orders 订单列表
     */
    private fun toAlipay(orders: List<ErshouShopOrders>) {
        // Posts the Gson-serialized orders, feeVoucher, type "4", the ticket and packet ids and
        // the device id, with an empty paypass. On code 200, the order string is handed to
        // AlipayManager on the main thread; any other code toasts the server message, and request
        // errors are ignored.
        val orderJson = JSONArray(this.gson.toJson(orders))
        val jsonObject = JSONObject()
        jsonObject.put("orders", orderJson)
        jsonObject.put("paypass", "")
        jsonObject.put("feeVoucher", feeVoucher)
        jsonObject.put("type", "4")
        jsonObject.put("ticketRecordIds", yq_ids)
        jsonObject.put("packetIds", Tpacket_ids)
        jsonObject.put("deviceId", DeviceInfo.deviceId())
        HttpClient.post("https://api.shop.example/app/lotteryOrder/otherOrderGenerate").jsonBody(jsonObject.toString()).withHeaders().build().enqueue(object :
            BeanCallback<AliPayResult>(AliPayResult()) {
            override fun onError(httpError: Call?, message: String?) {}

            override fun onResponse(baseResponse: AliPayResult) {
                if (baseResponse.code?.toInt() != 200) {
                    Toaster.show(baseResponse.msg)
                } else {
                    val orderInfo = baseResponse.data?.orderInfo!!
                    // orderCode is stored before payment starts; orderInfo and orderCode are both
                    // asserted non-null.
                    orderCode = baseResponse.data.orderCode!!
                    GlobalScope.launch(Dispatchers.Main) {
                        alipayManager.pay(orderInfo) { result ->
                            when (result) {
                                // Success opens the order list. Failure and cancel both end in
                                // paPayResult(2) and differ only in the toast.
                                AlipayManager.AliPayResult.SUCCESS -> {
                                    Toaster.show("订单已提交")
                                    paPayResult(1)
                                }
                                AlipayManager.AliPayResult.FAIL -> {
                                    Toaster.show("订单提交失败")
                                    paPayResult(2)
                                }
                                AlipayManager.AliPayResult.CANCEL -> {
                                    Toaster.show("支付取消")
                                    paPayResult(2)
                                }
                            }
                        }
                    }

                }
            }
        })
    }

    /**
     * 提交余额支付订单
     * @param orders 订单列表
     * @param paypass 支付密码
     */
    private fun submitBalanceOrder(orders: List<ErshouShopOrders>, paypass: String) {
        // Only this request carries the typed payment password; the rest of the body matches the
        // other submit methods.
        val paramsArray = JSONArray(this.gson.toJson(orders))
        val requestJson = JSONObject()
        requestJson.put("orders", paramsArray)
        requestJson.put("paypass", paypass)
        requestJson.put("feeVoucher", feeVoucher)
        requestJson.put("type", "4")
        requestJson.put("ticketRecordIds", yq_ids)
        requestJson.put("packetIds", Tpacket_ids)
        requestJson.put("deviceId", DeviceInfo.deviceId())
        HttpClient.post("https://api.shop.example/app/lotteryOrder/otherOrderGenerate").jsonBody(requestJson.toString()).withHeaders().build().enqueue(object :
            BeanCallback<ShopSuccessBean>(ShopSuccessBean()) {
            override fun onError(httpError: Call?, message: String?) { }

            override fun onResponse(baseResponse: ShopSuccessBean) {
                if (baseResponse.code?.toInt() != 200) {
                    val msg = baseResponse.msg
                    // A wrong-password message opens a confirm dialog. Its confirm button "重试"
                    // reopens the password popup and its cancel button "忘记密码" opens the password
                    // setup screen; any other error message is toasted as is.
                    if (msg!!.contains("支付密码有误，请重新输入")) {

                        XPopup.Builder(this@MyStuffOrderActivity)
                            .asConfirm("", "支付密码错误，请重试", "忘记密码", "重试", {
                                payDialog!!.show()
                            }, {

                                TUICore.startActivity("ModifyActivity", bundleOf("type" to "设置支付密码"))
                            }, false)
                            .show()
                    } else {
                        Toaster.show("" + baseResponse.msg)
                    }
                } else {
                    // Success does the same as paPayResult(1): it opens the order list and sets
                    // needReload.
                    Toaster.show("订单已提交")
                    val intent = Intent(this@MyStuffOrderActivity, MyStuffListActivity::class.java)
                    startActivity(intent)
                    MyStuffListActivity.needReload = true
                }
            }
        })
    }

    // 提交无需在线支付的订单
    private fun submitFreeOrder(orders: List<ErshouShopOrders>) {
        // Used for mode "2" and for WeChat or Alipay totals of zero. A non-200 code shows a
        // generic failure toast instead of the server message.
        val paramsArray = JSONArray(this.gson.toJson(orders))
        val requestJson = JSONObject()
        requestJson.put("orders", paramsArray)
        requestJson.put("paypass", "")
        requestJson.put("feeVoucher", feeVoucher)
        requestJson.put("type", "4")
        requestJson.put("ticketRecordIds", yq_ids)
        requestJson.put("packetIds", Tpacket_ids)
        requestJson.put("deviceId", DeviceInfo.deviceId())
        HttpClient.post("https://api.shop.example/app/lotteryOrder/otherOrderGenerate").jsonBody(requestJson.toString()).withHeaders().build().enqueue(object :
            BeanCallback<ShopSuccessBean>(ShopSuccessBean()) {
            override fun onError(httpError: Call?, message: String?) {
            }

            override fun onResponse(baseResponse: ShopSuccessBean) {
                if (baseResponse.code?.toInt() != 200) {
                    Toaster.show("订单提交失败")
                } else {
                    Toaster.show("订单已提交")
                    val intent = Intent(this@MyStuffOrderActivity, MyStuffListActivity::class.java)
                    startActivity(intent)
                    MyStuffListActivity.needReload = true
                }
            }
        })
    }

    /**
     * 提交微信支付订单
     * @param orders 订单列表
     */
    private fun submitWxOrder(orders: List<ErshouShopOrders>) {
        // The install check comes before the request, so no order is created when WeChat is
        // missing.
        if (!isWeChatInstalled(this)) {
            Toaster.show("未安装微信")
            return
        }

        val paramsArray = JSONArray(this.gson.toJson(orders))
        val requestJson = JSONObject()
        requestJson.put("orders", paramsArray)
        requestJson.put("paypass", "")
        requestJson.put("feeVoucher", feeVoucher)
        requestJson.put("type", "4")
        requestJson.put("ticketRecordIds", yq_ids)
        requestJson.put("packetIds", Tpacket_ids)
        requestJson.put("deviceId", DeviceInfo.deviceId())

        HttpClient.post("https://api.shop.example/app/lotteryOrder/otherOrderGenerate").jsonBody(requestJson.toString()).withHeaders().build().enqueue(object :
            BeanCallback<WxPayResult>(WxPayResult()) {
            override fun onError(httpError: Call?, message: String?) {
            }

            override fun onResponse(baseResponse: WxPayResult) {

                if (baseResponse.code?.toInt() != 200) {
                    Toaster.show(baseResponse.msg)
                } else {
                    // 记录订单号
                    orderCode = baseResponse.data?.orderCode!!
                    val appId = baseResponse.data.appId!!
                    val partnerId = baseResponse.data.partnerId!!
                    val prepayId = baseResponse.data.prepayId!!
                    val nonceStr = baseResponse.data.nonceStr!!
                    val timestamp = baseResponse.data.timeStamp!!
                    val sign = baseResponse.data.sign!!
                    val wxOrderCode = baseResponse.data.orderCode
                    val packageValue = baseResponse.data.packageValue!!
                    sendWeChatPay(
                        this@MyStuffOrderActivity,
                        partnerId,
                        nonceStr,
                        sign,
                        timestamp,
                        packageValue,
                        appId,
                        prepayId,
                        wxOrderCode
                    )
                }
            }
        })
    }

    var payType = 1 // 1-余额 2-微信 3-支付宝 4-无需支付
    /**
     * Starts true, and the llViewAll handler flips it on every tap; true means the next tap
     * expands.
     */
    private var viewAllExpanded = true
    /**
     * Copied from the "mode" extra: "1" loads balance and voucher data, and "2" sends the order
     * with payType 4.
     */
    private var mode = ""
    private var Taphone = ""
    private var `Taddress` = ""
    private var shouname = ""
    /**
     * Index of the highlighted payment row; 0 is balance, matching the default payType 1.
     */
    private var selectedPayIndex = 0
    /**
     * Set only by a successful loadPoints; onPayButtonClick checks isInitialized before reading
     * it.
     */
    private lateinit var balance: String
    private var count = 1

    /**
     * Payable total as a decimal string. It stays empty until loadPoints sets it to postage minus
     * the deduction, and the voucher box updates it after that.
     */
    private var zongjia = ""
    /**
     * Voucher amount reported by the server, the upper limit of the deduction.
     */
    private var maxUseFy = "0.00"
    /**
     * Base amount the deduction is taken from; loadPoints sets it to the postage.
     */
    private var voucherTotal = "0"
    /**
     * True only after loadPoints finds a non-zero voucher; it gates the voucher box listener.
     */
    private var voucherApplied = false


    // 代金券抵扣金额
    private var feeVoucher = "0"

    private var resList: List<ResListBean> = ArrayList()
    /**
     * Adapter for the payment rows; initView sets its binder and updatePayItems supplies its data.
     */
    var payAdapter = QuickListAdapter<SupermarketTab1.Data>()
    val payItems = arrayListOf<SupermarketTab1.Data>()

    /**
     * Rebuilds the three rows in the fixed order balance, WeChat, Alipay that payType = position +
     * 1 depends on, with the balance in the first label: balance "12.5" gives 余额（12.5元）.
     */
    fun updatePayItems(balance: String) {
        payItems.clear()
        payItems.add(SupermarketTab1.Data(R.mipmap.icon_confirm_order_balance, "余额（${balance}元）"))
        payItems.add(SupermarketTab1.Data(R.mipmap.icon_confirm_order_wx, "微信"))
        payItems.add(SupermarketTab1.Data(R.mipmap.icon_confirm_order_alipay, "支付宝"))
        payAdapter.submitList(payItems)
    }

    /**
     * Coupon ids from the "yq_ids" and "packetIds" extras, sent as ticketRecordIds and packetIds
     * in every order request.
     */
    private var yq_ids = ""
    private var Tpacket_ids = ""

    var gson = Gson()
    /**
     * Built with this activity and used only by the Alipay submission.
     */
    private val alipayManager: AlipayManager = AlipayManager(this)
    /**
     * Order code from the latest WeChat or Alipay order response, overwritten by each one.
     */
    var orderCode: String = ""

    override fun createBinding() = ActivityMyStuffOrderBinding.inflate(layoutInflater)
    /**
     * The layout manager and binder are set before the first submitList, and the placeholder
     * balance "0.0" stays until loadPoints replaces it.
     */
    private fun initPayList() {

        binding.rvPayType.layoutManager = LinearLayoutManager(this)
        initView()

        updatePayItems("0.0")
    }


    private fun initTitleBar() {
        binding.titleBar.rightView.visibility = View.GONE
        binding.titleBar.tvTitle.text = "确认订单"
        // Back closes this screen without submitting anything.
        binding.titleBar.imgBack.setThrottledClickListener { finish() }
    }

}
