/*
 * Shows a bottom payment popup for one activity order and submits the order through
 * balance-with-password, WeChat or Alipay. The init block fills the views from the constructor
 * data and wires the click handlers, then getMoney fetches the balance and voucher total and fills
 * the amount due. A click on tv_payOK checks the gates and calls submitOrder, either directly or
 * from the password dialog. submitOrder builds a single-order list, caps the voucher at the price
 * and branches on payType to one of four submit methods, and each of them posts to the same order
 * endpoint. Every successful path ends in dismissPopup, which hands the popup and orderId to the
 * PaymentDismissListener.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.app.apackage.utils.Alipay.AlipayManager
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.payment.InputPwdPopup
import com.app.apackage.utils.payment.InputPwdView
import com.app.turn_blind.R
import com.app.turn_blind.bean.AccountAmount
import com.app.turn_blind.bean.ActivityData
import com.app.turn_blind.bean.AliPayResult
import com.app.turn_blind.bean.ErshouShopOrders
import com.app.turn_blind.bean.PayOrderBean
import com.app.turn_blind.bean.WxPayResult
import com.google.gson.Gson
import com.hjq.http.utils.Static_url
import com.hjq.http.utils.callback.BeanCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.tencent.qcloud.tuicore.TUICore
import okhttp3.Call
import unnamed.AmountFormatter
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * mAcctName is used only as the displayed product name; activityData.consume must be non-null and
 * parse as a decimal, because it is force-unwrapped and converted to BigDecimal in several places.
 */
