/*
 * Shows the details of one order, read from the Orders parcelable in the intent extra "itemData",
 * and lets the user act on it. init fills the goods, price, payment, address and status views,
 * then gives each action button a text label; clicks are routed by that label text, not by which
 * button was pressed. Cancel, delete, refund and confirm-receipt go through a confirm dialog keyed
 * by its title, while "continue payment" opens a pay-type popup that leads to Alipay, WeChat or a
 * balance-password popup. orderCode and payStatus are set by the payment callbacks and read by
 * reportPaySuccess, which resets payStatus to 0 after a 200 reply. SendMess must run before
 * show(), and every handler needs itemData, so init has to finish first.
 */
package com.torvalio.dream.order

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.Alipay.AlipayManager
import com.app.apackage.utils.payment.InputPwdPopup
import com.app.apackage.utils.payment.InputPwdView
import com.drake.serialize.intent.openActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.AliPayResult
import com.torvalio.dream.data.BasciBean
import com.torvalio.dream.data.Orders
import com.torvalio.dream.data.WxPayResult
import com.torvalio.dream.mine.setup.ModifyActivity
import com.torvalio.dream.order.after_sales.AfterSalesTypeActivity
import com.torvalio.dream.order.material_flow.ViewLogisticsActivity
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Random
import unnamed.ActionMessage
import unnamed.ActivityOrderDetailsBinding
import okhttp3.Call
import unnamed.ConfirmDialog
import unnamed.DeviceInfo
import unnamed.DialogManager
import unnamed.EventDispatcher
import unnamed.EventTracker
import unnamed.ExpressChoicePopup
import unnamed.HttpClient
import unnamed.ImageLoader
import com.tencent.qcloud.tuicore.TUICore
import unnamed.OrderPopup
import unnamed.PayTypePopup
import com.hjq.http.utils.callback.BeanCallback
import unnamed.SendGoodPopup
import unnamed.formatPlainDecimal
import unnamed.isWeChatInstalled
import unnamed.sendWeChatPay
import unnamed.setPriceText
import unnamed.setThrottledClickListener

/**
 * Built on BaseActivity with the view binding from createBinding; init is the entry point that
 * reads the order and wires every view.
 */
class OrderDetailsActivity : BaseActivity<ActivityOrderDetailsBinding>() {

    /**
     * Created when the activity object is built, with this activity passed in; only payByAlipay
     * uses it.
     */
    private val alipayManager: AlipayManager = AlipayManager(this)
    /**
     * Assigned only in init from the intent extra; any handler that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemData: Orders

    /**
     * Created by SendMess; stays null until then, and show() and the popup listener dereference it
     * with !!.
     */
    private var payPwdDialog: InputPwdPopup?=null
    /**
     * Holds the order code returned by the pay-order request in payByAlipay or payByWechat; it
     * starts empty until a payment request succeeds.
     */
    private var orderCode: String = ""
    /**
     * Payment phase sent as "type" by reportPaySuccess: 0 at start and after a successful report,
     * 1 once a payment order is created, 2 after a successful refund.
     */
    private var payStatus = 0


