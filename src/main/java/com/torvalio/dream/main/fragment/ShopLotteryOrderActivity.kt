/*
 * Confirms and pays for a lottery-shop order. It reads the goods, mode, count and price from the
 * launching Intent, asks the server for pay info and, in mode "1", the account balance, then shows
 * the totals, an optional voucher deduction and three pay-method rows. Pressing pay checks the
 * loaded state, then submitOrder builds one ErshouShopOrders entry and routes it by payType to a
 * balance-with-password, no-password, WeChat or Alipay order-generate request. Third-party
 * outcomes come back through the Alipay callback or through EventBus messages, and
 * notifyPaymentResult reports each one to the server. Every successful path ends in
 * finishWithResult, which hands the drawing state and order number to ShopLotteryActivity through
 * its static fields.
 */
package com.torvalio.dream.main.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.Alipay.AlipayManager
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.payment.InputPwdPopup
import com.app.apackage.utils.payment.InputPwdView
import com.app.app_shop_lottery.activity.ShopLotteryActivity
import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.serialize.serialize.deserialize
import com.drake.serialize.serialize.serialize
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.torvalio.dream.R
import com.torvalio.dream.data.AccountBalanceResult
import com.torvalio.dream.data.AddressListResult
import com.torvalio.dream.data.AliPayResult
import com.torvalio.dream.data.BasciBean
import com.torvalio.dream.data.BlindBoxSuccessBean
import com.torvalio.dream.data.ErshouShopOrders
import com.torvalio.dream.data.RewardToPayBean
import com.torvalio.dream.data.SupermarketTab1
import com.torvalio.dream.data.WxPayResult
import com.torvalio.dream.mine.address.ReceivingAddressActivity
import com.torvalio.dream.mine.discounts.CouponCenterActivity
import com.torvalio.dream.mine.setup.ModifyActivity
import com.torvalio.dream.mine.web.WebActivity
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActionMessage
import unnamed.ActivityShopLotteryOrderBinding
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.HttpClient
import com.tencent.qcloud.tuicore.TUICore
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.ThreadUtils
import unnamed.formatPlainDecimal

import unnamed.isWeChatInstalled
import unnamed.sendWeChatPay
import unnamed.setThrottledClickListener

class ShopLotteryOrderActivity : BaseActivity<ActivityShopLotteryOrderBinding>() {
    /**
     * Assigned only in registerAddressResult, which also installs the click handler that launches
     * it, so it is never launched before it exists.
     */
    private lateinit var selectAddressResultLauncher: ActivityResultLauncher<Intent>
    override fun createBinding(): ActivityShopLotteryOrderBinding {
        return ActivityShopLotteryOrderBinding.inflate(layoutInflater)
    }

    private var retryCount = 0
    /**
     * Copied from the "chouSize" extra (default 0) and sent as the second ErshouShopOrders
     * argument in submitOrder.
     */
    private var chouSize = 0
    /**
     * Copied from the "lastDataId" extra and sent as rulesId in every order-generate body.
     */
    private var lastDataId = 0
    /**
     * Only read in onPayClick, where mode "2" payment is refused while this is false.
     */
    private var coinEnough = false
    /**
     * Set to true only when requestToPay sees voucherFlag "Y". While it is false, toggling the
     * voucher checkbox only records tracking and leaves the amounts unchanged.
     */
    private var voucherApplied = false
    /**
     * Filled from a required extra in init. Every tracking call reads its id, so it must be set
     * before any listener can fire.
     */
    private lateinit var mShopGoodsListBean: ShopGoodsListBean
    /**
     * Index of the highlighted pay row. Row taps keep payType equal to selectedIndex + 1, so the
     * defaults (0 and 1) preselect the balance row.
     */
    private var selectedIndex = 0
    private var paymentDialog: InputPwdPopup? = null
    private var goodsCount = 1
    /**
     * True means llMore is hidden and the label reads "查看全部". toggleViewAll flips it.
     */
    private var expanded = true
    /**
     * "1" is the money path with voucher and balance, and "2" hides the pay rows and forces
     * payType 4. Any other value skips the mode-specific work in loadPayInfo and requestToPay.
     */
    private var mode: String = ""
    /**
     * Decimal string of the deduction actually used. It is sent as feeVoucher with every order and
     * with notifyPaymentResult.
     */
    private var voucherAmount = "0"
    /**
     * Taken from the "money" extra, defaulting to "0". It is the base from which the voucher is
     * subtracted.
     */
    private var totalMoney = "0"
    /**
     * Voucher ceiling returned by the server. The deduction is the smaller of this and totalMoney.
     */
    private var maxDeduction = "0"
    /**
     * Stays empty until requestToPay or onVoucherToggled computes it. onPayClick treats empty as
     * "not loaded yet".
     */
    private var payAmount = ""
    /**
     * 1 is balance, 2 is WeChat and 3 is Alipay, following the row order in showPayMethods. 4 is
     * set by onPayClick for mode "2".
     */
    var payType = 1
    var adapter: QuickListAdapter<SupermarketTab1.Data> = QuickListAdapter()
    /**
     * Rebuilt by showPayMethods. Its order fixes which payType each row position selects.
     */
    val payMethods: MutableList<SupermarketTab1.Data> = ArrayList()
    var gson = Gson()
    private val alipayManager = AlipayManager(this)
    /**
     * Set only by queryAccountBalance. onPayClick checks isInitialized before comparing the pay
     * amount against it.
     */
    private lateinit var balance: String
    /**
     * Last order number from an order-generate response. It is reported by notifyPaymentResult and
     * handed to ShopLotteryActivity.
     */
    var orderNo = ""
    private var addressId = ""

