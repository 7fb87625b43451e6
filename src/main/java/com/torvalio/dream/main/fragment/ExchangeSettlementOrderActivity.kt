/*
 * Runs a checkout screen for buying or exchanging a single goods item. It reads the item from the
 * launching intent and shows price, postage, voucher deduction and postage tickets. It then
 * submits the order through balance with a password, WeChat, Alipay or a zero-amount request. In
 * mode "1", three requests (balance, ticket count, charge info) fill in the money figures, while
 * mode "2" prices the item in gold coins and submits without a method choice. goodsCount, postage,
 * selectedTickets, the voucher fields and payAmount are shared state, and refreshPrice recomputes
 * payAmount from them after each change of count, address or tickets. Every submit path posts the
 * same order body and reaches jumpAfterPay on success, either directly or through the WeChat event
 * or the Alipay result.
 */
package com.torvalio.dream.main.fragment

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.Alipay.AlipayManager
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.payment.InputPwdPopup
import com.app.apackage.utils.payment.InputPwdView
import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.serialize.intent.openActivity
import com.drake.serialize.serialize.deserialize
import com.drake.serialize.serialize.serialize
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.AccountBalanceResult
import com.torvalio.dream.data.AddressListResult
import com.torvalio.dream.data.AliPayResult
import com.torvalio.dream.data.BasciBean
import com.torvalio.dream.data.DefaultAddressResult
import com.torvalio.dream.data.ErshouShopOrders
import com.torvalio.dream.data.RewardToPayBean
import com.torvalio.dream.data.ShopSuccessBean
import com.torvalio.dream.data.SupermarketTab1
import com.torvalio.dream.data.TicketCountBean
import com.torvalio.dream.data.Tickets
import com.torvalio.dream.data.WxPayResult
import com.torvalio.dream.mine.address.ReceivingAddressActivity
import com.torvalio.dream.mine.discounts.CouponCenterActivity
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.setup.ModifyActivity
import com.torvalio.dream.mine.ticket.MyTicketListActivity
import com.torvalio.dream.mine.web.WebActivity
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActionMessage
import unnamed.ActivityExchangeSettlementOrderBinding
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.ExchangeResult
import unnamed.HttpClient
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.ThreadUtils
import unnamed.formatPlainDecimal

import unnamed.isWeChatInstalled
import unnamed.sendWeChatPay
import unnamed.setThrottledClickListener

/**
 * Expects the launching intent to carry a non-null "shopGoodsListBean" parcelable. init
 * force-unwraps it and nearly every handler reads goodsBean, so the screen cannot start without
 * it.
 */
class ExchangeSettlementOrderActivity : BaseActivity<ActivityExchangeSettlementOrderBinding>() {
    private var payDialog: InputPwdPopup? = null
    private lateinit var selectAddressResultLauncher: ActivityResultLauncher<Intent>
    private var maxStock = 0//当前最大库存
    private var voucherEnabled = false//积分是否可用
    private var couponCount = 0//优惠券数量
    private var postage = 0//邮费
    private lateinit var goodsBean: ShopGoodsListBean
    private var selectedPosition = 0
    private var goodsCount = 1//商品数量
    /**
     * True while the detail section is collapsed. The view-all click flips it together with the
     * label text, the arrow icon and llDetail visibility.
     */
    private var isshow = true
    /**
     * Read from the "mode" extra. "1" loads balance, tickets and charge info and prices in yuan.
     * "2" prices in gold coins, hides the pay methods and submits with payType 4. refreshPrice
     * treats any value other than "1" like "2".
     */
    private var mode = ""
    /**
     * Public so jumpAfterPay can copy it into ExchangeResult. Values 1, 2 and 3 each pick a
     * finishing route, and any other value makes jumpAfterPay do nothing.
     */
    var jumpType = 1
    private var feeVoucher = "0"//使用积分数量
    private var balance = "0"//总钱数
    private var voucherLimit = "0"//积分上限
    private var payAmount = ""//通过积分后需要支付的金额
    /**
     * Copy of the goods' exemPostage flag. "Y" hides the ticket row, blocks the ticket picker and
     * leaves postage out of both refreshPrice and loadChargeInfo.
     */
    private var exemPostage = ""
    /**
     * 4 is also used; only the pay click in mode "2" sets it, and it routes submitOrder to the
     * zero-pay request.
     */
    var payType = 1 //1-余额 2-微信 3-支付宝
    /**
     * Comma-joined ids of selectedTickets, rebuilt at the start of each submitOrder and sent by
     * all four submit requests.
     */
    private var ticketRecordIds = ""
    /**
     * Postage tickets returned by MyTicketListActivity. Their count times postage becomes
     * ticketDiscount in refreshPrice, and ivMinus drops one when goodsCount falls below the list
     * size.
     */
    private var selectedTickets = mutableListOf<Tickets>()
    /**
     * In mode "1", refreshPrice sets this to postage times goodsCount minus ticketDiscount.
     * loadChargeInfo sets it to a single unit's postage.
     */
    var totalPostage = BigDecimal.ZERO
    /**
     * Postage covered by tickets, computed as postage × ticket count. In mode "1" it is added to
     * the voucher amount for the discount label but not subtracted again from payAmount.
     */
    var ticketDiscount = BigDecimal.ZERO
    var payAdapter = QuickListAdapter<SupermarketTab1.Data>()
    val payList = arrayListOf<SupermarketTab1.Data>()
    var gson = Gson();
    /**
     * Constructed with this activity as the object is created; only submitOrderAlipay uses it.
     */
    private val alipayManager: AlipayManager = AlipayManager(this)
    /**
     * Order number from the WeChat or Alipay response. submitPayResult sends it back to the server
     * when a payment fails or is canceled.
     */
    var orderNo = ""
    /**
     * Empty means no address is chosen. setAddressVisible(false) clears it, and both the pay click
     * and the ticket row refuse to continue for goodsType "1" while it is empty.
     */
    private var addressId = ""
    /**
     * Formatted balance from loadAccountBalance. It stays "0" until that reply arrives, so before
     * then a balance payment of any positive amount is refused as insufficient.
     */
    private var accountBalanceText = "0"

