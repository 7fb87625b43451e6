/*
 * Builds and immediately shows a payment popup for one ActivityData item. The init block inflates
 * the layout, wires the listeners, creates the password dialog, starts the balance request and
 * then calls showPopup. The user picks a pay type and can toggle the voucher; each toggle
 * recomputes the payable amount in payAmountText, and the confirm button and the password callback
 * both read that amount. submitOrder wraps the item in a single-element order list and posts it to
 * /lotteryOrder/otherOrderGenerate, either directly, with a password, or through Alipay. Success
 * paths store orderId and call dismiss, which hands orderId to the OnPaymentListener.
 */
package com.app.turn_blind.window

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.app.apackage.utils.Alipay.AlipayManager
import com.app.apackage.utils.payment.InputPwdView
import com.app.apackage.utils.payment.PayPasswordDialog
import com.app.turn_blind.R
import com.app.turn_blind.bean.AccountAmount
import com.app.turn_blind.bean.ActivityData
import com.app.turn_blind.bean.AliPayResult
import com.app.turn_blind.bean.ErshouShopOrders
import com.app.turn_blind.bean.PayOrderBean
import com.app.turn_blind.bean.WxPayResult
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AmountFormatter
import unnamed.BasePopup
import unnamed.LoginNavigator
import unnamed.Session
import unnamed.StringHelper
import unnamed.ViewExtensions

/**
 * The popup shows itself on construction, so the caller only builds it and then registers a
 * listener. mActivityData.consume is unwrapped with !! and parsed by BigDecimal in several places,
 * so it must be non-null and numeric.
 */