    /**
     * Recomputes the deduction once requestToPay has enabled the voucher. used = min(totalMoney,
     * maxDeduction), or 0 when the box is unchecked, and payAmount = total − used. Example: total
     * 100 with ceiling 20 gives used 20 and pay 80; total 30 with ceiling 50 gives used 30 and pay
     * 0.
     */
    private fun onVoucherToggled(button: CompoundButton, checked: Boolean) {
        if (voucherApplied) {
            val total = totalMoney.toBigDecimal()
            val voucher = maxDeduction.toBigDecimal()
            var used = if (total < voucher) total else voucher

            // Reads the checkbox itself rather than the checked argument; the listener fires after
            // the state has changed, so both agree.
            if (!binding.cbVoucher.isChecked) {
                used = BigDecimal("0") // 明确使用 BigDecimal 构造函数
            }

            // BigDecimal.toString keeps the scale, so "20.00" stays "20.00" in both the label and
            // the feeVoucher field.
            voucherAmount = used.toString()
            binding.tvVoucherAmount.text = "-¥$voucherAmount"

            val newPayAmount = total.subtract(used)
            payAmount = newPayAmount.toString()
            binding.tvPayAmount.text = payAmount
            binding.tvBottomPayAmount.text = payAmount
        }
        // Tracking runs whether or not the amounts were recomputed.
        if (checked) {
            RewardCodes.track("SH01030703", "2", "${mShopGoodsListBean.id}", "1")
        } else {
            RewardCodes.track("SH01030704", "2", "${mShopGoodsListBean.id}", "1")
        }
    }

    /**
     * Runs on a ThreadUtils worker from init. Both calls only enqueue requests, and the balance
     * query is made only in mode "1".
     */
    private fun loadPayInfo() {
        requestToPay()
        if (mode == "1") queryAccountBalance()

    }

    private fun setupUnused() {

    }

    /**
     * Binds each pay row. A tap stores the position and payType, then notifyDataSetChanged rebinds
     * every row so only the selected one shows the select icon.
     */
    private fun initRecyclerView() {
        binding.rvPayType.layoutManager = LinearLayoutManager(this)
        adapter.setLayoutAndListener(R.layout.item_verify_pay_select) { holder, position, item ->
            holder.setText(R.id.tv_name, item.title)
            // The icon is force-unwrapped; showPayMethods always supplies one.
            holder.setImageResource(R.id.icon_tu, item.icon!!)
            holder.getView<LinearLayout>(R.id.rl_item).setOnClickListener {
                // Position 0 becomes payType 1 (balance), 1 becomes 2 (WeChat) and 2 becomes 3
                // (Alipay).
                payType = position + 1
                selectedIndex = position
                adapter.notifyDataSetChanged()
                if (position == 0) {
                    RewardCodes.track("SH01030707", "2", "${mShopGoodsListBean.id}", "1")
                }
                if (position == 1) {
                    RewardCodes.track("SH01030708", "2", "${mShopGoodsListBean.id}", "1")
                }
                if (position == 2) {
                    RewardCodes.track("SH01030709", "2", "${mShopGoodsListBean.id}", "1")
                }
            }
            if (selectedIndex == position) {
                holder.setImageResource(R.id.icon_xuanze, R.mipmap.icon_btn_select)
            } else {
                holder.setImageResource(R.id.icon_xuanze, R.mipmap.icon_btn_normal)
            }
        }
        adapter.animationEnable = true
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvPayType.adapter = adapter
        // 确保在初始化时显示支付方式
        showPayMethods("0.0")  // 初始显示，实际值会在queryAccountBalance中更新
    }