    /**
     * Gives the title bar a top margin the height of the status bar, then applies the ImmersionBar
     * settings.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar: ImmersionBar = ImmersionBar.with(
            this@ExchangeSettlementOrderActivity,
            false
        )
        bar.titleBarMarginTop(binding.includeTitle.titleBar)
        bar.init()
    }

    /**
     * Must stay true, because onEventBusCome is the only way the WeChat payment result reaches
     * this screen.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Order matters here. goodsBean and mode must be read from the intent before the view setup
     * below uses them, and SendMess must create payDialog before the pay button can call show.
     */
    override fun init() {
        intent?.apply {
            // Inside apply, both intent and getIntent() refer to the activity's current intent,
            // and the three extras are read exactly once.
            jumpType = intent.getIntExtra("JumpType", 1)
            mode = getIntent().getStringExtra("mode") ?: ""
            goodsBean = getIntent().getParcelableExtra("shopGoodsListBean")!!
            // Swaps in a copy of the intent, strips the three extras from that copy and then
            // clears it. After this block the activity holds no intent, and these values live only
            // in the fields.
            setIntent(Intent(getIntent()))
            getIntent().removeExtra("JumpType")
            getIntent().removeExtra("mode")
            getIntent().removeExtra("shopGoodsListBean")
            setIntent(null)
            System.gc()
            // Example: a residue count of 5 sets maxStock to 5 and stores 4 as remaining, which
            // accounts for the one unit goodsCount starts with.
            maxStock = goodsBean.resideueCount!!
            goodsBean.resideueCount = maxStock - 1
            exemPostage = goodsBean.exemPostage!!
            // Free-postage goods have no use for postage tickets, so the ticket row is hidden.
            if (exemPostage == "Y") {
                binding.clYouquan.visibility = View.GONE
            }
            RewardCodes.track("020201", "1", goodsBean.id.toString(), "1")
        }
        binding.llContent.visibility = View.VISIBLE
        // Only mode "2" hides the pay method list; every other mode shows it.
        if (mode.isNotEmpty() && mode == "2") {
            binding.llPayMethod.visibility = View.GONE
        } else {
            binding.llPayMethod.visibility = View.VISIBLE
        }
        binding.llBottom.visibility = View.VISIBLE
        // On the very first visit the agreement box starts unchecked and the flag is saved as
        // false. Every later visit starts with the box checked.
        val guige = deserialize<Boolean>("FirstExchange", true)
        if (guige) {
            binding.cbAgreement.setChecked(false)
            serialize("FirstExchange" to false)
        } else {
            binding.cbAgreement.setChecked(true)
        }
        initTitleBar() //titile
        loadGoodsInfo() // 渲染商品
        initAddressPicker()  //地址
        initPayList() //支付列表
        // Creates the password popup that the balance payment path opens.
        SendMess()
        bindClickListeners() //同意协议，支付
        // Recomputes the voucher deduction when the box is toggled, but only after loadChargeInfo
        // has enabled vouchers. The deduction is min(balance, voucherLimit), or 0 when unchecked.
        // Example: balance 36 and limit 20 deduct 20 and leave 16 to pay; balance 12 deducts 12
        // and leaves 0.
        binding.cbVoucher.setOnCheckedChangeListener { _, isChecked ->
            if (voucherEnabled) {
                var a = BigDecimal(balance)
                var b = BigDecimal(voucherLimit)
                if (a < b) {
                    b = a
                }
                if (!binding.cbVoucher.isChecked()) {
                    b = BigDecimal("0")
                }
                feeVoucher = b.toString()
                // In mode "1" the discount label also adds ticketDiscount, so 20 of voucher plus
                // 12 of tickets shows -¥32. payAmount subtracts only the voucher, because
                // refreshPrice already took the ticket postage out of balance.
                var persent = if (mode == "1") {
                    b.add(ticketDiscount).toString()
                } else {
                    feeVoucher
                }
                binding.tvDiscount.setText("-¥" + persent)
                payAmount = a.subtract(b).toString()
                binding.tvActualPay.setText(payAmount)
                binding.tvBottomPay.setText(payAmount)
            }
            if (isChecked) {
                RewardCodes.track("SH01020305", "2", goodsBean.id.toString(), "1")
            } else {
                RewardCodes.track("SH01020306", "2", goodsBean.id.toString(), "1")
            }
        }
        // Only goodsType "1" needs a delivery address. For it the default address is fetched,
        // which in turn sets postage and reprices.
        if (goodsBean.goodsType == "1") {
            binding.llAddress.visibility = View.VISIBLE
            loadDefaultAddress()
        } else {
            binding.llAddress.visibility = View.GONE
        }
        // Runs on ThreadUtils after a 150 ms pause. In mode "1" it issues the balance,
        // ticket-count and charge-info requests, whose callbacks write the views.
        ThreadUtils.execute {
            SystemClock.sleep(150)
            if (mode == "1") {
                loadAccountBalance()
                loadTicketCount()  //我的优惠券
                loadChargeInfo()
            }
        }

    }

    /**
     * Fetches the wallet balance. On 200 it is formatted into accountBalanceText, which the
     * balance-payment check compares against, and the pay list is rebuilt to show it. Other codes
     * only toast, and transport errors are ignored.
     */
    private fun loadAccountBalance() {
        val p = JSONObject()
        p.put("userid", DeviceInfo.meUserid)
        HttpClient.postString("https://api.shop.example/app/myAsset/accountBalance")
            .content(p.toString()).json().build().execute(
                object : BeanCallback<AccountBalanceResult>(AccountBalanceResult()) {
                    override fun onResponse(result: AccountBalanceResult) {
                        when (result.code) {
                            200 -> {
                                // balanceMoney is force-unwrapped, so a 200 reply with no data or
                                // no balance throws here.
                                accountBalanceText = formatPlainDecimal(result.data?.balanceMoney!!)
                                loadPayMethods(accountBalanceText)
                            }

                            else -> {
                                Toaster.show(result.msg)
                            }
                        }
                    }

                    override fun onError(error: Call, message: String) {
                    }
                })
    }