class PopupPayment(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    mAcctName: String,
    val mActivityData: ActivityData,
) : BasePopup() {


    /**
     * Selection markers for the pay options: turn_cardxh2 marks the selected option and
     * turn_cardxh6 an unselected one.
     */
    private val payOption1Icon: ImageView
    private val payOption2Icon: ImageView
    private val payOption3Icon: ImageView


    private val voucherIcon: ImageView

    private val backLayout: RelativeLayout
    private val payOption1Layout: RelativeLayout
    private val payOption2Layout: RelativeLayout
    private val payOption3Layout: RelativeLayout

    private val voucherLayout: RelativeLayout

    private val confirmText: TextView
    private val totalText: TextView
    private val balanceText: TextView
    private val consumeText: TextView
    private val payNameText: TextView
    private val payAmountText: TextView


    private val agreementText: TextView
    /*协议*/
    private val ydText: TextView

    private val ydLayout: RelativeLayout

    private val ydCheckBox: CheckBox

    /**
     * Property initializers and init blocks run in declaration order, so this view already exists
     * when the init block below looks up its children.
     */
    private val contentView: View = LayoutInflater.from(activity).inflate(R.layout.popup_payment, null)




    /**
     * 1 means balance payment with a password. The payOption3Layout click sets it to 2, which goes
     * to Alipay, or to a direct order when the amount is zero. submitOrder sends it inside the
     * order.
     */
    var payType = 1
    /**
     * When true, the payable amount is consume minus voucher, floored at "0.00", and submitOrder
     * sends a nonzero feeVoucher.
     */
    var useVoucher = false


    /**
     * Stays empty unless an order request reaches its success branch. dismiss passes it to the
     * listener, so an empty value tells the listener that no order was confirmed.
     */
    var orderId = ""


    /**
     * Both fields are decimal strings parsed by BigDecimal. They keep "0.00" until loadUserBalance
     * succeeds, so a voucher toggled before that subtracts nothing.
     */
    var balance = "0.00"
    var voucher = "0.00"


    private val alipayManager: AlipayManager = AlipayManager(activity)


    var gson: Gson = Gson()


    /**
     * This null initializer runs before the init block, so the dialog created by initPaymentDialog
     * is not overwritten. Declaring this field below init would reset the dialog to null, and the
     * confirm click's !! would then throw.
     */
    private var passwordDialog: PayPasswordDialog? = null

    /**
     * Set through setOnPaymentListener. If it stays null, dismiss notifies no one.
     */
    private var clickListener: OnPaymentListener? = null

    init {

        val tvMTips = contentView.findViewById<TextView>(R.id.tv_mTips)

        val s1 = "我已满18周岁，已阅读并同意《用户购买协议》\n本平台禁止18周岁以下未成年人消费，请悉知！付费请谨慎！\n若完成交易代表您同意以下约定：\n1、由于抽奖商品特殊性，翻卡后不支持退款；除非遇质量问题予以退换。\n2、商品抽奖存在概率性，付费请谨慎。\n3、详情请咨询在线客服~"
        val s2 = "《用户购买协议》\n本平台禁止18周岁以下未成年人消费，请悉知！付费请谨慎！\n"
        // 协议名称及未成年人提示标红
        val s3 = StringHelper.getInstance().substringBefore(s1, s2)
        val agreementTextString = SpannableString(s1)
        agreementTextString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_EB2727)),
            s3.length,
            s3.length + 38,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvMTips.text = agreementTextString

        //支付方式icon
        payOption1Icon = contentView.findViewById<View>(R.id.img_pay_sele1) as ImageView
        payOption2Icon = contentView.findViewById<View>(R.id.img_pay_sele2) as ImageView
        payOption3Icon = contentView.findViewById<View>(R.id.img_pay_sele3) as ImageView

        //优惠券抵用icon
        voucherIcon = contentView.findViewById<View>(R.id.img_pay_voucher) as ImageView

        /*返回按钮*/
        backLayout = contentView.findViewById<View>(R.id.rl_back) as RelativeLayout

        //选项1按钮
        payOption1Layout = contentView.findViewById<View>(R.id.rl_pay_sele1) as RelativeLayout
        payOption2Layout = contentView.findViewById<View>(R.id.rl_pay_sele2) as RelativeLayout
        //选项2按钮
        payOption3Layout = contentView.findViewById<View>(R.id.rl_pay_sele3) as RelativeLayout

        /*使用优惠券*/
        voucherLayout = contentView.findViewById<View>(R.id.rl_pay_voucher) as RelativeLayout

        /*确认兑换按钮*/
        confirmText = contentView.findViewById<View>(R.id.tv_payOK) as TextView
        totalText = contentView.findViewById<View>(R.id.tv_type_num) as TextView

        //用户余额
        balanceText = contentView.findViewById<View>(R.id.tv_pay_name1) as TextView
        consumeText = contentView.findViewById<View>(R.id.tv_consume) as TextView

        payNameText = contentView.findViewById(R.id.pay_name)
        payAmountText = contentView.findViewById(R.id.pay_consume)

        agreementText = contentView.findViewById(R.id.tv_agreement)
        ydText = contentView.findViewById(R.id.tv_yd)
        ydLayout = contentView.findViewById(R.id.rl_yd)
        ydCheckBox = contentView.findViewById(R.id.cb_yd)

        payNameText.text = mAcctName

        val consume = mActivityData.consume

        // The price is formatted with a leading ¥ for display only; payment amounts come from
        // payAmountText.
        consumeText.text = "¥" + ViewExtensions.formatPrice(consume!!)

        // Both the ydText label and the ydLayout row flip the checkbox, so any part of the row
        // toggles the agreement consent that the confirm click requires.
        ydText.setOnClickListener {
            if(ydCheckBox.isChecked){
                ydCheckBox.isChecked = false
            }else{
                ydCheckBox.isChecked = true
            }
        }

        ydLayout.setOnClickListener {
            if(ydCheckBox.isChecked){
                ydCheckBox.isChecked = false
            }else{
                ydCheckBox.isChecked = true
            }

        }


        //----------------------------------------------------------------------------

        ViewExtensions.setOnSingleClickListener(confirmText) {
            // A non-empty Session.srvPass blocks every payment type before any other check runs.
            if (Session.srvPass.isNotEmpty()) {
                Toaster.show("青少年模式下，不可以进行支付操作")
                return@setOnSingleClickListener
            }

            if (!ydCheckBox.isChecked) {
                Toaster.show("请先阅读并同意《用户购买协议》")
                return@setOnSingleClickListener
            }
            //商品实付
            val payMoeny = payAmountText.getText().toString()
            when (payType) {
                1 -> {
                    //判断余额是否足够
                    val bBalance = BigDecimal(balance)
                    // compareTo returns 1 only when the amount exceeds the balance. For example,
                    // 6.50 against 5.00 is rejected, while 5.00 against 5.00 passes.
                    if (BigDecimal(payMoeny).compareTo(bBalance) == 1) {
                        Toaster.show("余额不足")
                        return@setOnSingleClickListener
                    }

                    //判断用户是否设置过支付密码
                    val paypass = Session.mpayPass
                    val paypass1 = paypass
                    // With no payment password stored, the user is sent to ModifyActivity to set
                    // one, and the password dialog is not shown.
                    if (paypass1.isEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("type", "设置支付密码")
                        LoginNavigator.navigate("ModifyActivity", bundle)
                        Toaster.show("请先设置支付密码")
                        return@setOnSingleClickListener
                    }
                    // Nothing is submitted here. The order goes out from the dialog's finishPwd
                    // callback once the password is entered.
                    passwordDialog!!.show()
                }

                2,3->{
                    // Non-balance types skip the balance and password checks and submit with an
                    // empty password.
                    submitOrder(payMoeny, "0", "")
                }

            }

        }


        ViewExtensions.setOnSingleClickListener(voucherLayout) {
            // The toggle flips the flag and the marker together. The amount below is then
            // recomputed from the new state.
            useVoucher = if (useVoucher) {
                voucherIcon.setBackgroundResource(R.mipmap.turn_cardxh6)
                false
            } else {
                voucherIcon.setBackgroundResource(R.mipmap.turn_cardxh2)
                true
            }

            if(useVoucher) {
                val bAmount = BigDecimal(mActivityData.consume!!)
                val bVoucher = BigDecimal(voucher)
                // For example, consume "10.00" with voucher "3.50" shows "6.50". With voucher
                // "12.00" the result is -2.00, so "0.00" is shown instead of a negative amount.
                val subtract = bAmount.subtract(bVoucher)

                if (subtract <= BigDecimal.ZERO) {
                    payAmountText.text = "0.00"
                } else {
                    payAmountText.text = subtract.toString()
                }
            }else{
                // Without the voucher, the raw consume string is shown as is, with whatever scale
                // it has.
                payAmountText.text = mActivityData.consume!!
            }
        }

        ViewExtensions.setOnSingleClickListener(backLayout) {
            dismiss()
        }

        //----------------------------------------------------------------------------

        payOption1Icon.setBackgroundResource(R.mipmap.turn_cardxh2)

        ViewExtensions.setOnSingleClickListener(payOption1Layout) {
            payType = 1

            payOption1Icon.setBackgroundResource(R.mipmap.turn_cardxh2)

            //其它的颜色设置为未选中状态
            payOption2Icon.setBackgroundResource(R.mipmap.turn_cardxh6)
            payOption3Icon.setBackgroundResource(R.mipmap.turn_cardxh6)


        }
        ViewExtensions.setOnSingleClickListener(payOption3Layout) {
            payType = 2

            //其它的颜色设置为未选中状态
            payOption1Icon.setBackgroundResource(R.mipmap.turn_cardxh6)
            payOption2Icon.setBackgroundResource(R.mipmap.turn_cardxh6)

            payOption3Icon.setBackgroundResource(R.mipmap.turn_cardxh2)

        }
        //----------------------------------------------------------------------------

        ViewExtensions.setOnSingleClickListener(agreementText) {


            val bundle = Bundle()
            bundle.putInt("WEB_TYPE", 4)
            LoginNavigator.navigate(
                "WebActivity", bundle
            )

        }


        //支付密码
        initPaymentDialog()

        // The request is asynchronous. The popup is shown right away, and balance, voucher and
        // amount fill in when the response arrives.
        loadUserBalance()

        //----------------------------------------------------------------------------


        showPopup(activity, contentView)

    }

    /**
     * Creates the password dialog and routes its three callbacks: hide closes it, finishPwd
     * submits the order, and forgetPwd opens the password-setting screen.
     */
    fun initPaymentDialog() {
        passwordDialog = PayPasswordDialog(activity)
        passwordDialog!!.getDialog().setAnimationStyle(R.style.dialog_anim)
        passwordDialog!!.setOnPwdListener(object : InputPwdView.OnPwdListener {
            override fun hide() {
                passwordDialog!!.dismiss()
            }

            override fun finishPwd(pwd: String) {
                // Submission is delayed by 300 ms and reads payAmountText when it runs, not when
                // the password was finished. The dialog is dismissed right after the request is
                // started, not after the response arrives.
                Session.scheduledExecutor.schedule(Runnable {
                    submitOrder(payAmountText.text.toString(), "0", pwd)
                    passwordDialog!!.dismiss()
                }, 300L, TimeUnit.MILLISECONDS)
            }

            override fun forgetPwd() {
                val bundle = Bundle()
                bundle.putString("type", "设置支付密码")
                LoginNavigator.navigate(
                    "ModifyActivity", bundle
                )
            }

        })
    }


    /**
     * Posts the user id and, on code 200, stores the balance and voucher as strings and refreshes
     * the balance, voucher-total and payable-amount texts. Any other code shows the server's msg.
     */
    fun loadUserBalance() {
        val json = JSONObject()
        json.put("userId", Session.userId)
        ViewExtensions.showLoading()
        EasyHttp.post(lifecycleOwner)
            .api("/convertMall/gold")
            .json(json.toString())
            .request(object : OnHttpListener<AccountAmount> {
                override fun onHttpSuccess(result: AccountAmount) {
                    // A null code counts as failure. On success, a missing data, money or voucher
                    // throws through !!.
                    if (null != result.code && result.code == 200) {
                        balance = result.data?.money!!
                        voucher = result.data!!.voucher!!

                        //余额
                        balanceText.text = "余额（" + balance + "元）"
                        //优惠券
                        totalText.text =
                            "（总计" + AmountFormatter.format(voucher) + "元）"


                        // Reapplies the current voucher state with the freshly loaded voucher. A
                        // toggle made before the response used the default "0.00" and must be
                        // redone with the real value.
                        if(useVoucher){
                            val bAmount = BigDecimal(mActivityData.consume!!)
                            val bVoucher = BigDecimal(voucher)
                            val subtract = bAmount.subtract(bVoucher)

                            if (subtract <= BigDecimal.ZERO) {
                                payAmountText.text = "0.00"
                            } else {
                                payAmountText.text = subtract.toString()
                            }
                        }else{
                            payAmountText.text = mActivityData.consume!!
                        }

                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    Toaster.show("请求失败")
                }
            })
    }





    /**
     * Builds the single order and the capped voucher fee, then picks the request by payType.
     * payMoeny is the displayed amount after the voucher deduction.
     */
    fun submitOrder(payMoeny: String, despatch: String, paypass: String) {
        val orders = ArrayList<ErshouShopOrders>()
        val order = ErshouShopOrders(
            mActivityData.id,
            1,
            "",Session.userId,
            payType,
            payMoeny,
            despatch,
            "", "", ""
        )
        orders.add(order)

        // The fee is the voucher capped at the item price. For example, consume 10.00 with voucher
        // 3.50 gives 3.50, and with voucher 12.00 it gives 10.00, which matches the "0.00" payable
        // case.
        var feeVoucher = BigDecimal("0.00");
        if(useVoucher){
            if(BigDecimal(mActivityData.consume!!) >= BigDecimal(voucher)){
                feeVoucher = BigDecimal(voucher)
            }else{
                feeVoucher = BigDecimal(mActivityData.consume!!)
            }
        }


        when (payType) {
            1 -> {
                requestPayOrder(orders, paypass, feeVoucher.toString())
            }
            2 -> {
                //判断实付是否为0
                if(BigDecimal(payMoeny) == BigDecimal("0.00")){
                    requestBalanceOrder(orders, feeVoucher.toString())
                }else{
                    toAlipay(orders, feeVoucher.toString())
                }
            }

        }
    }

    fun setOnPaymentListener(clickListener: OnPaymentListener) {
        this.clickListener = clickListener
    }

    /**
     * Serializes the orders with Gson and re-parses them into a JSONArray, so "orders" nests as an
     * array rather than as a quoted string. The returned orderInfo is handed to AlipayManager.
     */
    fun toAlipay(orders: List<ErshouShopOrders>, feeVoucher: String) {
        val ordersString: String = gson.toJson(orders)

        val jsonArray = JSONArray(ordersString)

        val json = JSONObject()
        json.put("orders", jsonArray)
        json.put("paypass", "")
        json.put("feeVoucher", feeVoucher)

        json.put("type", "6")
        json.put("allFlag", "")

        ViewExtensions.showLoading()
        EasyHttp.post(lifecycleOwner)
            .api("/lotteryOrder/otherOrderGenerate")
            .json(json.toString())
            .request(object : OnHttpListener<AliPayResult> {
                override fun onHttpSuccess(result: AliPayResult) {
                    if (null != result.code && result.code == 200) {
                        val orderInfo = result.data?.orderInfo!!
                        // The payment call and its result callback are launched on the main
                        // dispatcher.
                        GlobalScope.launch(Dispatchers.Main) {
                            alipayManager.pay(orderInfo
                            ) {

                                // Only SUCCESS records the server's orderId. FAIL and CANCEL still
                                // dismiss, so the listener receives the previous orderId, which is
                                // empty if no earlier order succeeded.
                                when (it) {
                                    AlipayManager.AliPayResult.SUCCESS -> {
                                        orderId = result.data!!.orderId!!
                                        dismiss()
                                    }
                                    AlipayManager.AliPayResult.FAIL -> {
                                        dismiss()
                                        Toaster.show("支付失败，请重新支付")
                                    }
                                    AlipayManager.AliPayResult.CANCEL -> {
                                        dismiss()
                                        Toaster.show("支付取消，请重新支付")
                                    }
                                }
                            }
                        }
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    Toaster.show("请求失败")
                }
            })
    }




    /**
     * The balance-payment request carries the entered password. On code 200 it records the id of
     * the first returned order and dismisses. An empty data list makes the [0] access throw.
     */
    fun requestPayOrder(orders: List<ErshouShopOrders>, paypass: String, feeVoucher: String) {
        val ordersString: String = gson.toJson(orders)

        val jsonArray = JSONArray(ordersString)

        val json = JSONObject()
        json.put("orders", jsonArray)
        json.put("paypass", paypass)
        json.put("feeVoucher", feeVoucher)

        json.put("type", "6")
        json.put("allFlag", "")

        ViewExtensions.showLoading()
        EasyHttp.post(lifecycleOwner)
            .api("/lotteryOrder/otherOrderGenerate")
            .json(json.toString())
            .request(object : OnHttpListener<PayOrderBean> {
                override fun onHttpSuccess(result: PayOrderBean) {
                    if (null != result.code && result.code == 200) {
                        orderId = result.data!![0].id!!
                        dismiss()
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    Toaster.show("请求失败")
                }
            })
    }


    /**
     * Same request as requestPayOrder but with an empty password. submitOrder uses it when payType
     * is 2 and the payable amount is zero.
     */
    fun requestBalanceOrder(orders: List<ErshouShopOrders>, feeVoucher: String) {
        val ordersString: String = gson.toJson(orders)

        val jsonArray = JSONArray(ordersString)

        val json = JSONObject()
        json.put("orders", jsonArray)
        json.put("paypass", "")
        json.put("feeVoucher", feeVoucher)

        json.put("type", "6")
        json.put("allFlag", "")

        ViewExtensions.showLoading()
        EasyHttp.post(lifecycleOwner)
            .api("/lotteryOrder/otherOrderGenerate")
            .json(json.toString())
            .request(object : OnHttpListener<PayOrderBean> {
                override fun onHttpSuccess(result: PayOrderBean) {
                    if (null != result.code && result.code == 200) {
                        orderId = result.data!![0].id!!
                        dismiss()
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    Toaster.show("请求失败")
                }
            })
    }


    /**
     * Records orderId and passes the returned signing fields to ViewExtensions.startWxPay. Unlike
     * the other success paths, it leaves the popup open. Each field is unwrapped with !!, so any
     * missing field throws.
     */
    fun requestWxPayOrder(orders: List<ErshouShopOrders>, feeVoucher: String) {
        val ordersString: String = gson.toJson(orders)

        val jsonArray = JSONArray(ordersString)

        val json = JSONObject()
        json.put("orders", jsonArray)
        json.put("paypass", "")
        json.put("feeVoucher", feeVoucher)

        json.put("type", "6")
        json.put("allFlag", "")

        ViewExtensions.showLoading()
        EasyHttp.post(lifecycleOwner)
            .api("/lotteryOrder/otherOrderGenerate")
            .json(json.toString())
            .request(object : OnHttpListener<WxPayResult> {
                override fun onHttpSuccess(result: WxPayResult) {
                    if (null != result.code && result.code == 200) {
                        orderId = result.data?.orderId!!
                        ViewExtensions.startWxPay(
                            activity,
                            result.data!!.partnerId!!,
                            result.data!!.nonceStr!!,
                            result.data!!.sign!!,
                            result.data!!.timeStamp!!,
                            result.data!!.packageX!!,
                            result.data!!.appId!!,
                            result.data!!.prepayId!!,
                            result.data!!.orderNo!!
                        )
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    Toaster.show("请求失败")
                }
            })
    }




    /**
     * Called once per dismiss with the window and orderId.
     */
    interface OnPaymentListener {
        fun onDismissed(popupWindow: PopupWindow, orderId:String)
    }

    /**
     * Every close goes through here, whether from the back button or a success path, so the
     * listener always learns the outcome. popupWindow comes from BasePopup and is unwrapped with
     * !!.
     */
    override fun dismiss() {
        super.dismiss()
        val listener = clickListener
        if (null != listener) {
            listener.onDismissed(popupWindow!!, orderId)
        }
    }
}