    override fun init() {
        if (intent != null){
            // The !! throws if the extra is missing, so callers must always put an Orders
            // parcelable under "itemData".
            itemData = intent.getParcelableExtra("itemData")!!
        }

        // The throttled listeners guard the back, copy and express-number views against rapid
        // repeat taps.
        binding.imgBack.setThrottledClickListener { onBackClick(it) }
        binding.tvCopy.setThrottledClickListener { onCopyExpressNo(it) }
        binding.tvKdCord.setThrottledClickListener { onExpressNoClick(it) }
        //如果是活动类型的商品
        when(itemData.type){

            "3", "4", "6"->{

                // Order types "3", "4" and "6" read mhGoods, types "2", "5" and "7" read activity,
                // and every other type reads goods; the !! on each field means the nested object
                // for that type must be present or init throws.
                ImageLoader.getInstance().loadImage(
                    binding.imgGoods,
                    itemData.mhGoods?.imageUrl!!,R.drawable.pic_error,false
                )
                binding.tvGoodsName.text = itemData.mhGoods?.goodsName!!

                // Quantity is shown as a piece count, e.g. quantity 2 gives "共2件".
                binding.tvGoodsCount.text = "共"+itemData.quantity.toString()+"件"

            }
            "2","5", "7"->{

                ImageLoader.getInstance().loadImage(
                    binding.imgGoods,
                    itemData.activity?.imageUrl!!,R.drawable.pic_error,false
                )
                binding.tvGoodsName.text = itemData.activity?.activityName!!

                // Activity orders always show a single participation, whatever quantity holds.
                binding.tvGoodsCount.text =  "参与活动 1 次"
            }

           else ->{

               ImageLoader.getInstance().loadImage(
                    binding.imgGoods,
                    itemData.goods?.mainImg!!,R.drawable.pic_error,false
                )
                binding.tvGoodsName.text = itemData.goods?.title!!

                binding.tvGoodsCount.text = "共"+itemData.quantity.toString()+"件"
            }

        }
        //支付方式有金币，但如果支付方式是金币
        if (itemData.payType == "4"){
            // Pay type "4" is the coin case: payMoeny is printed as a plain decimal with a coin
            // suffix and must not be null, and fee is copied raw into both fee views.
            binding.tvPrice.text = formatPlainDecimal(itemData.payMoeny!!) +"金币"
            binding.tvGoodsStr2.text = itemData.fee
            binding.tvFee.text = itemData.fee
        }else{
            // With no paid amount recorded, the price falls back to the mhGoods price, which must
            // exist or the !! throws.
            if (itemData.payMoeny == null || itemData.payMoeny!!.isEmpty()){
                // Mode 2 prices in coins, so the value gets a coin suffix; other modes go through
                // setPriceText instead.
                if(itemData.mode != null && itemData.mode == 2){
                    binding.tvPrice.text = itemData.mhGoods?.price!!.toString() +"金币"
                }else{
                    binding.tvPrice.setPriceText(itemData.mhGoods?.price!!.toString())

                }
                // With nothing paid, the paid-amount view shows zero.
                binding.tvGoodsStr2.setPriceText("0")
            }else{
                if(itemData.mode != null&& itemData.mode == 2){
                    // The price comes from the first non-null of the mhGoods price, the goods
                    // price and payMoeny; e.g. mhGoods null and goods price "59" gives "59金币".
                    binding.tvPrice.text = (itemData.mhGoods?.price?.toString() ?: itemData.goods?.price ?: itemData.payMoeny!!) +"金币"
                }else{
                    binding.tvPrice.setPriceText( itemData.mhGoods?.price?.toString() ?: itemData.goods?.price ?: itemData.payMoeny!!)

                }
                // The paid-amount view always shows payMoeny in this branch, even when the
                // headline price came from a goods price.
                binding.tvGoodsStr2.setPriceText(itemData.payMoeny!!)
            }
            // A null or empty fee is shown as "0"; any other value is shown as it stands.
            if(itemData.fee != null){
                if(!itemData.fee.equals("")){
                    binding.tvFee.text = itemData.fee
                }else{
                    binding.tvFee.text = 0.toString()
                }
            }else{
                binding.tvFee.text = 0.toString()
            }
        }


        binding.tvOrderNo.text = itemData.orderNo
        binding.tvCreateTime.text = itemData.createTime
        // Codes 1 to 5 map to balance, WeChat, Alipay, coins and no payment; any other code leaves
        // the view's existing text.
        when(itemData.payType){
            "1"->{
                binding.tvPayType.text = "余额"
            }
            "2"->{
                binding.tvPayType.text = "微信"
            }
            "3"->{
                binding.tvPayType.text = "支付宝"
            }
            "4"->{
                binding.tvPayType.text = "金币"
            }
            "5"->{
                binding.tvPayType.text = "免支付"
            }
        }

        // The address block is hidden only when name, phone and address are all null or empty; if
        // any one is set, all three are written.
        if (itemData.shouname.isNullOrEmpty() &&
            itemData.shouphone.isNullOrEmpty() &&
            itemData.address.isNullOrEmpty()){
            binding.layoutAddress.visibility = View.GONE
        }else{
            binding.layoutAddress.visibility = View.VISIBLE

            binding.tvReceiverName.text = itemData.shouname
            binding.tvReceiverPhone.text = itemData.shouphone
            binding.tvAddress.text = itemData.address
        }

        // tvButton4 is hidden here for every status, and no other code in this class makes it
        // visible again.
        binding.tvButton4.visibility = View.GONE
        // Each status sets the status text, the button labels and sometimes an icon. Labels matter
        // because onOrderButtonClick dispatches on them. Where a branch sets a label without
        // changing visibility, the button keeps whatever visibility the layout gave it.
        when(itemData.orderStatus){

            1->{

                // Unpaid orders get cancel and continue-payment labels, but both buttons are
                // hidden, so only customer service stays reachable.
                binding.tvOrderStatus.text = "未支付"

                binding.tvButton1.text = "联系客服"

                binding.tvButton2.text = "取消订单"
                binding.tvButton3.text = "继续付款"
                binding.tvButton2.visibility = View.GONE
                binding.tvButton3.visibility = View.GONE


                if (itemData.type == "2"||itemData.type == "3"||itemData.type == "4"
                    ||itemData.type == "5"|| itemData.type == "6"||itemData.type == "7"){
                }

            }

            2->{

                // Paid orders hide buttons 2 and 3 and show only customer service.
                binding.tvOrderStatus.text = "已支付"
                binding.tvButton1.text = "联系客服"
                binding.tvButton3.visibility = View.GONE
                binding.tvButton2.visibility = View.GONE

            }

            3->{

                // Awaiting shipment shows the waiting-receipt icon and only the customer service
                // button.
                binding.tvOrderStatus.text = "待发货"
                binding.tvButton2.visibility = View.GONE

                binding.tvButton3.visibility = View.GONE
                binding.tvButton1.text = "联系客服"

                binding.imgOrderStatus.visibility = View.VISIBLE

                binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_order_waiting_receipt_goods))

            }