    /**
     * Loads the user's default address. A 200 reply with data fills the address views, sets
     * addressId and postage, and reprices. A 200 reply with null data, or any other code, hides
     * the block and clears addressId, so payment for goodsType "1" stays blocked until an address
     * is picked.
     */
    private fun loadDefaultAddress() {
        val p = JSONObject()
        p.put("userid", DeviceInfo.meUserid)
        HttpClient.postString("https://api.shop.example/app/myManage/selectMoAddress")
            .content(p.toString()).json().build().execute(object :
            BeanCallback<DefaultAddressResult>(DefaultAddressResult()) {
            override fun onResponse(result: DefaultAddressResult) {
                val code = result.code
                val data = result.data
                when (code) {
                    200 -> {
                        if (data != null) {
                            // 更新地址UI
                            addressId = data.addressId!!
                            binding.tvName.setText(data.username!!)
                            binding.tvPhone.setText(data.phone!!)
                            binding.tvArea.setText(data.areaName!!)
                            binding.tvAddressDetail.setText(data.areaDetaile!!)
                            postage = data.postage!!
                            if (goodsBean.exemPostage.equals("Y", false)) {
                                binding.tvPostage.setText("包邮")
                            } else {
                                binding.tvPostage.setText("￥ " + postage)
                            }
                            // refreshPrice runs before the block is shown, and in mode "1" it
                            // overwrites the postage label just set with postage × goodsCount.
                            refreshPrice()
                            setAddressVisible(true)
                        } else {
                            setAddressVisible(false)
                        }
                    }

                    else -> {
                        setAddressVisible(false)
                        Toaster.show(result.msg)
                    }
                }
            }

            override fun onError(error: Call, message: String) {
            }
        })

    }

    /**
     * Hiding also clears addressId and the four texts that submitOrder reads for the order's
     * address, name and phone.
     */
    fun setAddressVisible(isShow: Boolean) {
        if (isShow) {
            binding.llAddressInfo.visibility = View.VISIBLE
            binding.llNoAddress.visibility = View.GONE
        } else {
            binding.llAddressInfo.visibility = View.GONE
            binding.llNoAddress.visibility = View.VISIBLE
            addressId = ""
            binding.tvName.setText("")
            binding.tvPhone.setText("")
            binding.tvArea.setText("")
            binding.tvAddressDetail.setText("")
        }
    }

    /**
     * Opens the password popup. payDialog is created by SendMess during init, and the balance
     * branch of the pay click is the only caller here.
     */
    fun show() {
        RewardCodes.track("02020101", "1", goodsBean.id.toString(), "1")
        payDialog!!.show()
    }