    /**
     * Opens ReceivingAddressActivity with type "1". On RESULT_OK it copies the returned "address"
     * parcel into addressId and the four TextViews. Each field is force-unwrapped, so a picked
     * address lacking any of them throws.
     */
    private fun registerAddressResult() {
        // 初始化Launcher
        selectAddressResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val address = result.data?.getParcelableExtra<AddressListResult.Data>("address")
                MyLog.i(address.toString())
                address?.apply {
                    this@ShopLotteryOrderActivity.addressId = this.addressId!!
                    // submitOrder takes the address, name and phone from these TextViews, so what
                    // is shown here is what is sent.
                    binding.tvUsername.text = username!!
                    binding.tvPhone.text = phone!!
                    binding.tvAreaName.text = areaName!!
                    binding.tvAreaDetail.text = areaDetaile!!
                }
            }
        }
        binding.llAddress.setThrottledClickListener {
            // 使用Intent跳转
            val intent = Intent(this, ReceivingAddressActivity::class.java).putExtra("type", "1")
            selectAddressResultLauncher.launch(intent)
        }
    }

    /**
     * Hides the right icon, sets the title and makes back record tracking before finishing without
     * a result.
     */
    private fun initTitleBar() = with(binding) {
        titleBar.ivRight.visibility = View.GONE
        titleBar.tvTitle.text = "确认订单"
        titleBar.imgBack.setThrottledClickListener {
            RewardCodes.track("SH01030701", "2", "${mShopGoodsListBean.id}", "1")
            finish()
        }
    }

    /**
     * Runs from the scheduler 2 s after the WeChat success message and passes true to
     * finishWithResult.
     */
    private fun finishAfterPayDelay() {
        finishWithResult(true)
    }

    private fun initClickListeners() = with(binding) {
        // The agreement and pay handlers only act on clicks; the pay guard reads cbAgreement
        // directly.
        llViewAll.setThrottledClickListener(this@ShopLotteryOrderActivity::toggleViewAll)
        cbAgreement.setOnCheckedChangeListener { button, b ->
            onAgreementChecked(button, b)
        }
        tvAgreement.setThrottledClickListener {
            RewardCodes.track("SH01030712", "2", "${mShopGoodsListBean.id}", "1")
            val intent = Intent(this@ShopLotteryOrderActivity, WebActivity::class.java)
            // Opens WebActivity with WEB_TYPE 4 in the bundle.
            intent.putExtras(bundleOf("WEB_TYPE" to 4))
            startActivity(intent)
        }
        tvPay.setThrottledClickListener(this@ShopLotteryOrderActivity::onPayClick)
        clCoupon.setThrottledClickListener { openCouponCenter() }
    }

    /**
     * Guards run in this order: an empty srvPass, loaded amounts for mode "1" and "2", enough
     * coins in mode "2", then the ticked agreement. Mode "2" then forces payType 4 and submits
     * without a password. Otherwise balance payment needs the balance loaded, payAmount ≤ balance
     * and a pay password already set, and it submits only later from the password popup. WeChat
     * and Alipay submit at once with an empty password.
     */
    private fun onPayClick(it: View?) {
        // Any non-empty srvPass blocks payment, as the toast states.
        if (DeviceInfo.srvPass.isNotEmpty()) {
            Toaster.show("青少年模式下，不可以进行支付操作")
            return
        }

        // 检查电子凭证抵用数据是否已准备
        if (mode == "1" && payAmount.isEmpty()) {
            Toaster.show("总金额获取失败，请稍后重试！")
            return
        }

        // 检查金币数据是否已准备
        if (mode == "2" && payAmount.isEmpty()) {
            Toaster.show("总金币获取失败，请稍后重试！")
            return
        }
        if (mode == "2" && !coinEnough) {
            Toaster.show("当前金币不足！")
            return
        }

        if (!binding.cbAgreement.isChecked) {
            Toaster.show("请先阅读并同意《用户购买协议》")
            return
        }
        RewardCodes.track("SH01030713", "2", "${mShopGoodsListBean.id}", "1")
        if (mode == "2") {
            // 金币兑换，支付方式固定为 4
            payType = 4
            // Every caller passes "0" as despatch.
            submitOrder(
                payAmount,
                "0",
                binding.tvAreaDetail.text.toString(),
                binding.tvUsername.text.toString(),
                binding.tvPhone.text.toString(),
                ""
            )
        } else {
            when (payType) {
                1 -> {
                    if (!::balance.isInitialized) {
                        Toaster.show("余额获取失败，请稍后重试！")
                        return
                    }
                    val balanceValue: BigDecimal = balance.toBigDecimal()
                    val payAmountValue: BigDecimal = payAmount.toBigDecimal()
                    // compareTo ignores scale, so "50.00" against "50" gives 0 and is allowed;
                    // 80.00 against a balance of 50 gives 1 and is refused.
                    val comparison: Int = payAmountValue.compareTo(balanceValue)
                    if (comparison > 0) {
                        Toaster.show("余额不足")
                        return
                    }
                    // Without a stored pay password the user is sent to ModifyActivity to set one,
                    // and the popup is not shown.
                    if (DeviceInfo.mpayPass.isEmpty()) {
                        // 设置支付密码
                        val intent = Intent(this, ModifyActivity::class.java)
                        intent.putExtras(bundleOf("type" to "设置支付密码"))
                        startActivity(intent)
                        Toaster.show("请先设置支付密码")
                        return
                    }
                    show()
                }

                2, 3 -> {
                    submitOrder(
                        payAmount,
                        "0",
                        binding.tvAreaDetail.text.toString(),
                        binding.tvUsername.text.toString(),
                        binding.tvPhone.text.toString(),
                        ""
                    )
                }
            }
        }

    }

    /**
     * Opens the coupon center in select mode. No result is read back here.
     */
    private fun openCouponCenter() {
        val intent = Intent(this, CouponCenterActivity::class.java)
        intent.putExtras(bundleOf("showSelect" to true))
        startActivity(intent)
    }

    /**
     * The text, the llMore visibility and the arrow icon change together with the flag, and each
     * direction records its own tracking code.
     */
    private fun toggleViewAll(it: View?) {
        if (expanded) {
            RewardCodes.track("SH01030705", "2", "${mShopGoodsListBean.id}", "1")
            expanded = false
            binding.tvViewAll.text = "收起"
            binding.llMore.visibility = View.VISIBLE
            binding.ivArrow.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_top_arrow))
        } else {
            RewardCodes.track("SH01030706", "2", "${mShopGoodsListBean.id}", "1")
            expanded = true
            binding.tvViewAll.text = "查看全部"
            binding.llMore.visibility = View.GONE
            binding.ivArrow.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_bottom_arrow))
        }
    }

    /**
     * Only records tracking; the checkbox state itself is read at pay time.
     */
    private fun onAgreementChecked(button: CompoundButton, b: Boolean) {
        if (b) {
            RewardCodes.track("SH01030710", "2", "${mShopGoodsListBean.id}", "1")
        } else {
            RewardCodes.track("SH01030711", "2", "${mShopGoodsListBean.id}", "1")
        }
    }

    /**
     * Builds the password popup once, from init. show() and the wrong-password retry reuse this
     * instance, and their force-unwraps rely on this having run.
     */
    private fun SendMess() {
        paymentDialog = InputPwdPopup(this)
        paymentDialog!!.popup.setAnimStyle(R.style.dialog_anim)
        paymentDialog!!.setListener(object : InputPwdView.Listener {
            override fun finishPwd(pwd: String) {
                RewardCodes.track("SH0103071302", "2", "${mShopGoodsListBean.id}", "1")

                // The order is submitted 300 ms after the password is entered. The popup is
                // dismissed once submitOrder returns, which is when the request is enqueued, not
                // when the server answers.
                DeviceInfo.scheduler.schedule({
                    submitOrder(
                        payAmount,
                        "0",
                        binding.tvAreaDetail.text.toString(),
                        binding.tvUsername.text.toString(),
                        binding.tvPhone.text.toString(),
                        pwd
                    )
                    paymentDialog!!.dismiss()
                }, 300, TimeUnit.MILLISECONDS)
            }

            // Opens the pay-password screen and leaves the popup open behind it.
            override fun forgetPwd() {
                RewardCodes.track("SH0103071303", "2", "${mShopGoodsListBean.id}", "1")
                val intent = Intent(this@ShopLotteryOrderActivity, ModifyActivity::class.java)
                intent.putExtras(bundleOf("type" to "设置支付密码"))
                startActivity(intent)
            }

            override fun hide() {
                RewardCodes.track("SH0103071301", "2", "${mShopGoodsListBean.id}", "1")
                paymentDialog!!.dismiss()
            }
        })
    }

    /**
     * 通知支付结果
     *
     * @param payResCode 支付结果代码：1-成功，2-失败
     */
    private fun notifyPaymentResult(payResCode: Int) {
        // Reports a third-party payment outcome for the current orderNo, payType and
        // voucherAmount. Only a 200 reply to a success report (payResCode 1) finishes the screen,
        // with isAlipayWX true. A failure report leaves the screen open, non-200 replies only
        // toast, and onError is ignored.
        val bodyJson = JSONObject()
        bodyJson.put("userId", DeviceInfo.userId)
        bodyJson.put("orderNo", orderNo)
        bodyJson.put("type", 1)
        bodyJson.put("payType", payType)
        bodyJson.put("feeVoucher", voucherAmount)
        bodyJson.put("payResCode", payResCode)
        HttpClient.post("https://api.shop.example/app/lotteryOrder/backForPaySucc")
            .upJson(bodyJson.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                override fun onError(o: Call?, s: String) {

                }

                override fun onResponse(result: BasciBean) {
                    if (result.code == 200) {
                        if (payResCode == 1) {
                            finishWithResult(true)
                        }
                    } else {
                        Toaster.show(result.msg)
                        return
                    }
                }
            })

    }

    // 支付宝支付================================================================================================
    /**
     * 使用支付宝支付（订单号模式）
     */
    private fun payByAlipay(esoList: MutableList<ErshouShopOrders>) {
        // 创建支付订单
        val esoOrderStr = gson.toJson(esoList)
        // Serialising the list with Gson and reparsing it as a JSONArray makes "orders" nest as a
        // real JSON array rather than a quoted string. The other two order-generate builders use
        // the same step.
        val esoOrdersArray = JSONArray(esoOrderStr)
        // The body shape is shared by all four order-generate calls. Only paypass and the response
        // bean differ.
        val bodyJson = JSONObject()
        bodyJson.put("orders", esoOrdersArray)
        bodyJson.put("paypass", "")
        bodyJson.put("feeVoucher", voucherAmount)
        bodyJson.put("rulesId", lastDataId)
        bodyJson.put("type", "5")
        HttpClient.post("https://api.shop.example/app/lotteryOrder/otherOrderGenerate")
            .upJson(bodyJson.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<AliPayResult>(AliPayResult()) {
                override fun onError(o: Call?, s: String) {

                }

                // On 200 the order info and order number are force-unwrapped, so a reply without
                // data throws before the SDK starts.
                override fun onResponse(result: AliPayResult) {
                    if (result.code == 200) {
                        // 拉起支付宝
                        val orderInfo = result.data?.orderInfo!!
                        orderNo = result.data!!.orderNo!!
                        // The pay call is launched on the main dispatcher whatever thread this
                        // callback arrives on.
                        GlobalScope.launch(Dispatchers.Main) {
                            alipayManager.pay(orderInfo) { aliPayResult ->
                                when (aliPayResult) {
                                    // Success is reported with 1, which finishes the screen once
                                    // the server confirms; fail and cancel are reported with 2 and
                                    // the screen stays open.
                                    AlipayManager.AliPayResult.SUCCESS -> {
                                        notifyPaymentResult(1)
                                    }

                                    AlipayManager.AliPayResult.FAIL -> {
                                        Toaster.show("支付失败")
                                        notifyPaymentResult(2)
                                    }

                                    AlipayManager.AliPayResult.CANCEL -> {
                                        Toaster.show("支付取消")
                                        notifyPaymentResult(2)
                                    }
                                }
                            }
                        }
                    } else {
                        Toaster.show(result.msg)
                        return
                    }
                }
            })
    }

    /**
     * 使用余额支付
     *
     * @param esoList 订单列表
     * @param paypass 支付密码
     */
    private fun payByBalanceWithPassword(
        esoList: MutableList<ErshouShopOrders>, paypass: String
    ) {
        // 提交订单
        val esoOrderStr = gson.toJson(esoList)
        val esoOrdersArray = JSONArray(esoOrderStr)
        val bodyJson = JSONObject()
        bodyJson.put("orders", esoOrdersArray)
        bodyJson.put("paypass", paypass)
        bodyJson.put("feeVoucher", voucherAmount)
        bodyJson.put("rulesId", lastDataId)
        bodyJson.put("type", "5")
        HttpClient.post("https://api.shop.example/app/lotteryOrder/otherOrderGenerate")
            .upJson(bodyJson.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<BlindBoxSuccessBean>(BlindBoxSuccessBean()) {
                override fun onError(o: Call?, s: String) {

                }

                // A non-200 reply whose message contains the wrong-password text offers a confirm
                // dialog. "重试" reopens the same password popup, and "忘记密码" opens ModifyActivity
                // through TUICore by name. Any other failure only toasts.
                override fun onResponse(result: BlindBoxSuccessBean) {
                    if (result.code != 200) {
                        if (result.msg!!.contains("支付密码有误，请重新输入")) {
                            XPopup.Builder(this@ShopLotteryOrderActivity).asConfirm(
                                "",
                                "支付密码错误，请重试",
                                "忘记密码",
                                "重试",
                                {
                                    paymentDialog!!.show()
                                },
                                {
                                    TUICore.startActivity("ModifyActivity", bundleOf("type" to "设置支付密码"))
                                },
                                false
                            ).show()
                            return
                        }
                        Toaster.show(result.msg)
                        return
                    }
                    val data = result.data
                    if (!data.isNullOrEmpty()) {
                        // With one order sent, the loop normally runs once. If several come back,
                        // the last orderNo wins.
                        for (i in data.indices) {
                            orderNo = data[i].orderNo!!
                        }
                        showDialog()
                        // Passes false, so ShopLotteryActivity.awaiting is false, unlike the true
                        // passed after a confirmed third-party payment.
                        finishWithResult(false)
                    } else {
                        Toaster.show("获取订单号失败，请稍后重试")
                    }
                }

            })
    }

    /**
     * 提交无需支付密码的订单
     *
     * @param esoList 订单列表
     */
    private fun createOrderNoPassword(
        esoList: MutableList<ErshouShopOrders>
    ) {
        // 提交订单
        val esoOrderStr = gson.toJson(esoList)
        val esoOrdersArray = JSONArray(esoOrderStr)
        val bodyJson = JSONObject()
        bodyJson.put("orders", esoOrdersArray)
        bodyJson.put("paypass", "")
        bodyJson.put("feeVoucher", voucherAmount)
        bodyJson.put("rulesId", lastDataId)
        bodyJson.put("type", "5")
        HttpClient.post("https://api.shop.example/app/lotteryOrder/otherOrderGenerate")
            .upJson(bodyJson.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<BlindBoxSuccessBean>(BlindBoxSuccessBean()) {
                override fun onError(o: Call?, s: String) {

                }

                // Used for coin mode and for WeChat or Alipay when payAmount is exactly zero, for
                // example when the voucher covers the whole total. It handles responses like the
                // balance path, without the password retry.
                override fun onResponse(result: BlindBoxSuccessBean) {
                    if (result.code != 200) {
                        Toaster.show(result.msg)
                        return
                    }
                    val data = result.data
                    if (!data.isNullOrEmpty()) {
                        for (i in data.indices) {
                            orderNo = data[i].orderNo!!
                        }
                        showDialog()
                        finishWithResult(false)
                    } else {
                        Toaster.show("获取订单号失败，请稍后重试")
                    }
                }

            })
    }

    /**
     * 使用微信支付
     *
     * @param esoList 订单列表
     */
    private fun payByWeChat(
        esoList: MutableList<ErshouShopOrders>
    ) {
        // The check runs before any order is generated, so no server order is created on a device
        // that cannot launch WeChat.
        if (!isWeChatInstalled(this)) {
            Toaster.show("未安装微信")
            return
        }
        // 提交订单
        val esoOrderStr = gson.toJson(esoList)
        val esoOrdersArray = JSONArray(esoOrderStr)
        val bodyJson = JSONObject()
        bodyJson.put("orders", esoOrdersArray)
        bodyJson.put("paypass", "")
        bodyJson.put("feeVoucher", voucherAmount)
        bodyJson.put("rulesId", lastDataId)
        bodyJson.put("type", "5")
        HttpClient.post("https://api.shop.example/app/lotteryOrder/otherOrderGenerate")
            .upJson(bodyJson.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<WxPayResult>(WxPayResult()) {
                override fun onError(o: Call?, s: String) {

                }

                override fun onResponse(result: WxPayResult) {
                    if (result.code != 200) {
                        Toaster.show(result.msg)
                        return
                    }
                    // Every signing field except the order number is force-unwrapped, so a missing
                    // one throws before sendWeChatPay runs. The payment result arrives later
                    // through onEventBusCome.
                    orderNo = result.data?.orderNo!!
                    val appId = result.data!!.appId!!
                    val partnerId = result.data!!.partnerId!!
                    val prepayId = result.data!!.prepayId!!
                    val nonceStr = result.data!!.nonceStr!!
                    val timeStamp = result.data!!.timeStamp!!
                    val sign = result.data!!.sign!!
                    val payOrderNo = result.data!!.orderNo
                    val packageValue = result.data!!.packageValue!!
                    // 拉起微信
                    sendWeChatPay(
                        this@ShopLotteryOrderActivity,
                        partnerId,
                        nonceStr,
                        sign,
                        timeStamp,
                        packageValue,
                        appId,
                        prepayId,
                        payOrderNo
                    )

                }

            })
    }

    /**
     * 查询账户余额
     */
    private fun queryAccountBalance() {
        val bodyJson = JSONObject()
        bodyJson.put("userid", DeviceInfo.userId)
        HttpClient.post("https://api.shop.example/app/myAsset/accountBalance")
            .upJson(bodyJson.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<AccountBalanceResult>(AccountBalanceResult()) {
                override fun onError(o: Call?, s: String) {

                }

                // Non-200 replies toast and leave balance uninitialised, so a later balance
                // payment is refused with the "余额获取失败" toast.
                override fun onResponse(result: AccountBalanceResult) {
                    if (result.code != 200) {
                        Toaster.show(result.msg)
                        return
                    }
                    // formatPlainDecimal turns the value into the string used both in the row
                    // label and in the toBigDecimal comparison in onPayClick.
                    balance = result.data?.balanceMoney!!.formatPlainDecimal()

                    showPayMethods(balance)

                }

            })
    }

    /**
     * Clears and refills the three rows each time, so repeated calls never duplicate them. Only
     * the balance label changes between calls.
     */
    fun showPayMethods(balance: String) {
        payMethods.clear()
        payMethods.add(
            SupermarketTab1.Data(
                R.mipmap.icon_confirm_order_balance, "余额（${balance}元）"
            )
        )
        payMethods.add(
            SupermarketTab1.Data(
                R.mipmap.icon_confirm_order_wx, "微信"
            )
        )
        payMethods.add(
            SupermarketTab1.Data(
                R.mipmap.icon_confirm_order_alipay, "支付宝"
            )
        )
        adapter.submitList(payMethods)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        with(ImmersionBar.with(this, false)) {
            titleBarMarginTop(binding.titleBar.clTitleBar)
            init()
        }
    }

    /**
     * Returning true lets onEventBusCome receive the payment messages.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Wraps a single order and dispatches on payType. For WeChat and Alipay it compares payAmount
     * with zero through compareTo, so "0.00" counts as zero and goes to createOrderNoPassword,
     * while "0.01" goes to the payment SDK. Balance always goes through the password request, and
     * coin mode always through the no-password request.
     */
    fun submitOrder(
        payMoeny: String, despatch: String, address: String, shouname: String, shouphone: String, paypass: String
    ) {
        val esoList = mutableListOf<ErshouShopOrders>()
        esoList.add(
            ErshouShopOrders(
                "${mShopGoodsListBean.id}",
                chouSize,
                "",
                DeviceInfo.userId,
                payType,
                payMoeny,
                despatch,
                address,
                shouname,
                shouphone
            ),
        )
        // The amount is taken from the payAmount field, not from payMoeny; every caller passes
        // payAmount for both.
        val amount: BigDecimal = payAmount.toBigDecimal()
        val comparison: Int = amount.compareTo(BigDecimal("0"))
        when (this.payType) {
            1 -> {
                payByBalanceWithPassword(esoList, paypass)
            }

            2 -> {
                if (comparison == 0) {
                    createOrderNoPassword(esoList)
                } else {
                    payByWeChat(esoList)
                }
            }

            3 -> {
                if (comparison == 0) {
                    createOrderNoPassword(esoList)
                } else {
                    payByAlipay(esoList)
                }
            }

            4 -> {
                createOrderNoPassword(esoList)
            }
        }
    }

    /**
     * Copies the extras into fields, then strips them from a copy of the Intent and clears the
     * activity's intent. Later code must use the fields, not getIntent(). A missing
     * shopGoodsListBean extra throws here.
     */
    override fun init() {
        if (intent != null) {
            mode = intent.getStringExtra("mode") ?: ""
            chouSize = intent.getIntExtra("chouSize", 0)
            totalMoney = intent.getStringExtra("money") ?: "0"
            mShopGoodsListBean = intent.getParcelableExtra<ShopGoodsListBean>("shopGoodsListBean")!!
            lastDataId = intent.getIntExtra("lastDataId", 0)
            setIntent(Intent(intent))
            intent.removeExtra("mode")
            intent.removeExtra("chouSize")
            intent.removeExtra("money")
            intent.removeExtra("shopGoodsListBean")
            intent.removeExtra("lastDataId")
            setIntent(null)
            System.gc()
            RewardCodes.track("02030101", "1", "${mShopGoodsListBean.id}", "1")
        }
        // 金币模式下隐藏支付方式
        if (mode.isNotEmpty() && mode == "2") {
            binding.llPayType.visibility = View.GONE
        } else {
            binding.llPayType.visibility = View.VISIBLE
        }
        // 首次进入时默认不勾选协议
        if (deserialize<Boolean>("FirstBlindBox", true)) {
            binding.cbAgreement.isChecked = false
            serialize("FirstBlindBox" to false)
        } else {
            binding.cbAgreement.isChecked = true
        }
        Glide.with(this).load(R.mipmap.shop_lottery_order)
            .error(R.mipmap.icon_reward_box).into(binding.ivGoods)
        // Setup order matters. The adapter is attached before any showPayMethods call, the popup
        // exists before show() can run, and the voucher listener is added after the checkbox's
        // initial state.
        initTitleBar()
        registerAddressResult()
        setupUnused()
        initRecyclerView()
        SendMess()
        initClickListeners()
        binding.cbVoucher.setOnCheckedChangeListener { button, checked ->
            onVoucherToggled(button, checked)
        }
        // Network setup is started last, after the views and listeners are ready.
        ThreadUtils.execute { loadPayInfo() }
    }

    /**
     * Code 12303291 is handled as WeChat success: it shows the dialog, schedules finishing after 2
     * s and reports success, whose 200 reply may finish the screen first. Code 13421772 reports
     * failure with 2.
     */
    override fun onEventBusCome(event: ActionMessage<*>) {
        when (event.code) {
            12303291 -> {
                showDialog()
                DeviceInfo.scheduler.schedule({
                    finishAfterPayDelay()
                }, 2000, TimeUnit.MILLISECONDS)
                notifyPaymentResult(1)
                Toaster.show("微信支付成功")
            }

            13421772 -> notifyPaymentResult(2)
        }
    }

    /**
     * Writes drawing, awaiting and orderNo into ShopLotteryActivity's static fields before
     * finishing. It can be reached from several paths, and each writes the same values.
     */
    fun finishWithResult(isAlipayWX: Boolean) {
        ShopLotteryActivity.drawing = true
        ShopLotteryActivity.awaiting = isAlipayWX
        ShopLotteryActivity.orderNo = orderNo
        finish()
    }

    /**
     * Records tracking, then shows the popup built by SendMess.
     */
    fun show() {
        RewardCodes.track("0203010101", "1", "${mShopGoodsListBean.id}", "1")

        paymentDialog!!.show()
    }

    /**
     * Sends the mode, price and goods id. On 200 only mode "1" updates the screen, with the total,
     * the count, the voucher branch and the pay amount labels. Example: totalMoney "100" with
     * voucher "20" and the box ticked gives "-¥20" and 80; unticked gives "-¥0" and 100. Other
     * modes return before payAmount is set.
     */
    fun requestToPay() {
        val bodyJson = JSONObject()
        bodyJson.put("userId", DeviceInfo.userId)
        bodyJson.put("mode", mode)
        bodyJson.put("chargeMoney", mShopGoodsListBean.price)
        bodyJson.put("goodsId", mShopGoodsListBean.id.toString())
        HttpClient.post("https://api.shop.example/app/convertMall/toPay")
            .upJson(bodyJson.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<RewardToPayBean>(RewardToPayBean()) {
                override fun onError(o: Call?, s: String) {
                    MyLog.d("imss","sb")
                }

                override fun onResponse(result: RewardToPayBean) {
                    if (result.code == 200) {
                        if (mode != "1") return
                        // The string total is shadowed inside the voucher branch by a BigDecimal
                        // of the same name.
                        val total = totalMoney
                        binding.tvPriceLabel.text = "总价/${total.formatPlainDecimal()}"
                        binding.tvPrice.text = "$total"
                        binding.tvCount.text = "共 $goodsCount 件"

                        // voucherFlag is force-unwrapped; any value other than "Y" takes the
                        // no-voucher branch.
                        if (result.data?.voucherFlag!! == "Y"){
                            voucherApplied = true
                            totalMoney = total
                            maxDeduction = result.data!!.voucher!!

                            // 计算可抵扣金额
                            val total = totalMoney.toBigDecimal()
                            val voucher = maxDeduction.toBigDecimal()
                            var used = if (total < voucher) total else voucher

                            // The checkbox is read when the reply arrives, so a toggle made before
                            // loading finished is honoured.
                            if (!binding.cbVoucher.isChecked) {
                                used = BigDecimal("0") // 明确使用 BigDecimal 构造函数
                            }

                            voucherAmount = used.toString()
                            binding.tvVoucherAmount.text = "-¥$voucherAmount"

                            val newPayAmount = total.subtract(used)
                            payAmount = newPayAmount.toString()
                            // Shows the server's voucher ceiling, not the amount actually
                            // deducted.
                            binding.tvVoucherTotal.text = "(总计${result.data!!.voucher}元)"
                        }else{
                            voucherApplied = false
                            voucherAmount = "0"
                            binding.tvVoucherAmount.text = "-¥0.00"
                            binding.tvVoucherTotal.text = "(总计0元)"
                            // Without a voucher, payAmount is the total string as received, with
                            // its original formatting.
                            payAmount = total

                        }
                        binding.tvUnit.text = "元"
                        binding.tvPayAmount.text = payAmount
                        binding.tvBottomPayAmount.text = payAmount
                        binding.tvDescribe.text = result.data?.describe
                    }
                }

            })
    }
}