            4->{
                // Shipped: button 2 is hidden, while button 3 keeps its layout visibility with the
                // confirm-receipt label, which leads to the confirm dialog.
                binding.tvOrderStatus.text = "已发货"
                binding.tvButton2.text = "查看物流"
                binding.tvButton3.text = "确认收货"
                binding.tvButton1.text = "联系客服"
                binding.tvButton2.visibility = View.GONE

            }

            5->{

                // Awaiting receipt behaves like shipped but also shows the waiting-receipt icon.
                binding.tvOrderStatus.text = "待收货"
                binding.tvButton2.text = "查看物流"
                binding.tvButton3.text = "确认收货"
                binding.tvButton1.text = "联系客服"
                binding.tvButton2.visibility = View.GONE
                binding.imgOrderStatus.visibility = View.VISIBLE
                binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_order_waiting_receipt_goods))
            }

            6->{
                // Received: neither button 2 nor button 3 is hidden here, so both view-logistics
                // and delete keep their layout visibility.
                binding.tvOrderStatus.text = "已收货"
                binding.tvButton1.text = "联系客服"
                binding.tvButton2.text = "查看物流"
                binding.tvButton3.text = "删除订单"
                binding.imgOrderStatus.visibility = View.VISIBLE
                binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_order_complete))
            }

            7->{
                // Statuses 7, 8, 9 and the fallback all offer delete only; 8 and 9 use the cancel
                // icon, and 7 and the fallback use the complete icon.
                binding.tvOrderStatus.text = "交易完成"
                binding.tvButton1.text = "联系客服"
                binding.tvButton2.visibility = View.GONE

                binding.tvButton3.text = "删除订单"
                binding.imgOrderStatus.visibility = View.VISIBLE
                binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_order_complete))
            }

            8->{
                binding.tvOrderStatus.text = "交易取消"

                binding.tvButton1.text = "联系客服"
                binding.tvButton2.visibility = View.GONE
                binding.tvButton3.text = "删除订单"
                binding.imgOrderStatus.visibility = View.VISIBLE
                binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_order_cancel))
            }

            9->{
                binding.tvOrderStatus.text = "交易失败"
                binding.tvButton1.text = "联系客服"
                binding.tvButton2.visibility = View.GONE
                binding.tvButton3.text = "删除订单"
                binding.imgOrderStatus.visibility = View.VISIBLE
                binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_order_cancel))
            }

            else ->{
                // Any status outside 1 to 9, including 0, is shown as ended.
                binding.tvOrderStatus.text = "交易结束"
                binding.tvButton1.text = "联系客服"
                binding.tvButton2.visibility = View.GONE
                binding.tvButton3.text = "删除订单"
                binding.imgOrderStatus.visibility = View.VISIBLE
                binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_order_complete))
            }
        }

        // Each listener reads its button's label at click time, so a label change made after init
        // still routes correctly.
        binding.tvButton1.setOnClickListener {
            onButton1Click()
        }
        binding.tvButton2.setOnClickListener {
            onButton2Click()
        }

        binding.tvButton3.setOnClickListener {
            onButton3Click()
        }
        binding.tvButton4.setOnClickListener {
            onButton4Click()
        }
        // The express number is stored in tvKdCord; the copy and express-choice handlers read it
        // back from this view.
        binding.tvKdCord.text = itemData.kuaidan
        // Express visibility is keyed on the status text written above, so it depends on that when
        // running first; it matches statuses 4, 5 and 6 only.
        if (binding.tvOrderStatus.text.toString() == "已发货" || binding.tvOrderStatus.text.toString() == "已收货" || binding.tvOrderStatus.text.toString() == "待收货") {
            binding.layoutExpress.visibility = View.VISIBLE

        }else{
            binding.layoutExpress.visibility = View.GONE
        }

        // despatch "1" shows the despatch layout; any other value, null included, shows the
        // no-despatch layout.
        if (itemData.despatch == "1") {
            binding.layoutDespatch.visibility = View.VISIBLE
            binding.layoutNoDespatch.visibility = View.GONE
        }else{
            binding.layoutDespatch.visibility = View.GONE
            binding.layoutNoDespatch.visibility = View.VISIBLE
        }

        // Builds the password popup last, so show() is usable once init has returned.
        SendMess()

    }


    private fun onBackClick(it: View) {
        // Records the back tap with EventTracker before closing the screen.
        EventTracker.track("GR060401","2","","")
        finish()
    }

    private fun onCopyExpressNo(it: View) {
        // Copies the shown express number, not itemData.kuaidan, so it always matches what the
        // user sees.
        val textToCopy : CharSequence= binding.tvKdCord.text.toString() //要复制的内容

        // An empty number gives a toast instead of putting empty text on the clipboard.
        if (textToCopy.isNotEmpty()) {
            //获取剪贴板管理器
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //创建普通字符型ClipData
            val clip = ClipData.newPlainText("label", textToCopy)
            //将ClipData内容放到系统剪贴板
            clipboard.setPrimaryClip(clip)
            Toaster.show("复制成功")
        }else{
            Toaster.show("快递单号为空，不可复制")
        }
    }

    /**
     * Does nothing when no express number is shown; otherwise it shows a choice popup under the
     * number.
     */
    private fun onExpressNoClick(it: View) {
        val expressNo = binding.tvKdCord.text.toString()
        if (expressNo.isNotEmpty()) {
            val popup = ExpressChoicePopup(this)
            popup.setOnChoiceListener(object : ExpressChoicePopup.OnChoiceListener {
                override fun onChoice(result: String?, window: PopupWindow) {
                    // Only the leave-app choice opens the web page through TUICore, passing
                    // WEB_TYPE 0 and the express number; any other choice just closes the popup.
                    if (result == "即将离开应用，去查看"){
                        val bundle = Bundle().apply {
                            putInt("WEB_TYPE", 0)
                            putString("express_code", expressNo)
                                }

                            TUICore.startActivity("WebActivity", bundle)
                            window.dismiss()
                        }

                    // Runs for every choice, so on the leave-app path dismiss is called a second
                    // time.
                    window.dismiss()

                }
            })
            popup.showAt(binding.tvKdCord, Gravity.BOTTOM)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this, false)
        // Pushes the title bar down by the status bar height so content is not drawn under it.
        bar.titleBarMarginTop(binding.titleBar)
        bar.init()
    }



    /**
     * Public accessors for the payment state; the pay callbacks write through these setters.
     */
    fun setOrderCode(g1: String) {
        orderCode = g1
    }

    fun setPayStatus(status: Int) {
        payStatus = status
    }

    fun getOrderCode(): String {
        return orderCode
    }

    fun getPayStatus(): Int {
        return payStatus
    }



    /**
     * Maps a confirm dialog's title to its action. Refund sends empty content, and unknown titles
     * only dismiss. The dialog closes right after the request starts, not when the reply arrives.
     */
    private fun handleDialogAction(mTile: String, dialog: Dialog, view: View?) {
        when (mTile) {
            "删除订单" -> deleteOrder()
            "取消订单" -> cancelOrder()
            "去退款" -> refundOrder("")
            "确认收货" -> confirmReceipt()
        }
        dialog.dismiss()
    }

    /**
     * Creates the password popup and wires its listener: a finished password goes to payByBalance
     * and the popup closes, hide only closes it, and forgot-password does nothing.
     */
    private fun SendMess() {

        payPwdDialog = InputPwdPopup(this)
        payPwdDialog!!.popup.setAnimStyle(R.style.dialog_anim)
        payPwdDialog!!.setListener(object : InputPwdView.Listener {

            override fun finishPwd(pwd: String) {
                payByBalance(pwd)
                payPwdDialog!!.dismiss()
            }

            override fun hide() {
                payPwdDialog!!.dismiss()
            }

            override fun forgetPwd() {

            }
        })


    }

    fun show() {
        // Throws a NullPointerException if SendMess has not run, since payPwdDialog is still null.
        payPwdDialog!!.show()
    }

    override fun onEventBusCome(event: ActionMessage<*>) {
        // Only this event code is handled; it arrives after the WeChat flow started in
        // payByWechat, reports success with the current payStatus, broadcasts code 0 and closes
        // the screen. Other codes are ignored.
        if (event.code == 12303291) {
            reportPaySuccess()
            Toaster.show("微信支付成功")
            val msg: ActionMessage<Any> = ActionMessage()
            msg.code = 0
            EventDispatcher().dispatch(msg)
            finish()
        }
    }



    /**
     * On success it reports with payStatus 1 and broadcasts code 0, but unlike the WeChat path it
     * keeps the screen open; failure and cancel only show a toast.
     */
    private fun handleAlipayResult(result: AlipayManager.AliPayResult) {
        when (result) {
            AlipayManager.AliPayResult.SUCCESS -> {
                reportPaySuccess()
                Toaster.show("支付成功")
                val msg: ActionMessage<Any> = ActionMessage()
                msg.code = 0
                EventDispatcher().dispatch(msg)
            }
            AlipayManager.AliPayResult.FAIL -> Toaster.show("支付失败")
            AlipayManager.AliPayResult.CANCEL -> Toaster.show("支付取消")
        }
    }

    /**
     * Sends the order's user id, id and current status; a 200 reply sets the list refresh flag and
     * closes the screen.
     */
    private fun cancelOrder() {
        val json = JSONObject().apply {
            put("userid", itemData.userid)
            put("id", itemData.id)
            put("orderStatus", itemData.orderStatus)
        }
        val request = HttpClient.post("https://api.shop.example/app/sm_order/cancelOrder")
            .body(json.toString())
            .prepare()
            .build()

        val mJavaBean = BasciBean()

        request.execute(object : BeanCallback<BasciBean>(mJavaBean) {
            override fun onError(error: Call?, msg: String?) {
                ToastUtil.toastShortMessage("取消失败")
            }

            override fun onResponse(result: BasciBean) {
                // A null code counts as failure, so the server's message is shown instead.
                if (result.code!=null && result.code == 200) {
                    ToastUtil.toastShortMessage("取消成功")
                    OrderRefreshState.needRefresh = true
                    finish()
                } else {
                    ToastUtil.toastShortMessage(result.msg)
                }
            }
        })
    }

    /**
     * Sends the courier number with the order id; success only shows a toast, without setting the
     * refresh flag or closing.
     */
    fun autoConfirmReceipt() {

        val json = JSONObject().apply {
            put("userid", itemData.userid)
            put("id", itemData.id)
            put("courierNo", itemData.kuaidan)
        }
        val request = HttpClient.post("https://api.shop.example/app/sm_order/autoConfirmReceipt")
            .body(json.toString())
            .prepare()
            .build()

        val mJavaBean = BasciBean()

        request.execute(object : BeanCallback<BasciBean>(mJavaBean) {
            override fun onError(error: Call?, msg: String?) {
                ToastUtil.toastShortMessage("确认失败")
            }

            override fun onResponse(result: BasciBean) {
                if (result.code!=null && result.code == 200) {
                    ToastUtil.toastShortMessage("确认成功")
                } else {
                    ToastUtil.toastShortMessage(result.msg)
                }
            }
        })
    }

    /**
     * Unlike the other order calls, this one sends the signed-in user's DeviceInfo.userId under
     * the key "userId", not the order's userid, and posts to a different endpoint.
     */
    private fun confirmReceipt() {
        val json = JSONObject().apply {
            put("userId", DeviceInfo.userId)
            put("id", itemData.id)
        }



        val request = HttpClient.post("https://api.shop.example/app/lotteryOrder/confirmReceipt")
            .body(json.toString())
            .prepare()
            .build()

        val mJavaBean = BasciBean()

        request.execute(object : BeanCallback<BasciBean>(mJavaBean) {
            override fun onError(error: Call?, msg: String?) {
                ToastUtil.toastShortMessage("确认失败")
            }

            override fun onResponse(result: BasciBean) {
                if (result.code!=null && result.code == 200) {
                    ToastUtil.toastShortMessage("确认收货成功")
                    // The refresh flag tells the order list to reload after this screen finishes.
                    OrderRefreshState.needRefresh = true
                    finish()
                } else {
                    ToastUtil.toastShortMessage(result.msg)
                }
            }
        })
    }

    /**
     * Deletes by user id and order id; success sets the refresh flag and closes the screen.
     */
    private fun deleteOrder() {
        val json = JSONObject().apply {
            put("userid", itemData.userid)
            put("id", itemData.id)
        }
        val request = HttpClient.post("https://api.shop.example/app/sm_order/eraseOrder")
            .body(json.toString())
            .prepare()
            .build()

        val mJavaBean = BasciBean()

        request.execute(object : BeanCallback<BasciBean>(mJavaBean) {
            override fun onError(error: Call?, msg: String?) {
                ToastUtil.toastShortMessage("删除失败")
            }

            override fun onResponse(result: BasciBean) {
                if (result.code!=null && result.code == 200) {
                    ToastUtil.toastShortMessage("删除成功")
                    OrderRefreshState.needRefresh = true
                    finish()
                } else {
                    ToastUtil.toastShortMessage(result.msg)
                }
            }
        })
    }

    /**
     * The title also works as the action key in handleDialogAction, so it must match one of the
     * titles there exactly or confirming only closes the dialog.
     */
    fun showConfirmDialog(mTile: String, mCon: String) {
        val ac = ConfirmDialog(this, 2, R.layout.exit_card) { dialog, btnSure, btnCancel ->
            bindDialogButtons(mTile, dialog, btnCancel, btnSure)
        }.setCancelable(true)
        ac.create()
        ac.setTitle(mTile, 2)
        ac.setMessage(mCon, 2)
        DialogManager.getInstance().show(this, ac, 880)
    }
    /**
     * Confirm runs the titled action, while cancel only closes the dialog.
     */
    private fun bindDialogButtons(mTile: String,dialog: Dialog, btnCancel: TextView, btnSure: TextView) {
        btnSure.setOnClickListener { handleDialogAction(mTile,dialog, it) }
        btnCancel.setOnClickListener { dismissDialog(dialog, it) }
    }

    private fun dismissDialog(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }



    /**
     * Each button handler passes its current label and its own view, which popups use as their
     * anchor.
     */
    private fun onButton1Click() {
        val mvalue = binding.tvButton1.text.toString()
        onOrderButtonClick(mvalue, binding.tvButton1)
    }

    private fun onButton2Click() {
        val mvalue = binding.tvButton2.text.toString()
        onOrderButtonClick(mvalue, binding.tvButton2)
    }

    private fun onButton3Click() {
        val mvalue = binding.tvButton3.text.toString()
        onOrderButtonClick(mvalue, binding.tvButton3)
    }

    private fun onButton4Click() {
        val mvalue = binding.tvButton4.text.toString()
        onOrderButtonClick(mvalue, binding.tvButton4)
    }


    /**
     * Dispatches purely on label text; labels not listed here do nothing.
     */
    fun onOrderButtonClick(mvalue: String, mView: View) {
        when (mvalue) {

            "联系客服" -> {
                // Picks a random agent from serviceList; e.g. size 3 gives an index from 0 to 2.
                // An empty list does nothing and records no event.
                if (DeviceInfo.serviceList.size > 0) {
                    EventTracker.track("GR060402","2","","")
                    // 获取随机数
                    val random = Random()
                    val randomNumber = random.nextInt(DeviceInfo.serviceList.size) // 生成随机数

                    TUIConversationUtils.startChatActivity(DeviceInfo.serviceList.get(randomNumber).userid)
                }
            }
            "取消订单" -> {
                showConfirmDialog("取消订单", "确认取消这个订单吗？")
            }

            "继续付款" -> {

                // The popup shows payMoeny as the amount to pay; an empty result means nothing was
                // chosen and is ignored.
                val payPopup = PayTypePopup(this, 4)
                payPopup.setAmount(itemData.payMoeny)
                payPopup.setOnPayTypeClick(object : PayTypePopup.Listener {
                    override fun onClick(result: String) {
                        if (result.isEmpty()) {
                            return
                        }
                        when (result) {
                            "余额" -> {
                                // BigDecimal throws if payMoeny is null or not numeric.
                                val originalPrice = BigDecimal(itemData.payMoeny)
                                val discountedPrice = BigDecimal(itemData.payMoeny)
                                if (discountedPrice.compareTo(originalPrice) > 0
                                ) {

                                    Toaster.show("余额不足")
                                    return
                                }
                                // Without a payment password the user is sent to set one and the
                                // flow stops; otherwise the password popup opens and its finishPwd
                                // callback calls payByBalance.
                                if (DeviceInfo.mpayPass.isEmpty()) {
                                    this@OrderDetailsActivity.openActivity<ModifyActivity>("type" to "设置支付密码")
                                    Toaster.show("请先设置支付密码")
                                    return
                                }
                                show()


                            }
                            "支付宝" -> {
                                // Codes 3 and 2 match the Alipay and WeChat codes used in the
                                // pay-type mapping in init.
                                payByAlipay(3)
                            }
                            "微信" -> {
                                payByWechat(2)
                            }
                        }
                    }
                })
                payPopup.show(mView, Gravity.BOTTOM)
            }

            "去退款" -> {
                showConfirmDialog("去退款","确认要退款吗？")
            }

            "查看物流" -> {
                // Opens the logistics screen with no extras.
                val intent = Intent(this, ViewLogisticsActivity::class.java)
                startActivity(intent)
            }
            "删除订单" -> {
                showConfirmDialog("删除订单","确认删除这个订单吗？")
            }
            "联系买家" -> {
                TUIConversationUtils.startChatActivity(itemData.buyuserid)
            }

            "联系卖家" -> {
                TUIConversationUtils.startChatActivity(itemData.userid)
            }


            "去发货" -> {
                val sendPopup = SendGoodPopup(this)
                // The popup returns two values, and shipOrder uses only the second one as the
                // courier number.
                sendPopup.setOnSendListener(object : SendGoodPopup.OnSendListener {
                    override fun onSend(buid: String?, btext: String?) {
                        shipOrder(buid,btext)

                    }
                })
                sendPopup.showAt(mView, Gravity.BOTTOM)
            }
            "售后详情" -> {
                val intent = Intent(this, AfterDaleDetailsActivity::class.java)
                startActivity(intent)
            }

            "申请售后" -> {
                val intent = Intent(this, AfterSalesTypeActivity::class.java)
                startActivity(intent)
            }

            "确认收货" -> {
                showConfirmDialog("确认收货","确认已经收到商品了吗？")
            }

            "评价"->{
                val intent = Intent(this, ProductEvaluateActivity::class.java)
                startActivity(intent)
            }

            "追加评价"->{
            }

            "申请退款" -> {
                // The chosen reason becomes the refund content; a null selection would throw at
                // the !!.
                val reasons = arrayOf("不想要了","多拍","拍错","其他")
                val p = OrderPopup(this, reasons.toList())
                p.setListener { value ->
                    applyRefund(value!!)
                }
                p.show(mView, Gravity.BOTTOM)
            }
        }
    }

    /**
     * Asks the server to resume payment with an empty password. On a 200 reply it sets payStatus
     * to 1, stores the order code and starts Alipay on the main thread; the result goes to
     * handleAlipayResult. A null orderInfo or orderCode throws inside the callback, and network
     * errors are ignored.
     */
    private fun payByAlipay(payType: Int) {
        val json = JSONObject().apply {
            put("orderId", itemData.id)
            put("payType", payType)
            put("paypass", "")
        }
        val request = HttpClient.post("https://api.shop.example/app/sm_order/goOnBuy").body(json.toString())
            .prepare().build()
        val alipay = AliPayResult()
        request.execute(
            object : BeanCallback<AliPayResult>(alipay) {
                override fun onResponse(result: AliPayResult) {
                    if (result.code!=null && result.code == 200) {
                        setPayStatus(1)
                        val orderInfo: String = result.data?.orderInfo!!
                        setOrderCode(result.data.orderCode!!)
                        GlobalScope.launch(Dispatchers.Main) {
                            alipayManager.pay(orderInfo) { status ->
                                handleAlipayResult(status)
                            }
                        }
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onError(error: Call?, msg: String?) {
                }
            })
    }

    /**
     * Sends pay type 1 with the entered password to the same resume-payment endpoint used by the
     * other two payment methods.
     */
    private fun payByBalance(paypass: String) {
        val json = JSONObject().apply {
            put("orderId", itemData.id)
            put("payType", 1)
            put("paypass", paypass)
        }
        val request = HttpClient.post("https://api.shop.example/app/sm_order/goOnBuy").body(json.toString())
            .prepare().build()
        val mJavaBean = BasciBean()
        request.execute(object : BeanCallback<BasciBean>(mJavaBean) {
            override fun onResponse(result: BasciBean) {
                if (result.code!=null && result.code == 200) {
                } else {
                }
            }

            override fun onError(error: Call?, msg: String?) {
            }
        })
    }

    /**
     * Stops early with a toast if WeChat is missing. On a 200 reply it sets payStatus to 1, stores
     * the order code and hands the signed fields to sendWeChatPay. Each field is forced with !!,
     * and completion comes back through onEventBusCome.
     */
    private fun payByWechat(payType: Int) {
        if (!isWeChatInstalled(this)) {
            Toaster.show("未安装微信")
            return
        }

        val json = JSONObject().apply {
            put("orderId", itemData.id)
            put("payType", payType)
            put("paypass", "")
        }
        val request = HttpClient.post("https://api.shop.example/app/sm_order/goOnBuy").body(json.toString())
            .prepare().build()
        val wxpay = WxPayResult()
        request.execute(
            object : BeanCallback<WxPayResult>(wxpay) {
                override fun onResponse(result: WxPayResult) {
                    if (result.code!=null && result.code == 200) {
                        setPayStatus(1)
                        setOrderCode(result.data?.orderCode!!)
                        val appId: String = result.data.appId!!
                        val partnerId: String = result.data.partnerId!!
                        val prepayId: String = result.data.prepayId!!
                        val noncestr: String = result.data.nonceStr!!
                        val timestamp: String = result.data.timeStamp!!
                        val sign: String = result.data.sign!!
                        val orderCode = result.data.orderCode
                        val mPackage: String = result.data.packageValue!!

                        sendWeChatPay(
                            this@OrderDetailsActivity,
                            partnerId, noncestr, sign, timestamp, mPackage, appId, prepayId, orderCode
                        )
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onError(error: Call?, msg: String?) {
                }
            })
    }

    /**
     * Marks the order as sent with the courier number; success sets the refresh flag and closes
     * the screen.
     */
    private fun shipOrder(result1: String?, result2: String?) {
        val json = JSONObject().apply {
            put("userid", itemData.userid)
            put("id", itemData.id)
            put("courierNo", result2)
        }
        val request = HttpClient.post("https://api.shop.example/app/sm_order/sent")
            .body(json.toString())
            .prepare().build()

        val mJavaBean = BasciBean()

        request.execute(object : BeanCallback<BasciBean>(mJavaBean) {
            override fun onError(error: Call?, msg: String?) {
                ToastUtil.toastShortMessage("发货失败")
            }

            override fun onResponse(result: BasciBean) {
                if (result.code!=null && result.code == 200) {
                    ToastUtil.toastShortMessage("发货成功")
                    OrderRefreshState.needRefresh = true
                    finish()
                } else {
                    ToastUtil.toastShortMessage(result.msg)
                }
            }
        })
    }

    /**
     * Files a refund request with the chosen reason as content; success sets the refresh flag and
     * closes the screen.
     */
    private fun applyRefund(mvalue: String) {
        val json = JSONObject().apply {
            put("userid", itemData.userid)
            put("id", itemData.id)
            put("content", mvalue)
        }
        val request = HttpClient.post("https://api.shop.example/app/sm_order/applyFor")
            .body(json.toString())
            .prepare().build()

        val mJavaBean = BasciBean()

        request.execute(object : BeanCallback<BasciBean>(mJavaBean) {
            override fun onError(error: Call?, msg: String?) {
                ToastUtil.toastShortMessage("申请失败")
            }

            override fun onResponse(result: BasciBean) {
                if (result.code!=null && result.code == 200) {
                    ToastUtil.toastShortMessage("申请成功")
                    OrderRefreshState.needRefresh = true
                    finish()
                } else {
                    ToastUtil.toastShortMessage(result.msg)
                }
            }
        })

    }

    /**
     * On success it sets payStatus to 2 before calling reportPaySuccess, so the report carries
     * type 2; the screen stays open.
     */
    private fun refundOrder(mvalue: String) {
        val json = JSONObject().apply {
            put("userid", itemData.userid)
            put("id", itemData.id)
            put("content", mvalue)
        }
        val request = HttpClient.post("https://api.shop.example/app/sm_order/refund")
            .body(json.toString())
            .prepare().build()

        val mJavaBean = BasciBean()

        request.execute(object : BeanCallback<BasciBean>(mJavaBean) {
            override fun onError(error: Call?, msg: String?) {
                ToastUtil.toastShortMessage("退款失败")
            }

            override fun onResponse(result: BasciBean) {
                if (result.code!=null && result.code == 200) {
                    ToastUtil.toastShortMessage("退款成功")
                    setPayStatus(2)
                    reportPaySuccess()
                } else {
                    ToastUtil.toastShortMessage(result.msg)
                }
            }
        })


    }

    /**
     * Sends the order number, payStatus as type and the order's stored payType; e.g. after an
     * Alipay success the type is 1. A 200 reply resets payStatus to 0, and errors are ignored.
     */
    private fun reportPaySuccess() {
        val json = JSONObject().apply {
            put("orderNo", itemData.orderNo)
            put("type", payStatus)
            put("payType", itemData.payType)
        }
        val request = HttpClient.post("https://api.shop.example/app/sm_order/backForPaySucc")
            .body(json.toString())
            .prepare().build()

        val mJavaBean = BasciBean()

        request.execute(object : BeanCallback<BasciBean>(mJavaBean) {
            override fun onError(error: Call?, msg: String?) {

            }

            override fun onResponse(result: BasciBean) {
                if (result.code!=null && result.code == 200) {
                    setPayStatus(0)
                } else {

                }
            }
        })
    }


    /**
     * BaseActivity inflates the layout through this binding and exposes it as binding.
     */
    override fun createBinding(): ActivityOrderDetailsBinding = ActivityOrderDetailsBinding.inflate(layoutInflater)
}