    /**
     * Drops one ticket after the count went down; callers must ensure the list is non-empty, since
     * get(0) throws otherwise. It walks the list in order and keeps the index of the last ticket
     * whose end time is later than the first ticket's, and if none is later the first ticket is
     * removed. Example: end times 5, 9, 7 give index 2, so the third ticket goes and the label
     * shows 2.
     */
    fun removeExpiredTicket() {
        var firstEndTime = selectedTickets.get(0).endTime!!
        var firstTime = parseEndTime(firstEndTime)
        var count = 0
        var index = 0
        selectedTickets.map { ticket ->
            count++
            var time = parseEndTime(ticket.endTime!!)
            if (time > firstTime) {
                index = count - 1

            }
        }
        selectedTickets.removeAt(index)
        var size = selectedTickets.size
        binding.tvTicketSelected.setText("已选" + size + "张")
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default locale and time zone into epoch milliseconds. A
     * string in any other form makes parse throw ParseException.
     */
    fun parseEndTime(endTime: String): Long {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val parse = df.parse(endTime)
        return parse.time
    }

    private fun initTitleBar() {
        binding.includeTitle.tvRight.visibility = View.GONE
        binding.includeTitle.tvTitle.setText("确认订单")
        // Back leaves the screen without submitting anything.
        binding.includeTitle.imgBack.setThrottledClickListener {
            RewardCodes.track("SH01020301", "2", goodsBean.id.toString(), "1")
            finish()
        }
    }

    private fun bindClickListeners() {
        binding.llViewAll.setThrottledClickListener {
            if (isshow) {
                RewardCodes.track("SH01020307", "2", goodsBean.id.toString(), "1")
                isshow = false
                binding.tvViewAll.setText("收起")
                binding.llDetail.visibility = View.VISIBLE
                binding.ivArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.icon_top_arrow
                    )
                )
            } else {
                RewardCodes.track("SH01020308", "2", goodsBean.id.toString(), "1")
                isshow = true
                binding.tvViewAll.setText("查看全部")
                binding.llDetail.visibility = View.GONE
                binding.ivArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.icon_bottom_arrow
                    )
                )

            }
        }
        binding.tvAgreement.setThrottledClickListener {
            RewardCodes.track("SH01020314", "2", goodsBean.id.toString(), "1")
            val intent = Intent(this, WebActivity::class.java).apply {
                putExtra("WEB_TYPE", 4)
            }
            startActivity(intent)
        }
        // Adds one unit, capped at maxStock. Example: with maxStock 3, a count of 3 becomes 4,
        // exceeds the stock, shows a toast and falls back to 3, and resideueCount then reads 0.
        binding.ivAdd.setOnClickListener {
            RewardCodes.track("SH01020303", "2", goodsBean.id.toString(), "1")
            if (maxStock <= 0) {
                Toaster.show("当前库存不足，请选择其他商品")
                return@setOnClickListener
            }
            goodsCount++
            if (goodsCount > maxStock) {
                Toaster.show("不能超过当前最大商品数量")
                goodsCount--
            }
            goodsBean.resideueCount = maxStock - goodsCount
            refreshPrice()
        }

        // Keeps goodsCount at 1 or more. When the count drops below the number of selected
        // tickets, one ticket is removed so the ticket count does not exceed the unit count.
        // Example: 3 tickets and count 3 become count 2, and removeExpiredTicket leaves 2 tickets.
        binding.ivMinus.setOnClickListener {
            RewardCodes.track("SH01020304", "2", goodsBean.id.toString(), "1")
            if (maxStock <= 0) {
                Toaster.show("当前库存不足，请选择其他商品")
                return@setOnClickListener
            }
            if (goodsCount < 2) {
                Toaster.show("商品数量不能少于 1")
                return@setOnClickListener
            }
            goodsCount--
            goodsBean.resideueCount = maxStock - goodsCount
            // 删除优惠券
            if (selectedTickets.isNotEmpty() && goodsCount < selectedTickets.size) {
               removeExpiredTicket()
            }
            refreshPrice()
        }
        binding.cbAgreement.setOnCheckedChangeListener { _, ischeck ->
            if (ischeck) {
                RewardCodes.track("SH01020312", "2", goodsBean.id.toString(), "1")
            } else {
                RewardCodes.track("SH01020313", "2", goodsBean.id.toString(), "1")
            }
        }
        // Checks run in this order: srvPass, the agreement box, then an address for goodsType "1".
        // Mode "2" then submits with payType 4. Otherwise an empty payAmount (prices not yet
        // computed) stops the click, balance payments must fit accountBalanceText and go through
        // the password popup, and WeChat or Alipay submit at once with an empty password.
        binding.tvPay.setThrottledClickListener {
            RewardCodes.track("SH01020315", "2", goodsBean.id.toString(), "1")
            if (DeviceInfo.srvPass.isNotEmpty()) {
                Toaster.show("青少年模式下，不可以进行支付操作")
                return@setThrottledClickListener
            }
            if (!binding.cbAgreement.isChecked) {
                Toaster.show("请先阅读并同意《用户购买协议》")
                return@setThrottledClickListener
            }
            if (goodsBean.goodsType == "1") {
                if (addressId.isEmpty()) {
                    Toaster.show("请选择收货地址")
                    return@setThrottledClickListener
                }
            }
            if (mode == "2") {
                payType = 4
                submitOrder(
                    payAmount,
                    "0",
                    "" + binding.tvArea.text + binding.tvAddressDetail.text,
                    binding.tvName.getText().toString(),
                    binding.tvPhone.getText().toString(),
                    ""
                )
            } else {
                if (payAmount.isEmpty()) {
                    return@setThrottledClickListener
                }
                when (payType) {
                    1 -> {
                        // Example: accountBalanceText 50.00 with payAmount 60 shows the shortage
                        // toast, while 50.00 with 50 passes, since only a strictly larger amount
                        // is refused.
                        var bigDecimal = BigDecimal(accountBalanceText)
                        var a = BigDecimal(payAmount)
                        if (a > bigDecimal) {
                            Toaster.show("余额不足")
                            return@setThrottledClickListener
                        }
                        show()
                    }

                    2, 3 -> {
                        submitOrder(
                            payAmount,
                            "0",
                            "" + binding.tvArea.text + binding.tvAddressDetail.text,
                            binding.tvName.getText().toString(),
                            binding.tvPhone.getText().toString(),
                            ""
                        )
                    }
                }
            }
        }
        // The coupon row only opens the coupon center in select mode; nothing here reads a result
        // from it.
        binding.clCoupon.setThrottledClickListener {
            val intent = Intent(this, CouponCenterActivity::class.java).apply {
                putExtra("showSelect", true)
            }
            startActivity(intent)
        }
        // Opens the postage ticket picker with the current tickets and goodsCount under request
        // code 2000, which onActivityResult matches. It needs an address for goodsType "1", is
        // refused for free-postage goods, and sends users with an empty meUserid to login instead.
        binding.clYouquan.setThrottledClickListener {
            if (goodsBean.goodsType == "1") {
                if (addressId.isEmpty()) {
                    Toaster.show("请选择收货地址")
                    return@setThrottledClickListener
                }
            }
            if (exemPostage == "Y") {
                Toaster.show("包邮商品，无需选择邮券")
                return@setThrottledClickListener
            }
            if (DeviceInfo.meUserid.isNotEmpty()) {
                val intent = Intent(this, MyTicketListActivity::class.java).apply {
                    putExtra("tickets", selectedTickets as ArrayList<Tickets>)
                    putExtra("goodsCount", this@ExchangeSettlementOrderActivity.goodsCount)
                }
                startActivityForResult(intent, 2000)
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Recomputes totals from goodsCount, price, postage, tickets and voucher state and writes them
     * to the views. In mode "1": price × count, plus postage × count minus postage × ticket count
     * unless postage is free, then the voucher is capped at that total. Example: price 10, count
     * 3, postage 6 and 2 tickets give 30 + 18 − 12 = 36, and a checked voucher limit of 20 leaves
     * 16 to pay.
     */
    fun refreshPrice() {
        binding.tvCount.setText("$goodsCount")
        binding.tvGoodsTotalCount.setText("共 ${goodsCount}件宝贝")
        binding.tvCountTotal.setText("共 ${goodsCount}件")
        var price = goodsBean.price
        var pri = price!!.toBigDecimal()
        var count = goodsCount.toString().toBigDecimal()
        var priceTotal = pri.multiply(count)
        when (mode) {
            "1" -> {
                // 商品总价加上扣除邮券后的邮费
                val payTotal: BigDecimal
                when (exemPostage) {
                    "Y" -> {
                        binding.tvPostage.setText("包邮")
                        payTotal = priceTotal
                    }

                    else -> {
                        totalPostage = BigDecimal(postage).multiply(count)
                        if (selectedTickets.isNotEmpty()) {
                            ticketDiscount = postage.toBigDecimal()
                                .multiply(selectedTickets.size.toBigDecimal())
                            totalPostage = totalPostage.subtract(ticketDiscount)
                        }
                        payTotal = priceTotal.add(totalPostage)
                        // The postage label shows gross postage before the ticket deduction, for
                        // example 18 in the case above.
                        binding.tvPostage.setText("￥ " + BigDecimal(postage).multiply(goodsCount.toBigDecimal()))
                    }
                }

                binding.tvGoodsPrice.setText("$priceTotal")
                if (voucherEnabled) {
                    // balance is overwritten with the new total so the voucher checkbox listener
                    // works from the same figure.
                    balance = payTotal.toString()
                    var a = BigDecimal(balance)
                    var b = BigDecimal(voucherLimit)
                    if (a < b) {
                        b = a
                    }
                    if (!binding.cbVoucher.isChecked()) {
                        b = BigDecimal("0")
                    }
                    feeVoucher = b.toString()
                    var persent = b.add(ticketDiscount).toString()
                    binding.tvDiscount.setText("-¥" + persent)
                    payAmount = a.subtract(b).toString()
                } else {
                    payAmount = payTotal.toString()
                }
                binding.tvActualPay.setText(payAmount)
                binding.tvBottomPay.setText(payAmount)
            }

            else -> {
                // Outside mode "1" there is no postage, voucher or ticket, so the amount is simply
                // price × count; for example, 100 coins × 2 gives 200.
                payAmount = priceTotal.toString()
                binding.tvBottomPay.setText(payAmount)
            }
        }
    }

    /**
     * Rebuilds the three pay rows in fixed order: balance, WeChat, Alipay. Row position plus one
     * becomes payType, so changing this order changes which request submitOrder sends.
     */
    fun loadPayMethods(balance: String) {
        payList.clear()
        payList.add(
            SupermarketTab1.Data(
                R.mipmap.icon_confirm_order_balance,
                "余额（" + balance + "元）"
            )
        )
        payList.add(
            SupermarketTab1.Data(
                R.mipmap.icon_confirm_order_wx,
                "微信"
            )
        )
        payList.add(
            SupermarketTab1.Data(
                R.mipmap.icon_confirm_order_alipay,
                "支付宝"
            )
        )
        payAdapter.submitList(payList)
    }

    /**
     * Requests charge details for one unit, and only mode "1" uses the reply. A non-negative count
     * replaces maxStock, and price plus one unit's postage becomes the base total. voucherFlag "Y"
     * enables the voucher capped at voucher. Example: price 10, postage 6 and voucher 20, checked,
     * give balance 16, deduction 16 and 0 to pay. Codes other than 200 are ignored.
     */
    fun loadChargeInfo() {
        val p = JSONObject()
        p.put("userId", DeviceInfo.meUserid)
        p.put("mode", mode)
        p.put("chargeMoney", goodsBean.price)
        p.put("goodsId", goodsBean.id.toString())
        HttpClient.postString("https://api.shop.example/app/convertMall/toPay")
            .content(p.toString()).json().build().execute(object :
            BeanCallback<RewardToPayBean>(RewardToPayBean()) {
            override fun onResponse(result: RewardToPayBean) {
                val code = result.code
                when (code) {
                    200 -> {
                        if (mode == "1") {
                            // count is force-unwrapped before the sign check, so a missing count
                            // throws. A negative count leaves maxStock as it came from the intent.
                            val count = result.data?.count!!
                            if (count >= 0) {
                                maxStock = result.data!!.count!!
                            }
                            var price = goodsBean.price!!
                            binding.tvUnitPrice.setText("单价/" + price.formatPlainDecimal())
                            when (exemPostage) {
                                "Y" -> {
                                    binding.tvPostage.setText("包邮")
                                }

                                else -> {
                                    // Uses a single unit's postage and leaves out goodsCount and
                                    // tickets; refreshPrice applies those on the next count,
                                    // address or ticket change.
                                    totalPostage = BigDecimal(postage)
                                    price = price.toBigDecimal().add(totalPostage).toString()
                                    binding.tvPostage.setText("￥ " + totalPostage)
                                }
                            }
                            binding.tvGoodsPrice.setText(goodsBean.price)
                            binding.tvCountTotal.setText("共 ${goodsCount}件")
                            when (result.data!!.voucherFlag) {
                                "Y" -> {
                                    voucherEnabled = true
                                    balance = price
                                    voucherLimit = result.data!!.voucher!!
                                    var a = BigDecimal(balance)
                                    var b = BigDecimal(voucherLimit)
                                    if (a < b) {
                                        b = a
                                    }
                                    if (!binding.cbVoucher.isChecked()) {
                                        b = BigDecimal("0")
                                    }
                                    feeVoucher = b.toString()
                                    binding.tvDiscount.setText("-¥$feeVoucher")
                                    payAmount = a.subtract(b).toString()
                                    binding.tvVoucherTotal.setText("(总计" + result.data!!.voucher + "元)")
                                }

                                else -> {
                                    voucherEnabled = false
                                    feeVoucher = "0"
                                    binding.tvDiscount.setText("-¥0.00")
                                    binding.tvVoucherTotal.setText("(总计0元)")
                                    payAmount = price //用于支付
                                }
                            }
                            binding.tvUnit.setText("元")
                            binding.tvActualPay.setText(payAmount)
                            binding.tvBottomPay.setText(payAmount)
                        }
                    }
                }
            }

            override fun onError(error: Call, message: String) {
                MyLog.d("imss", "sb")
            }
        })
    }

    /**
     * Loads the image with 10 px rounded corners and an error drawable as fallback. In mode "2",
     * payAmount starts as the unit price in gold coins, since goodsCount starts at 1.
     */
    private fun loadGoodsInfo() {
        val option = RequestOptions.bitmapTransform(RoundedCorners(10))
        Glide.with(this).load(goodsBean.mainImg).apply(option)
            .error(R.drawable.pic_error).into(binding.ivGoods)
        binding.tvGoodsName.setText(goodsBean.goodsName)
        binding.tvGoodsTotalCount.setText("共 " + goodsCount + "件宝贝")
        if (mode == "2") {
            payAmount = goodsBean.price!!
            binding.tvBottomPay.setText(payAmount)
            binding.tvUnitPrice.setText("金币/" + goodsBean.price.formatPlainDecimal())
            binding.tvUnit.setText("金币")
        }
    }

    /**
     * Binds each row's title, icon and selection mark. Tapping a row sets payType and
     * selectedPosition, then redraws all rows so only the tapped row shows the selected icon. The
     * list starts with a "0.0" balance until loadAccountBalance replaces it.
     */
    private fun initPayList() {
        binding.rvPay.layoutManager = LinearLayoutManager(this)
        payAdapter.setLayoutAndListener(R.layout.item_verify_pay_select) { holder, position, data ->
            holder.setText(R.id.tv_name, data.title)
            holder.setImageResource(R.id.icon_tu, data.icon!!)
            val relativeLayout: LinearLayout = holder.getView(R.id.rl_item)
            relativeLayout.setOnClickListener {
                // Position 0 maps to payType 1 (balance), 1 to 2 (WeChat) and 2 to 3 (Alipay).
                // selectedPosition starts at 0, matching payType's initial value of 1.
                payType = position + 1;
                selectedPosition = position
                payAdapter.notifyDataSetChanged()
                if (position == 0) {
                    RewardCodes.track("SH01020309", "2", goodsBean.id.toString(), "1")
                }
                if (position == 1) {
                    RewardCodes.track("SH01020310", "2", goodsBean.id.toString(), "1")

                }
                if (position == 2) {
                    RewardCodes.track("SH01020311", "2", goodsBean.id.toString(), "1")
                }
            }
            if (selectedPosition == position) {
                holder.setImageResource(R.id.icon_xuanze, R.mipmap.icon_btn_select)
            } else {
                holder.setImageResource(R.id.icon_xuanze, R.mipmap.icon_btn_normal)
            }
        }
        payAdapter.animationEnable = true
        payAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvPay.adapter = payAdapter
        loadPayMethods("0.0")
    }

    /**
     * Counts the user's available postage tickets, sending type 1 and status 1. couponCount
     * changes only on 200, but the label is rewritten and dismissDialog is called after any reply.
     */
    fun loadTicketCount() {
        val p = JSONObject()
        p.apply {
            put("userId", DeviceInfo.meUserid)
            put("type", 1)
            put("status", 1)
        }
        HttpClient.postString("https://api.shop.example/app/yxticket/ticketCount")
            .content(p.toString()).json().build().execute(object :
            BeanCallback<TicketCountBean>(TicketCountBean()) {
            override fun onResponse(result: TicketCountBean) {
                when (result.code) {
                    200 -> {
                        // data is force-unwrapped, so a 200 reply without data throws before the
                        // label update or dismissDialog runs.
                        couponCount = result.data!!
                    }
                }
                // 加载优惠券信息
                binding.tvTicketCount.setText("可用邮券数量(" + couponCount + ")")
                dismissDialog()
            }

            override fun onError(error: Call, message: String) {
                dismissDialog()
                MyLog.d("imss", "sb")
            }
        })
    }

    /**
     * Registers the address picker in init, since registerForActivityResult has to be called
     * before the activity is started. RESULT_OK with an address fills the views, sets addressId
     * and postage, and reprices. RESULT_OK without one hides the block, and any other result
     * refetches the default address.
     */
    private fun initAddressPicker() {
        selectAddressResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val selectedAddress =
                        result.data
                            ?.getParcelableExtra<AddressListResult.Data?>("address")
                    MyLog.i("$selectedAddress")
                    if (selectedAddress != null) {
                        addressId = selectedAddress.addressId!!
                        binding.tvName.setText(selectedAddress.username!!)
                        binding.tvPhone.setText(selectedAddress.phone!!)
                        binding.tvArea.setText(selectedAddress.areaName!!)
                        binding.tvAddressDetail.setText(selectedAddress.areaDetaile!!)
                        postage = selectedAddress.postage!!
                        refreshPrice()
                        setAddressVisible(true)
                    } else {
                        setAddressVisible(false)
                    }
                } else {
                    loadDefaultAddress()
                }
            }
        binding.llAddress.setThrottledClickListener {
            RewardCodes.track("SH01020302", "2", goodsBean.id.toString(), "1")
            selectAddressResultLauncher.launch(
                Intent(
                    this,
                    ReceivingAddressActivity::class.java
                ).putExtra("type", "1")
            )
        }
    }

    /**
     * Creates the password popup and its listener once during init. A finished password submits
     * the order after 300 ms on DeviceInfo.scheduler and then dismisses the popup. Forgetting the
     * password opens ModifyActivity to set one, and hiding only dismisses.
     */
    private fun SendMess() {
        payDialog = InputPwdPopup(this);
        payDialog!!.popup.setAnimStyle(R.style.dialog_anim)
        payDialog!!.setListener(object : InputPwdView.Listener {
            override fun finishPwd(pwd: String) {
                RewardCodes.track("SH0102031502", "2", goodsBean.id.toString(), "1")
                DeviceInfo.scheduler.schedule(Runnable {
                    submitOrder(
                        payAmount,
                        "0",
                        "" + binding.tvArea.text + binding.tvAddressDetail.text,
                        binding.tvName.getText().toString(),
                        binding.tvPhone.getText().toString(),
                        pwd
                    )
                    payDialog!!.dismiss()
                },300, TimeUnit.MILLISECONDS)
            }

            override fun forgetPwd() {
                RewardCodes.track("SH0102031503", "2", goodsBean.id.toString(), "1")
                openActivity<ModifyActivity>(
                    "type" to "设置支付密码",
                )

            }

            override fun hide() {
                RewardCodes.track("SH0102031501", "2", goodsBean.id.toString(), "1")
                payDialog!!.dismiss()
            }

        })
    }

    /**
     * Builds one ErshouShopOrders entry and picks a request by payType. 1 always goes to the
     * balance request with the password. 2 and 3 go to zero-pay when payAmount is exactly zero,
     * otherwise to WeChat or Alipay. 4 always goes to zero-pay, and any other value sends nothing.
     * The zero test reads the payAmount field, which every caller here also passes as payMoeny.
     */
    fun submitOrder(
        payMoeny: String,
        despatch: String,
        address: String,
        shouname: String,
        shouphone: String,
        paypass: String
    ) {
        // Example: tickets with ids 7 and 9 build ",7,9", and the substring drops the leading
        // comma to give "7,9"; with no tickets the string stays empty.
        ticketRecordIds = ""
        selectedTickets.map {
            ticketRecordIds = ticketRecordIds + "," + it.id
        }
        if (ticketRecordIds.isNotEmpty()) {
            ticketRecordIds = ticketRecordIds.substring(1)
        }
        val esoList = arrayListOf<ErshouShopOrders>();
        esoList.add(
            ErshouShopOrders(
                goodsBean.id.toString(),
                goodsCount,
                "",
                DeviceInfo.meUserid,
                payType,
                payMoeny,
                despatch,
                address,
                shouname,
                shouphone,
            )
        )
        // compareTo ignores scale, so "0.00" counts as zero. A non-numeric payAmount throws
        // NumberFormatException here.
        val bigdecimal = BigDecimal(payAmount)
        val b = BigDecimal("0")
        val compareTo = bigdecimal.compareTo(b)
        when (payType) {
            1 -> {
                submitOrderBalance(esoList, paypass)
            }

            2 -> {
                if (compareTo == 0) {
                    submitOrderZeroPay(esoList)
                } else {
                    submitOrderWechat(esoList)
                }
            }

            3 -> {
                if (compareTo == 0) {
                    submitOrderZeroPay(esoList)
                } else {
                    submitOrderAlipay(esoList)
                }
            }

            4 -> {
               submitOrderZeroPay(esoList)
            }
        }
    }

    /**
     * Sends the order with the password typed into the popup. On 200 the order is complete and
     * jumpAfterPay runs; other codes toast, and transport errors are ignored.
     */
    private fun submitOrderBalance(esoList: List<ErshouShopOrders>, paypass: String) {
        val esoString = gson.toJson(esoList)
        val jsonArray = JSONArray(esoString)
        val p = JSONObject()
        p.apply {
            put("orders", jsonArray)
            put("paypass", paypass)
            put("feeVoucher", feeVoucher)
            put("type", "3")
            put("ticketRecordIds", ticketRecordIds)
            put("deviceId", DeviceInfo.getDeviceId())
        }
        HttpClient.postString("https://api.shop.example/app/lotteryOrder/otherOrderGenerate")
            .content(p.toString()).json().build().execute(object :
            BeanCallback<ShopSuccessBean>(
                ShopSuccessBean()
            ) {
            override fun onResponse(result: ShopSuccessBean) {
                val code = result.code
                when (code) {
                    200 -> {
                        jumpAfterPay()
                    }

                    else -> {
                        Toaster.show(result.msg)
                    }
                }
            }

            override fun onError(error: Call, message: String) {
            }
        })
    }

    /**
     * Same body as the balance request but with an empty password. It serves mode "2" and
     * zero-amount WeChat or Alipay orders, and ends in jumpAfterPay on 200.
     */
    private fun submitOrderZeroPay(esoList: List<ErshouShopOrders>) {
        val esoString = gson.toJson(esoList)
        val jsonArray = JSONArray(esoString)
        val p = JSONObject()
        p.apply {
            put("orders", jsonArray)
            put("paypass", "")
            put("feeVoucher", feeVoucher)
            put("type", "3")
            put("ticketRecordIds", ticketRecordIds)
            put("deviceId", DeviceInfo.getDeviceId())
        }
        HttpClient.postString("https://api.shop.example/app/lotteryOrder/otherOrderGenerate")
            .content(p.toString()).json().build().execute(object :
            BeanCallback<ShopSuccessBean>(
                ShopSuccessBean()
            ) {
            override fun onResponse(result: ShopSuccessBean) {
                val code = result.code
                when (code) {
                    200 -> {
                        jumpAfterPay()
                    }

                    else -> {
                        Toaster.show(result.msg)
                    }
                }
            }

            override fun onError(error: Call, message: String) {
            }
        })
    }

    /**
     * Stops with a toast if WeChat is not installed. Otherwise it posts the order and passes the
     * returned prepay fields to sendWeChatPay, keeping orderNo for submitPayResult. The outcome
     * arrives later through onEventBusCome.
     */
    private fun submitOrderWechat(esoList: List<ErshouShopOrders>) {
        if (!isWeChatInstalled(this@ExchangeSettlementOrderActivity)) {
            Toaster.show("未安装微信")
            return;
        }
        val esoString = gson.toJson(esoList)
        val jsonArray = JSONArray(esoString)
        val p = JSONObject()
        p.apply {
            put("orders", jsonArray)
            put("paypass", "")
            put("feeVoucher", feeVoucher)
            put("type", "3")
            put("ticketRecordIds", ticketRecordIds)
            put("deviceId", DeviceInfo.getDeviceId())
        }
        HttpClient.postString("https://api.shop.example/app/lotteryOrder/otherOrderGenerate")
            .content(p.toString()).json().build().execute(object :
            BeanCallback<WxPayResult>(WxPayResult()) {
            override fun onResponse(result: WxPayResult) {
                val code = result.code
                when (code) {
                    200 -> {
                        // Every field apart from the payOrderNo copy is force-unwrapped, so a 200
                        // reply missing any of them throws before payment starts.
                        orderNo = result.data?.orderNo!!
                        val appId = result.data!!.appId!!
                        val partnerId = result.data!!.partnerId!!
                        val prepayId = result.data!!.prepayId!!
                        val nonceStr = result.data!!.nonceStr!!
                        val timeStamp = result.data!!.timeStamp!!
                        val sign = result.data!!.sign!!
                        val payOrderNo = result.data!!.orderNo
                        val packageValue = result.data!!.packageValue!!
                        sendWeChatPay(
                            this@ExchangeSettlementOrderActivity,
                            partnerId,
                            nonceStr,
                            sign,
                            timeStamp,
                            packageValue,
                            appId,
                            prepayId,
                            payOrderNo,
                        )
                    }

                    else -> {
                        Toaster.show(result.msg)
                    }
                }
            }

            override fun onError(error: Call, message: String) {
            }
        })
    }

    /**
     * Posts the order, keeps orderNo, then starts the Alipay payment with the returned orderInfo
     * from a coroutine on the main dispatcher. Success moves on through submitPayResult(1), while
     * failure and cancel each toast and report code 2.
     */
    private fun submitOrderAlipay(esoList: List<ErshouShopOrders>) {
        val esoString = gson.toJson(esoList)
        val jsonArray = JSONArray(esoString)
        val p = JSONObject()
        p.apply {
            put("orders", jsonArray)
            put("paypass", "")
            put("feeVoucher", feeVoucher)
            put("type", "3")
            put("ticketRecordIds", ticketRecordIds)
            put("deviceId", DeviceInfo.getDeviceId())
        }
        HttpClient.postString("https://api.shop.example/app/lotteryOrder/otherOrderGenerate")
            .content(p.toString()).json().build().execute(
                object : BeanCallback<AliPayResult>(AliPayResult()) {
                    override fun onResponse(result: AliPayResult) {
                        val code = result.code
                        when (code) {
                            200 -> {
                                val orderInfo = result.data?.orderInfo!!
                                orderNo = result.data!!.orderNo!!
                                GlobalScope.launch(Dispatchers.Main) {
                                    alipayManager.pay(orderInfo) { payResult ->
                                        when (payResult) {
                                            AlipayManager.AliPayResult.SUCCESS -> {
                                                submitPayResult(1)
                                            }

                                            AlipayManager.AliPayResult.FAIL -> {
                                                Toaster.show("支付失败")
                                                submitPayResult(2)
                                            }

                                            AlipayManager.AliPayResult.CANCEL -> {
                                                Toaster.show("支付取消")
                                                submitPayResult(2)
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {
                                Toaster.show(result.msg)
                            }
                        }
                    }

                    override fun onError(error: Call, message: String) {
                    }
                })
    }

    /**
     * Code 1 finishes locally with jumpAfterPay and sends nothing. Any other code reports the
     * failure to the server with orderNo, payType and feeVoucher and leaves the screen open, and
     * BackPayCallback only toasts a non-200 reply.
     */
    private fun submitPayResult(payResCode: Int) {
        if (payResCode == 1) {
            jumpAfterPay()
        } else {
            val p = JSONObject()
            p.apply {
                put("userId", DeviceInfo.meUserid)
                put("orderNo", orderNo)
                put("type", 1)
                put("payType", payType)
                put("feeVoucher", feeVoucher)
                put("payResCode", payResCode)
            }
            HttpClient.postString("https://api.shop.example/app/lotteryOrder/backForPaySucc")
                .content(p.toString()).json().build()
                .execute(BackPayCallback(payResCode, this, BasciBean()))
        }
    }

    /**
     * Publishes jumpType and the goods, with its reduced resideueCount, through ExchangeResult,
     * then calls finishAll. Type 1 passes "GoldShopConvertActivity", types 2 and 3 use the
     * no-argument form, and any other type does nothing.
     */
    fun jumpAfterPay() {
        ExchangeResult.jumpType = jumpType;
        when (jumpType) {
            1 -> {
                ExchangeResult.goodsList = arrayListOf(goodsBean)
                finishAll("GoldShopConvertActivity")
            }

            2 -> {
                ExchangeResult.goodsList = arrayListOf(goodsBean)
                finishAll();
            }

            3 -> {
                ExchangeResult.goodsList = arrayListOf(goodsBean)
                finishAll()
            }
        }
    }

    /**
     * Receives the WeChat result posted on the event bus. Success goes through submitPayResult(1)
     * to jumpAfterPay, and failure reports code 2 with the stored orderNo.
     */
    override fun onEventBusCome(event: ActionMessage<*>) {
        // 监听微信支付回调：12303291 为支付成功，13421772 为支付失败
        if (event.code == 12303291) {
            submitPayResult(1)
            Toaster.show("微信支付成功")
        } else if (event.code == 13421772) {
            submitPayResult(2)
        }
    }

    override fun createBinding(): ActivityExchangeSettlementOrderBinding {
        return ActivityExchangeSettlementOrderBinding.inflate(layoutInflater)
    }

    /**
     * Acts only on the ticket picker's request 2000 with RESULT_OK. The returned list replaces
     * selectedTickets, which throws if the extra is missing, and prices are then recomputed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            selectedTickets = data?.getParcelableArrayListExtra<Tickets>("tickets")!!
            val size = selectedTickets.size
            binding.tvTicketSelected.setText("已选" + size + "张")
            refreshPrice()
        }

    }
}