class PopupPayment(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    mAcctName: String,
    val activityData: ActivityData,
) : AnimatedPopupController() {

    /**
     * Inflated without a parent; every view below is looked up from it, and it is handed to
     * setupPopup at the end of init.
     */
    private val contentView = LayoutInflater.from(activity).inflate(R.layout.popup_payment, null)

    /**
     * Selection markers: the handlers use turn_cardxh2 for the chosen option and turn_cardxh6 for
     * the others.
     */
    private val img_pay_sele1: ImageView = contentView.findViewById(R.id.img_pay_sele1)
    private val img_pay_sele2: ImageView = contentView.findViewById(R.id.img_pay_sele2)
    private val img_pay_sele3: ImageView = contentView.findViewById(R.id.img_pay_sele3)
    private val img_pay_voucher: ImageView = contentView.findViewById(R.id.img_pay_voucher)


    //按钮区域
    private val rl_back: RelativeLayout = contentView.findViewById(R.id.rl_back)
    /**
     * Rows for balance, WeChat and Alipay; clicking one sets payType to 1, 2 or 3 and moves the
     * marker.
     */
    private val rl_pay_sele1: RelativeLayout = contentView.findViewById(R.id.rl_pay_sele1)
    private val rl_pay_sele2: RelativeLayout = contentView.findViewById(R.id.rl_pay_sele2)
    private val rl_pay_sele3: RelativeLayout = contentView.findViewById(R.id.rl_pay_sele3)
    private val rl_pay_voucher: RelativeLayout = contentView.findViewById(R.id.rl_pay_voucher)
    private val tv_payOK: TextView = contentView.findViewById(R.id.tv_payOK)

    // 类型数量
    private val tv_type_num: TextView = contentView.findViewById(R.id.tv_type_num)

    // 余额
    private val tv_pay_name1: TextView = contentView.findViewById(R.id.tv_pay_name1)

    // 金额
    private val tv_consume: TextView = contentView.findViewById(R.id.tv_consume)

    // 支付的活动名称
    private val pay_name: TextView = contentView.findViewById(R.id.pay_name)

    // 支付的活动金额
    private val pay_consume: TextView = contentView.findViewById(R.id.pay_consume)

    // 用户购买协议
    private val tv_agreement: TextView = contentView.findViewById(R.id.tv_agreement)

    // 阅读并同意协议checkbox
    private val tv_yd: TextView = contentView.findViewById(R.id.tv_yd)
    /**
     * Tapping this row or tv_yd flips cb_yd; payment is refused while it is unchecked.
     */
    private val rl_yd: RelativeLayout = contentView.findViewById(R.id.rl_yd)
    private val cb_yd: CheckBox = contentView.findViewById(R.id.cb_yd)

    //myTips
    private val mTips: TextView = contentView.findViewById(R.id.tv_mTips)

    // 支付密码弹框
    private var payDialog: InputPwdPopup? = null

    // 支付方式（1余额，2微信，3阿里）
    var payType = 1

    // 余额
    var balance = "0.00"
    /**
     * Voucher total from getMoney; it stays "0.00" until that response arrives, so toggling the
     * voucher earlier subtracts nothing.
     */
    var voucherPrice = "0.00"
    /**
     * Flipped by rl_pay_voucher; when true, both the displayed amount and submitOrder's feeVoucher
     * use voucherPrice.
     */
    var voucherCheck = false

    // 支付宝管理者
    private val alipayManager = AlipayManager(activity)

    // 为false且使用微信支付时，关闭弹框会清空订单号
    private var feeVoucherFlag: Boolean? = false

    // 支付完成的订单号
    var orderId = ""

    // GSON解析
    var gson = Gson()

    // 支付方式回调接口
    interface PaymentDismissListener {
        // Receives the popup and the final orderId, which is empty when no payment completed or
        // when it was cleared for WeChat.
        fun onDismissed(popupWindow: PopupWindow, orderId: String)
    }

    /**
     * At most one listener; a later setPaymentDismissListener call replaces it.
     */
    private var clickListener: PaymentDismissListener? = null

    fun setPaymentDismissListener(clickListener: PaymentDismissListener) {
        this.clickListener = clickListener
    }

    /**
     * Passing true keeps orderId when a popup with payType 2 is dismissed; it stays false
     * otherwise.
     */
    fun setFeeVoucherFlag(flag: Boolean) {
        feeVoucherFlag = flag
    }

    /**
     * The order matters: handlers are set first, initPayDialog runs before any tap can reach
     * payDialog!!, getMoney starts the balance request, and setupPopup comes last with the fully
     * wired view.
     */
    init {
        // The span start is taken from the length of the string that Cut_OutQ returns for the full
        // text and the highlighted segment.
        val prefix = Static_url.getInstance().Cut_OutQ(
            "我已满18周岁，已阅读并同意《用户购买协议》\n本平台禁止18周岁以下未成年人消费，请悉知！付费请谨慎！\n【商品抽奖存在概率性，付" +
                    "费请谨慎】\n若完成交易代表您已同意以下约定：\n1.因盲盒抽奖特殊性，不支持7天无理由退换货；\n" +
                    "2.非偏远地区3件包邮，不满3件，单件7元运费；偏远地区（新蒙藏宁青甘地区）单件15元运费；暂不支持港" +
                    "澳台地区发货；\n3.若遇损坏质量售后支持退换，不退款；需提供客服一镜到底的开箱视频，包含物流面单及瑕疵处；\n" +
                    "4.每关翻卡成功的概率66.67%，翻卡失败的概率是33.33%；\n5.除以上问题，在抽奖过程中有任何问题，可前往联" +
                    "系客服处理~\n",
            "《用户购买协议》\n本平台禁止18周岁以下未成年人消费，请悉知！付费请谨慎！\n"
        )

        // Must stay identical to the first argument above, or the span offsets will not match the
        // shown text.
        val text =
            "我已满18周岁，已阅读并同意《用户购买协议》\n本平台禁止18周岁以下未成年人消费，请悉知！付费请谨慎！\n【商品抽奖存在概率性，付" +
                    "费请谨慎】\n若完成交易代表您已同意以下约定：\n1.因盲盒抽奖特殊性，不支持7天无理由退换货；\n" +
                    "2.非偏远地区3件包邮，不满3件，单件7元运费；偏远地区（新蒙藏宁青甘地区）单件15元运费；暂不支持港" +
                    "澳台地区发货；\n3.若遇损坏质量售后支持退换，不退款；需提供客服一镜到底的开箱视频，包含物流面单及瑕疵处；\n" +
                    "4.每关翻卡成功的概率66.67%，翻卡失败的概率是33.33%；\n5.除以上问题，在抽奖过程中有任何问题，可前往联" +
                    "系客服处理~\n"
        val spannableString = SpannableString(text)

        // 设置协议及未成年人提示文字的颜色
        val start = prefix.length
        // The end is the start plus the length of the same segment passed to Cut_OutQ, so only
        // that segment is coloured red.
        val end = start + "《用户购买协议》\n本平台禁止18周岁以下未成年人消费，请悉知！付费请谨慎！\n".length
        val color: Int = ContextCompat.getColor(activity, R.color.color_EB2727)
        val colorSpan = ForegroundColorSpan(color)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured; the text is not
        // edited afterwards anyway.
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mTips.text = spannableString

        // 商品名称
        pay_name.text = mAcctName

        // 金额
        tv_consume.text = "¥" + activityData.consume!!.formatPlainDecimal()
        // Toggles the checkbox from its label, so the agreement can be accepted without hitting
        // the small box.
        tv_yd.setOnClickListener {
            if (cb_yd.isChecked) {
                //如果当前的状态是选中的
                cb_yd.isChecked = false
            } else {
                cb_yd.isChecked = true
            }
        }
        rl_yd.setOnClickListener {
            if (cb_yd.isChecked) {
                //如果当前的状态是选中的
                cb_yd.isChecked = false
            } else {
                cb_yd.isChecked = true
            }
        }
        // 点击确认
        tv_payOK.setThrottledClickListener {
            // A non-empty DeviceInfo.srvPass blocks every payment type with the toast shown below.
            if(DeviceInfo.srvPass.isNotEmpty()){
                Toaster.show("青少年模式下，不可以进行支付操作")
                return@setThrottledClickListener
            }
            // The agreement check comes before any balance or order logic.
            if (!cb_yd.isChecked) {
                Toaster.show("请先阅读并同意《用户购买协议》")
                return@setThrottledClickListener
            }

            //支付金额
            val payment = pay_consume.text.toString()
            // The amount is read from pay_consume, which already has the voucher taken off, rather
            // than from activityData.consume.
            when (payType) {
                1 -> {
                    // Example: payment 6.50 against balance 5.00 gives compareTo 1, so the
                    // insufficient-balance toast is shown and nothing is submitted; equal amounts
                    // pass.
                    val bigDecimal = BigDecimal(balance)
                    val bigDecimal1 = BigDecimal(payment)
                    val status = bigDecimal1.compareTo(bigDecimal)
                    if (status > 0) {
                        //支付失败
                        Toaster.show("余额不足")
                        return@setThrottledClickListener
                    }
                    //支付密码
                    if (DeviceInfo.mpayPass.isEmpty()) {
                        // With no payment password set, the user is sent to ModifyActivity to set
                        // one instead of seeing the password dialog.
                        val bundle = Bundle()
                        bundle.putString("type", "设置支付密码")
                        TUICore.startActivity("ModifyActivity", bundle)
                        Toaster.show("请先设置支付密码")
                        return@setThrottledClickListener
                    }
                    //弹出支付密码输入框
                    payDialog!!.show()
                }

                // WeChat and Alipay are not split here; submitOrder picks the free, WeChat or
                // Alipay path from payType and the amount.
                2 -> {
                    submitOrder(payment, "0", "")
                }

                3 -> {
                    //支付宝支付
                    submitOrder(payment, "0", "")

                }

                else -> {}
            }
        }

        //点击使用兑换券
        rl_pay_voucher.setThrottledClickListener {
            // The marker image follows the new voucherCheck state before the amount is recomputed.
            if (voucherCheck) {
                voucherCheck = false
                img_pay_voucher.setBackgroundResource(R.mipmap.turn_cardxh6)
            } else {
                voucherCheck = true
                img_pay_voucher.setBackgroundResource(R.mipmap.turn_cardxh2)
            }

            if (voucherCheck) {
                // Example: consume 10.00 with voucher 3.50 shows 6.50; with voucher 12.00 the
                // result is -2.00, so "0.00" is shown instead of a negative amount.
                val payment = activityData.consume!!.toBigDecimal().subtract(
                    voucherPrice.toBigDecimal()
                )

                if (payment <= BigDecimal.ZERO) {
                    pay_consume.text = "0.00"
                } else {
                    pay_consume.text = payment.toString()
                }

            } else {
                // Restores the raw consume string, which is the same text getMoney writes when no
                // voucher is used.
                pay_consume.text = activityData.consume!!
            }
        }
        // 返回按钮
        rl_back.setThrottledClickListener {
            // Back goes through dismissPopup, so the listener is still called with the current
            // orderId.
            dismissPopup()
        }

        // The initial marker matches the default payType of 1 (balance).
        img_pay_sele1.setBackgroundResource(R.mipmap.turn_cardxh2)
        // 点击余额
        rl_pay_sele1.setThrottledClickListener {
            // Only the marker images and payType change; the amount due stays the same.
            payType = 1
            img_pay_sele1.setBackgroundResource(R.mipmap.turn_cardxh2)
            img_pay_sele2.setBackgroundResource(R.mipmap.turn_cardxh6)
            img_pay_sele3.setBackgroundResource(R.mipmap.turn_cardxh6)
        }
        // 微信支付
        rl_pay_sele2.setThrottledClickListener {
            payType = 2
            img_pay_sele1.setBackgroundResource(R.mipmap.turn_cardxh6)
            img_pay_sele2.setBackgroundResource(R.mipmap.turn_cardxh2)
            img_pay_sele3.setBackgroundResource(R.mipmap.turn_cardxh6)
        }
        // 支付宝支付
        rl_pay_sele3.setThrottledClickListener {
            payType = 3
            img_pay_sele1.setBackgroundResource(R.mipmap.turn_cardxh6)
            img_pay_sele2.setBackgroundResource(R.mipmap.turn_cardxh6)
            img_pay_sele3.setBackgroundResource(R.mipmap.turn_cardxh2)

        }
        // 用户购买协议
        tv_agreement.setThrottledClickListener {
            // WEB_TYPE 4 is the value this screen passes to WebActivity to open the purchase
            // agreement.
            val bundle = Bundle()
            bundle.putInt("WEB_TYPE", 4)
            TUICore.startActivity("WebActivity", bundle)
        }
        // 支付弹框
        initPayDialog()
        // 获取余额
        getMoney()


        setupPopup(activity, contentView)
    }

    //获取余额
    private fun getMoney() {
        // Posts the user id as JSON; only a code-200 response changes balance, voucherPrice and
        // the labels.
        val json = JSONObject()
        json.put("userId", DeviceInfo.userId)
        val client = HttpClient.post("https://api.service.example/app/convertMall/gold")
            .json(json.toString())
            .build()
            .build()
        client.enqueue(object : BeanCallback<AccountAmount>(AccountAmount()) {
            override fun onResponse(result: AccountAmount) {
                // The money and voucher fields are force-unwrapped, so a 200 response missing
                // either one throws inside the callback.
                if (result.code == 200) {
                    //获取成功
                    balance = result.data?.money!!
                    voucherPrice = result.data?.voucher!!
                    tv_pay_name1.setText("余额（$balance" + "元）")
                    tv_type_num.setText("（总计${AmountFormatter.format(voucherPrice)}元）")

                    // Recomputes the amount the same way the voucher toggle does, in case the
                    // toggle was flipped before voucherPrice arrived.
                    if (voucherCheck) {
                        val payment = activityData.consume!!.toBigDecimal().subtract(
                            voucherPrice.toBigDecimal()
                        )

                        if (payment <= BigDecimal.ZERO) {
                            pay_consume.text = "0.00"
                        } else {
                            pay_consume.text = payment.toString()
                        }
                    } else {
                        pay_consume.text = activityData.consume!!
                    }
                } else {
                    //获取失败
                    Toaster.show(result.msg)
                    // On failure pay_consume is left untouched; it is filled only by this callback
                    // and by the voucher toggle.
                    return
                }
            }

            override fun onError(error: Call, msg: String) {
                // Network errors are only logged, so balance stays "0.00" and any non-zero balance
                // payment is refused as insufficient.
                MyLog.d("请求异常", msg)
            }
        })
    }


    /**
     * 支付订单
     */
    fun submitOrder(payMoeny: String, despatch: String, paypass: String) {
        // A one-element list: the activity id, the constant 1, the user id, payType, the amount
        // and despatch, with the other fields empty.
        val list: MutableList<ErshouShopOrders> = ArrayList()
        list.add(
            ErshouShopOrders(
                activityData.id,
                1,
                "",
                DeviceInfo.userId,
                payType,
                payMoeny,
                despatch,
                "",
                "",
                ""
            )
        )

        // The voucher sent to the server is capped at the price. Example: consume 10.00 with
        // voucher 12.00 sends 10.00; with voucher 3.50 it sends 3.50; with the voucher off it
        // sends 0.00.
        var bigDecimalVoucherPrice = BigDecimal("0.00")
        if (voucherCheck) {
            bigDecimalVoucherPrice = if (activityData.consume!!.toBigDecimal() >= voucherPrice.toBigDecimal()) {
                voucherPrice.toBigDecimal()
            } else {
                activityData.consume!!.toBigDecimal()
            }
        }

        // Balance always goes to the password endpoint; for WeChat and Alipay an amount equal to
        // BigDecimal("0.00"), as set when the voucher covers the price, goes to the free-order
        // path instead.
        when (payType) {
            1 -> {
                //余额支付
                submitPwdPayOrder(list, paypass, bigDecimalVoucherPrice.toString())
            }

            2 -> {
                //微信支付
                if (BigDecimal(payMoeny) == BigDecimal("0.00")) {
                    //免费支付 提交订单
                    submitFeePayOrder(list,bigDecimalVoucherPrice.toString())
                } else {
                    submitWxPayOrder(list,bigDecimalVoucherPrice.toString())
                }
            }

            3 -> {
                //支付宝支付
                if (BigDecimal(payMoeny) == BigDecimal("0.00")) {
                    //免费支付 提交订单
                    submitFeePayOrder(list,bigDecimalVoucherPrice.toString())
                } else {
                    submitAliPayOrder(list,bigDecimalVoucherPrice.toString())
                }
            }

            else -> {}
        }
    }

    /**
     * 提交支付宝支付订单
     */
    private fun submitAliPayOrder(list: List<ErshouShopOrders>,feeVoucher:String) {
        // The order list is converted to a string by Gson and reparsed by JSONArray, so it is
        // nested as an array and not as a quoted string.
        val orders = gson.toJson(list)
        val orgJSONArray = JSONArray(orders)

        val json = JSONObject()
        json.put("orders", orgJSONArray)
        json.put("paypass", "")//密码
        json.put("feeVoucher",feeVoucher)//优惠券
        json.put("type", "6")
        json.put("allFlag", "")
        val client = HttpClient.post("https://api.service.example/app/lotteryOrder/otherOrderGenerate")
            .json(json.toString())
            .build()
            .build()
        // On code 200 the server's orderInfo is passed to AlipayManager on the main dispatcher,
        // and the popup stays open until the payment result comes back.
        client.enqueue(object : BeanCallback<AliPayResult>(AliPayResult()) {
            override fun onResponse(result: AliPayResult) {
                if (result.code == 200) {
                    //支付宝支付提交成功
                    val payResult = result.data?.orderInfo!!
                    //支付宝支付
                    // 使用协程处理支付
                    GlobalScope.launch(Dispatchers.Main) {
                        alipayManager.pay(payResult) { status ->
                            when (status) {
                                // orderId is set only on SUCCESS, so FAIL and CANCEL dismiss the
                                // popup with whatever orderId held before.
                                AlipayManager.AliPayResult.SUCCESS -> {
                                    orderId = result.data?.orderId!!
                                    dismissPopup()
                                }

                                AlipayManager.AliPayResult.FAIL -> {
                                    dismissPopup()
                                    Toaster.show("支付失败，请重新支付")
                                }

                                AlipayManager.AliPayResult.CANCEL -> {
                                    dismissPopup()
                                    Toaster.show("支付取消，请重新支付")
                                }
                            }
                        }
                    }
                } else {
                    Toaster.show(result.msg)
                }
            }

            override fun onError(error: Call, msg: String) {
                MyLog.d("请求异常", msg)
            }
        })
    }

    /**
     * 提交密码支付订单
     */
    private fun submitPwdPayOrder(list: List<ErshouShopOrders>, paypass: String,feeVoucher:String) {
        // Same request as the other submit methods, but this one carries the password typed into
        // InputPwdPopup.
        val orders = gson.toJson(list)
        val orgJSONArray = JSONArray(orders)

        val json = JSONObject()
        json.put("orders", orgJSONArray)
        json.put("paypass", paypass)
        json.put("feeVoucher",feeVoucher)//优惠券
        json.put("type", "6")
        json.put("allFlag", "")
        val client = HttpClient.post("https://api.service.example/app/lotteryOrder/otherOrderGenerate")
            .json(json.toString())
            .build()
            .build()
        client.enqueue(object : BeanCallback<PayOrderBean>(PayOrderBean()) {
            override fun onResponse(result: PayOrderBean) {
                if (result.code == 200) {
                    //提交成功
                    val lis = result.data
                    // The first entry of the returned list supplies orderId; an empty or null list
                    // throws here.
                    orderId = lis!![0].id!!
                    dismissPopup()
                } else if (result.msg!!.contains("支付密码有误，请重新输入")) {
                    // A wrong password is recognised only by this message text; any other failure
                    // falls through to a plain toast.
                    XPopup.Builder(activity)
                        .asConfirm(
                            "",
                            "支付密码错误，请重试",
                            "忘记密码",
                            "重试",
                            object : OnConfirmListener {
                                // The confirm button ("重试") reopens the password dialog so the
                                // user can enter it again.
                                override fun onConfirm() {
                                    payDialog!!.show()
                                }
                            },
                            object : OnCancelListener {
                                // The cancel button ("忘记密码") opens ModifyActivity with the same
                                // type extra used for setting the password.
                                override fun onCancel() {
                                    TUICore.startActivity(
                                        "ModifyActivity", bundleOf(
                                            "type" to "设置支付密码"
                                        )
                                    )
                                }
                            },
                            false)
                        .show()
                } else {
                    //提交失败
                    Toaster.show(result.msg)
                }
            }

            override fun onError(error: Call, msg: String) {
                MyLog.d("请求异常", msg)
            }
        })
    }

    /**
     * 免费提交订单
     */
    private fun submitFeePayOrder(list: List<ErshouShopOrders>,feeVoucher:String) {
        // Used when the voucher brings the amount to zero; no password and no third-party payment
        // are involved.
        val orders = gson.toJson(list)
        val orgJSONArray = JSONArray(orders)
        val json = JSONObject()
        json.put("orders", orgJSONArray)
        json.put("paypass", "")
        json.put("feeVoucher",feeVoucher)
        json.put("type", "6")
        json.put("allFlag", "")
        val client = HttpClient.post("https://api.service.example/app/lotteryOrder/otherOrderGenerate")
            .json(json.toString())
            .build()
            .build()
        client.enqueue(object : BeanCallback<PayOrderBean>(PayOrderBean()) {
            override fun onResponse(result: PayOrderBean) {
                // On success it dismisses with the first returned id, as the password path does.
                if (result.code == 200) {
                    val list = result.data
                    orderId = list!![0].id!!
                    dismissPopup()
                } else {
                    //支付失败
                    Toaster.show(result.msg)
                }
            }

            override fun onError(error: Call, msg: String) {
                MyLog.d("请求异常", msg)
            }
        })
    }

    /**
     * 微信支付订单
     */
    private fun submitWxPayOrder(list: List<ErshouShopOrders>,feeVoucher: String) {
        // Checks for WeChat before building the request, so no order is created when the app is
        // missing.
        if (!isWeChatInstalled(activity)) {
            //未安装微信
            Toaster.show("未安装微信")
            return
        }

        val orders = gson.toJson(list)
        val orgJSONArray = JSONArray(orders)

        val json = JSONObject()
        json.put("orders", orgJSONArray)
        json.put("paypass", "")
        json.put("feeVoucher",feeVoucher)
        json.put("type", "6")
        json.put("allFlag", "")
        val client = HttpClient.post("https://api.service.example/app/lotteryOrder/otherOrderGenerate")
            .json(json.toString())
            .build()
            .build()
        client.enqueue(object : BeanCallback<WxPayResult>(WxPayResult()) {
            override fun onResponse(result: WxPayResult) {
                // orderId is stored when the order is created, before the user pays in WeChat;
                // dismissPopup clears it again for payType 2 unless setFeeVoucherFlag(true) was
                // called.
                if (result.code == 200) {
                    //下单成功
                    orderId = result.data?.orderId!!
                    //微信支付
                    val appId = result.data?.appId!!
                    val partnerId = result.data?.partnerId!!
                    val prepayId = result.data?.prepayId!!
                    val nonceStr = result.data?.nonceStr!!
                    val timeStamp = result.data?.timeStamp!!
                    val sign = result.data?.sign!!
                    val orderNo = result.data?.orderNo!!
                    val packageValue = result.data?.packageValue!!

                    // Hands every field of the server's response to sendWeChatPay; this method
                    // does not dismiss the popup.
                    sendWeChatPay(
                        activity, partnerId, nonceStr, sign, timeStamp, packageValue, appId, prepayId, orderNo
                    )
                } else {
                    //支付失败
                    Toaster.show(result.msg)
                }
            }

            override fun onError(error: Call, msg: String) {
                MyLog.d("请求异常", msg)
            }
        })
    }

    /**
     * Created once in init; finishPwd submits the order, forgetPwd opens password setup and hide
     * closes the dialog.
     */
    private fun initPayDialog() {
        payDialog = InputPwdPopup(activity)
        payDialog!!.popup.setAnimStyle(R.style.dialog_anim)
        payDialog!!.setListener(object : InputPwdView.Listener {
            override fun finishPwd(pwd: String) {
                // After a 300 ms delay on DeviceInfo.scheduler, the amount is read again from
                // pay_consume, the order is submitted as balance payment with the entered
                // password, and the dialog is closed.
                DeviceInfo.scheduler.schedule(Runnable {
                    val payment = pay_consume.text.toString()
                    submitOrder(payment, "0", pwd)
                    payDialog!!.dismiss()
                }, 300, TimeUnit.MILLISECONDS)
            }

            // Opens the same password-setup screen as the missing-password branch of the pay
            // button.
            override fun forgetPwd() {
                val bundle = Bundle()
                bundle.putString("type", "设置支付密码")
                TUICore.startActivity("ModifyActivity", bundle)
            }

            // Closes only the password dialog; the payment popup stays open.
            override fun hide() {
                payDialog!!.dismiss()
            }
        })
    }

    /**
     * Every exit, from the back button to success, failure and cancel, runs through here.
     */
    override fun dismissPopup() {
        super.dismissPopup()
        // With payType 2 and the flag false, orderId is emptied even after a free order set it, so
        // the listener gets "".
        if (payType == 2 && feeVoucherFlag == false) {
            // 微信支付且未标记时清空订单号
            orderId = ""
        }
        // The listener is called after super.dismissPopup and gets that controller's popupWindow
        // together with the final orderId.
        clickListener?.onDismissed(popupWindow!!, orderId)
    }
}
