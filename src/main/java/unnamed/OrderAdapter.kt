/*
 * Renders a list of orders as cards and turns each card's buttons into order actions: contacting
 * support, cancelling, confirming receipt, refunding, deleting, viewing logistics and resuming
 * payment by balance, WeChat or Alipay. onBindViewHolder sets each button's label from the order
 * status. The click handlers pass the label currently shown into handleActionButton, which opens a
 * dialog or popup and then posts to the server. Mutable fields carry state between these
 * asynchronous steps: clickedPosition points at the card tapped last, while selectedOrder and
 * payType describe the payment that notifyPaySuccess reports. attach must run before any card is
 * tapped, because it builds the Alipay manager and the password popup and starts loading the
 * balance.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.apackage.utils.Alipay.AlipayManager
import com.app.apackage.utils.payment.InputPwdPopup
import com.app.apackage.utils.payment.InputPwdView
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.AccountBalanceResult
import com.torvalio.dream.data.AliPayResult
import com.torvalio.dream.data.BasciBean
import com.torvalio.dream.data.Orders
import com.torvalio.dream.data.WxPayResult
import com.torvalio.dream.mine.setup.ModifyActivity
import com.torvalio.dream.order.OrderListFragment
import com.torvalio.dream.order.material_flow.ViewLogisticsActivity
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import java.math.BigDecimal
import java.util.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Items are Orders; every holder is created fresh from its parent, and binding skips null items.
 */
class OrderAdapter : BaseQuickAdapter<Orders, OrderAdapter.OrderViewHolder>() {

    /**
     * Holds the inflated item binding; inflation uses the parent's context and does not attach to
     * the parent, as RecyclerView requires.
     */
    class OrderViewHolder(parent: ViewGroup, val binding: OrderItemBinding =
        OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Adapter position of the card whose button was tapped last; cancelOrder and deleteOrder read
     * it when their response arrives, not when the request was sent.
     */
    var clickedPosition = 0
    var host: mContext? = null
    var activity: Activity? = null
    var orderListFragment: OrderListFragment? = null
    private lateinit var alipayManager: AlipayManager
    /**
     * Payment kind that notifyPaySuccess reports as "type": set to 1 once a payment goes through
     * and to 2 after a refund, and reset to 0 when the server accepts the report.
     */
    var payType = 0
    /**
     * Order being paid or refunded; payByBalance reads its id, so it must be set before the
     * password popup is shown.
     */
    var selectedOrder: Orders? = null
    // non-zero: a cancelled order is removed from the list; 0: it stays with a new status
    var removeOnCancel = -1
    /**
     * Order code the server returns when a WeChat or Alipay payment starts; only the latest
     * attempt is kept.
     */
    var lastOrderCode = ""
    /**
     * Set only by loadAccountBalance after a 200 response; the "继续付款" branch reads it, so that
     * response must have arrived before the branch runs.
     */
    private lateinit var balance: String
    /**
     * Built once in initPayPwdDialog; showPayDialog assumes attach has already run.
     */
    private var payPwdDialog: InputPwdPopup? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int, item: Orders?) {
        // Null items are skipped, so such rows keep whatever the holder showed before.
        item ?: return

        // The image and name come from a source chosen by order type: "2", "5" and "7" read
        // activity, "3", "4" and "6" read mhGoods, and any other type reads goods. The matching
        // field must be present, or the non-null assertions throw.
        when (item.type) {
            "2", "5", "7" -> {
                ImageLoader.getInstance().load(holder.binding.itemImage, item.activity?.imageUrl!!, R.drawable.pic_error, false)
                holder.binding.itemName.setText(item.activity!!.activityName!!)
            }

            "3", "4", "6" -> {
                ImageLoader.getInstance().load(holder.binding.itemImage, item.mhGoods!!.imageUrl!!, R.drawable.pic_error, false)
                holder.binding.itemName.setText(item.mhGoods!!.goodsName!!)
            }

            else-> {
                ImageLoader.getInstance().load(holder.binding.itemImage, item.goods?.mainImg!!, R.drawable.pic_error, false)
                holder.binding.itemName.setText(item.goods!!.title)
            }
        }

        // Pay type "4" shows the amount as coins through formatPlainDecimal; every other type uses
        // setPriceText, and a null or empty amount is shown as "0".
        if (item.payType == "4") {
            //金币购买
            holder.binding.itemPrice.setText("${formatPlainDecimal(item.payMoeny!!)}金币")
        } else {
            if (item.payMoeny.isNullOrEmpty()) setPriceText(holder.binding.itemPrice, "0")
            else setPriceText(holder.binding.itemPrice, item.payMoeny!!)
        }

        holder.binding.itemTime.setText("下单时间：${item.createTime}")
        holder.binding.itemCount.setText("共${item.quantity}件")

        // Refund state: "-1" shows a refunding badge, "1" shows refund succeeded, and any other
        // value hides the badge.
        when (item.refunds) {
            "-1" -> {
                holder.binding.itemRefund.visibility = View.VISIBLE
                holder.binding.itemRefund.text = "退款中"
            }

            "1"-> {
                holder.binding.itemRefund.visibility = View.VISIBLE
                holder.binding.itemRefund.text = "退款成功"
            }

            else -> holder.binding.itemRefund.visibility = View.GONE
        }
        // Holders are recycled, so all three buttons are made visible again before the status
        // branch hides the ones it doesn't use; without this, a button hidden for one order would
        // stay hidden on the next.
        holder.binding.tvButton1.visibility = View.VISIBLE
        holder.binding.tvButton2.visibility = View.VISIBLE
        holder.binding.tvButton3.visibility = View.VISIBLE

        // These labels are also the commands, because handleActionButton matches on the button
        // text; a label changed here must change there too. For example, status 1 with type "1"
        // shows contact and cancel, while status 1 with type "3" leaves only contact, as both
        // cancel and continue-paying are hidden.
        when (item.orderStatus) {
            1 -> { // 待支付
                holder.binding.itemStatus.text = "未支付"
                holder.binding.tvButton1.text = "联系客服"
                holder.binding.tvButton2.text = "取消订单"
                holder.binding.tvButton3.text = "继续付款"
                holder.binding.tvButton3.visibility = View.GONE
                if (item.type=="2"||item.type=="3"||item.type=="4"||item.type=="5"||item.type=="6"||item.type=="7"){
                    holder.binding.tvButton2.visibility = View.GONE
                }
            }

            // Paid orders, like those awaiting shipment below, show only the support button; the
            // refund label is set, but its button stays hidden.
            2 -> {
                holder.binding.itemStatus.text = "已支付"
                holder.binding.tvButton1.text = "联系客服"
                holder.binding.tvButton2.text = "申请退款"
                holder.binding.tvButton3.visibility = View.GONE
                holder.binding.tvButton2.visibility = View.GONE

            }

            3 -> { // 待发货
                holder.binding.itemStatus.text = "待发货"
                holder.binding.tvButton2.text = "申请退款"
                holder.binding.tvButton2.visibility = View.GONE
                holder.binding.tvButton3.visibility = View.GONE
                holder.binding.tvButton1.text = "联系客服"
            }

            // Shipped and awaiting-receipt orders show support and confirm receipt; the logistics
            // label is set on a hidden button.
            4 -> { // 已发货
                holder.binding.itemStatus.text = "已发货"
                holder.binding.tvButton2.text = "查看物流"
                holder.binding.tvButton3.text = "确认收货"
                holder.binding.tvButton1.text = "联系客服"
                holder.binding.tvButton2.visibility = View.GONE
            }

            5 -> { // 待收货
                holder.binding.itemStatus.text = "待收货"
                holder.binding.tvButton2.text = "查看物流"
                holder.binding.tvButton3.text = "确认收货"
                holder.binding.tvButton1.text = "联系客服"
                holder.binding.tvButton2.visibility = View.GONE
            }

            // From this state onward, the third button offers deletion and the second is hidden.
            6 -> { // 已收货
                holder.binding.itemStatus.text = "已收货"
                holder.binding.tvButton1.text = "联系客服"
                holder.binding.tvButton2.text = "查看物流"
                holder.binding.tvButton3.text = "删除订单"
                holder.binding.tvButton2.visibility = View.GONE
            }

            7 -> { // 完成
                holder.binding.itemStatus.text = "交易完成"
                holder.binding.tvButton1.text = "联系客服"
                holder.binding.tvButton2.visibility = View.GONE
                holder.binding.tvButton3.text = "删除订单"
            }

            8 -> { // 取消
                holder.binding.itemStatus.text = "交易取消"
                holder.binding.tvButton1.text = "联系客服"
                holder.binding.tvButton2.visibility = View.GONE
                holder.binding.tvButton3.text = "删除订单"
            }

            9 -> {
                holder.binding.itemStatus.text = "交易失败"
                holder.binding.tvButton1.text = "联系客服"
                holder.binding.tvButton2.visibility = View.GONE
                holder.binding.tvButton3.text = "删除订单"
            }

            else ->{
                holder.binding.itemStatus.text = "交易结束"
                holder.binding.tvButton1.text = "联系客服"
                holder.binding.tvButton2.visibility = View.GONE
                holder.binding.tvButton3.text = "删除订单"
            }
        }
        
        // Listeners are rebound on every bind so they capture the current item; the position comes
        // from bindingAdapterPosition at tap time, not at bind time.
        holder.binding.tvButton1.setOnClickListener { onFirstButtonClick(holder.bindingAdapterPosition, holder, item, it) }
        holder.binding.tvButton2.setOnClickListener { onSecondButtonClick(holder.bindingAdapterPosition, holder, item, it) }
        holder.binding.tvButton3.setOnClickListener { onThirdButtonClick(holder.bindingAdapterPosition, holder, item, it) }
    }

    /**
     * Each call inflates a new item layout through the holder's default binding argument.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(parent)

    /**
     * Must be called before the list is used. It stores the host, activity and fragment, creates
     * the Alipay manager from the activity, builds the password popup (which needs activity to be
     * set first) and starts loading the balance.
     */
    fun attach(mcontextc: mContext, mActivityc: Activity, orderListFragment: OrderListFragment) {
        this.host = mcontextc
        this.activity = mActivityc
        this.orderListFragment = orderListFragment
        alipayManager = AlipayManager(mActivityc)
        initPayPwdDialog()
        loadAccountBalance()
    }

    /**
     * A value of 0 keeps cancelled orders in the list as status 8; any other value removes them.
     */
    fun updateRemoveOnCancel(w: Int) {
        this.removeOnCancel = w
    }

    /**
     * Posts the user id and, on a 200 reply, stores the formatted balanceMoney in balance. Other
     * codes show the server message and leave balance unchanged; network errors are silent.
     */
    fun loadAccountBalance() {
        val params = JSONObject()
        params.put("userid", DeviceInfo.userId)
        HttpClient.post("https://api.example/app/myAsset/accountBalance")
            .body(params.toString()).asJson().build()
            .enqueue(object : ResponseCallback<AccountBalanceResult>(AccountBalanceResult()) {
                override fun onResponse(result: AccountBalanceResult) {
                    if (result.code != 200) {
                        Toaster.show(result.msg)
                        return
                    }
                    balance = formatBalance(result.data?.balanceMoney!!)
                }

                override fun onError(error: ApiError?, p: String?) {
                }
            })
    }

    /**
     * Asks the server to resume the order with the given pay type and an empty password, then
     * passes the returned orderInfo to the Alipay manager. Before paying, it records
     * selectedOrder, payType 1 and lastOrderCode, so notifyPaySuccess reports the right order.
     */
    private fun payByAlipay(orders: Orders, payType: Int) {
        val params = JSONObject()
        params.put("orderId", orders.id)
        params.put("payType", payType)
        params.put("paypass", "")

        HttpClient.post("https://api.example/app/sm_order/goOnBuy")
            .body(params.toString()).asJson().build().enqueue(object : ResponseCallback<AliPayResult>(AliPayResult()) {
                override fun onResponse(result: AliPayResult) {
                    if (result.code != 200) {
                        Toaster.show(result.msg)
                        return
                    }
                    selectedOrder = orders
                    this@OrderAdapter.payType = 1
                    val orderInfo = result.data?.orderInfo!!
                    lastOrderCode = result.data!!.orderCode!!
                    // The payment starts from a coroutine launched in GlobalScope, so it is not
                    // tied to the adapter's lifetime.
                    GlobalScope.launch(mb1.e()) {
                        alipayManager.pay(orderInfo) { aliPayResult ->
                            when (aliPayResult) {
                                // On success, the server is told, a toast is shown and an
                                // ActionMessage with code 0 is posted through EventDispatcher.
                                AlipayManager.AliPayResult.SUCCESS -> {
                                    notifyPaySuccess()
                                    Toaster.show("支付成功")
                                    val message = ActionMessage<Int>()
                                    message.setCode(0)
                                    EventDispatcher().post(message)
                                }

                                AlipayManager.AliPayResult.FAIL -> Toaster.show("支付失败")
                                AlipayManager.AliPayResult.CANCEL -> Toaster.show("支付取消")
                            }
                        }
                    }

                }

                override fun onError(error: ApiError?, p: String?) {
                }
            })
    }

    /**
     * Resumes selectedOrder with pay type 1 and the entered password. On a 200 reply, it reports
     * the payment through notifyPaySuccess and reloads the fragment's list; payType is set first
     * because notifyPaySuccess reads it.
     */
    private fun payByBalance(pwd:String){
        val params = JSONObject()
        params.put("orderId", selectedOrder?.id)
        params.put("payType", 1) // 余额支付
        params.put("paypass", pwd)

        HttpClient.post("https://api.example/app/sm_order/goOnBuy")
            .body(params.toString()).asJson().build().enqueue(object : ResponseCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    if (result.code != 200) {
                        Toaster.show(result.msg)
                        return
                    }
                    this@OrderAdapter.payType = 1
                    notifyPaySuccess()
                    Toaster.show("支付成功")
                    orderListFragment?.refresh()
                }

                // Network errors show a payment-failed toast, while server rejections show the
                // server's own message.
                override fun onError(error: ApiError?, p: String?) {
                    Toaster.show("支付失败")
                }
            })

    }


    /**
     * Shows a toast and stops before any request when WeChat is not installed. Otherwise it
     * resumes the order, records selectedOrder, payType 1 and lastOrderCode, and passes the signed
     * fields from the response to sendWeChatPay; every field except orderCode is asserted
     * non-null.
     */
    private fun payByWechat(orders: Orders, payType: Int) {
        if (!isWeChatInstalled(context)) {
            Toaster.show("未安装微信")
            return
        }

        val params = JSONObject()
        params.put("orderId", orders.id)
        params.put("payType", payType)
        params.put("paypass", "")

        HttpClient.post("https://api.example/app/sm_order/goOnBuy")
            .body(params.toString()).asJson().build().enqueue(object : ResponseCallback<WxPayResult>(WxPayResult()) {
                override fun onResponse(result: WxPayResult) {
                    if (result.code != 200) {
                        Toaster.show(result.msg)
                        return
                    }

                    selectedOrder = orders
                    this@OrderAdapter.payType = 1
                    lastOrderCode = result.data?.orderCode!!

                    sendWeChatPay(this@OrderAdapter.context, result.data!!.partnerId!!, result.data!!.nonceStr!!, result.data!!.sign!!,
                        result.data!!.timeStamp!!, result.data!!.packageValue!!, result.data!!.appId!!,
                        result.data!!.prepayId!!, result.data!!.orderCode)
                }

                override fun onError(error: ApiError?, p: String?) {
                }
            })
    }

    /**
     * Entering a full password starts the balance payment and then closes the popup; "forget
     * password" does nothing, and hide only closes it. Relies on activity having been set by
     * attach.
     */
    fun initPayPwdDialog() {
        payPwdDialog = InputPwdPopup(activity).apply {
            popup.setAnimationStyle(R.style.dialog_anim)
            listener = object : InputPwdView.Listener {
                override fun finishPwd(pwd: String) {
                    payByBalance(pwd)
                    dismiss()
                }

                override fun forgetPwd() {}

                override fun hide() {
                    dismiss()
                }
            }
        }
    }

    /**
     * Reports the payment or refund for selectedOrder, sending payType as "type" and the order's
     * own payType. Only a 200 reply clears selectedOrder and resets payType to 0; other replies
     * and errors leave both set, so a later report reuses them unless they are overwritten.
     */
    fun notifyPaySuccess() {
        val params = JSONObject()
        params.put("orderNo", selectedOrder?.orderNo)
        params.put("type", payType)
        params.put("payType", selectedOrder?.payType)

        HttpClient.post("https://api.example/app/sm_order/backForPaySucc")
            .body(params.toString()).asJson().build()
            .enqueue(object : ResponseCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    if (result.code != 200) return
                    selectedOrder = null
                    payType = 0
                }

                override fun onError(error: ApiError?, p: String?) {

                }
            })
    }

    /**
     * The title doubles as the action key: handleDialogAction matches on mTile, so the title must
     * be one of the four strings listed there. The dialog can be cancelled by the user.
     */
    fun showConfirmDialog(mTile: String, mCon: String, item: Orders) {
        val ac = CardDialog(activity, 2, R.layout.exit_card) { dialog, view, view1 ->
            bindDialogButtons(mTile, item, dialog, view, view1)
        }.setCancelable(true)
        ac.create()
        ac.setTitle(mTile, 2)
        ac.setContent(mCon, 2)
        DialogManager.getInstance().show(activity, ac, 880)
    }

    /**
     * view confirms the action, and view1 only closes the dialog.
     */
    private fun bindDialogButtons(mTile: String, item: Orders, dialog: Dialog, view: TextView, view1: TextView) {
        view.setOnClickListener { handleDialogAction(mTile, item, dialog, it) }
        view1.setOnClickListener { dismissDialog(dialog, it) }
    }

    /**
     * Requests run asynchronously, so the dialog closes right away, whatever the server later
     * replies. "去退款" sends an empty reason.
     */
    private fun handleDialogAction(mTile: String, item: Orders, dialog: Dialog, view: View) {
        when (mTile) {
            "取消订单" -> cancelOrder(item)
            "确认收货" -> confirmReceipt(item)
            "去退款" -> refundOrder("", 1, item)
            "删除订单" -> deleteOrder(item)
        }
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Sends the id and the current status. On a 200 reply, it either removes the item or, when
     * removeOnCancel is 0, sets the row at clickedPosition to status 8, so the next bind shows it
     * as cancelled with a delete button.
     */
    fun cancelOrder(item: Orders) {
        val params = JSONObject()
        params.put("id", item.id)
        params.put("orderStatus", item.orderStatus)
        HttpClient.post("https://api.example/app/sm_order/cancelOrder")
            .body(params.toString()).asJson().build().enqueue(object : ResponseCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    if (result.code != 200) {
                        ToastUtil.toastShortMessage(result.msg)
                    } else {
                        if (removeOnCancel!=0){
                            remove(item)
                            notifyItemChanged(clickedPosition)
                        }else{
                            items[clickedPosition].orderStatus = 8
                            notifyItemChanged(clickedPosition)
                        }

                        ToastUtil.toastShortMessage("取消成功")
                    }
                }

                override fun onError(error: ApiError?, p: String?) {
                    ToastUtil.toastShortMessage("取消失败")
                }
            })
    }


    /**
     * Posts the id with kuaidan as courierNo; the result only produces a toast, and the list is
     * not reloaded.
     */
    fun autoConfirmReceipt(item:Orders){
        val params = JSONObject()
        params.put("id", item.id)
        params.put("courierNo", item.kuaidan)
        HttpClient.post("https://api.example/app/sm_order/autoConfirmReceipt")
            .body(params.toString()).asJson().build().enqueue(object : ResponseCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    if (result.code != 200) {
                        ToastUtil.toastShortMessage(result.msg)
                    } else {
                        ToastUtil.toastShortMessage("确认成功")
                    }
                }

                override fun onError(error: ApiError?, p: String?) {
                    ToastUtil.toastShortMessage("确认失败")
                }
            })
    }


    /**
     * Confirms receipt for the current user and, on a 200 reply, reloads the whole list through
     * the fragment so the new status appears.
     */
    fun confirmReceipt(item: Orders) {
        val params = JSONObject()
        params.put("userId", DeviceInfo.userId)
        params.put("id", item.id)
        HttpClient.post("https://api.example/app/lotteryOrder/confirmReceipt")
            .body(params.toString()).asJson().build().enqueue(object : ResponseCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    if (result.code != 200) {
                        ToastUtil.toastShortMessage(result.msg)
                    } else {
                        ToastUtil.toastShortMessage("确认成功")
                        orderListFragment?.refresh()
                    }
                }

                override fun onError(error: ApiError?, p: String?) {
                    ToastUtil.toastShortMessage("确认失败")
                }
            })
    }

    /**
     * On a 200 reply, removes the item locally instead of reloading the list.
     */
    fun deleteOrder(item: Orders) {
        val params = JSONObject()
        params.put("id", item.id)

        HttpClient.post("https://api.example/app/sm_order/eraseOrder")
            .body(params.toString()).asJson().build().enqueue(object : ResponseCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    if (result.code != 200) {
                        ToastUtil.toastShortMessage(result.msg)
                    } else {
                        remove(item)
                        notifyItemChanged(clickedPosition)
                        ToastUtil.toastShortMessage("删除成功")
                    }
                }

                override fun onError(error: ApiError?, p: String?) {
                    ToastUtil.toastShortMessage("删除失败")
                }
            })
    }

    /**
     * Posts the id and the tracking number s1; the result only produces a toast.
     */
    fun shipOrder(item: Orders, s: String?, s1: String?) {
        val params = JSONObject()
        params.put("id", item.id)
        params.put("courierNo", s1)
        HttpClient.post("https://api.example/app/sm_order/sent")
            .body(params.toString()).asJson().build().enqueue(object : ResponseCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    if (result.code != 200) {
                        ToastUtil.toastShortMessage(result.msg)
                    } else {
                        ToastUtil.toastShortMessage("发货成功")
                    }
                }

                override fun onError(error: ApiError?, p: String?) {
                    ToastUtil.toastShortMessage("发货失败")
                }
            })
    }

    /**
     * On a 200 reply, marks the order as the one to report, sets payType to 2 and calls
     * notifyPaySuccess, so the refund goes to the same report endpoint as payments.
     */
    fun refundOrder(mvalue: String, type: Int, item: Orders) {
        val params = JSONObject()
        params.put("id", item.id)
        params.put("content", mvalue)
        HttpClient.post("https://api.example/app/sm_order/refund")
            .body(params.toString()).asJson().build().enqueue(object : ResponseCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    if (result.code != 200) {
                        ToastUtil.toastShortMessage(result.msg)
                    } else {
                        ToastUtil.toastShortMessage("退款成功")
                        selectedOrder = item
                        payType = 2

                        notifyPaySuccess()
                    }
                }

                override fun onError(error: ApiError?, p: String?) {
                    ToastUtil.toastShortMessage("退款失败")
                }
            })
    }

    /**
     * Sends the chosen reason as content; success only produces a toast, so the card keeps its
     * status until the list reloads.
     */
    fun applyRefund(mvalue: String, type: Int, item: Orders) {
        val params = JSONObject()
        params.put("id", item.id)
        params.put("content", mvalue)
        HttpClient.post("https://api.example/app/sm_order/applyFor")
            .body(params.toString()).asJson().build().enqueue(object : ResponseCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    if (result.code != 200) {
                        ToastUtil.toastShortMessage(result.msg)
                    } else {
                        ToastUtil.toastShortMessage("申请成功")
                    }
                }
                override fun onError(error: ApiError?, p: String?) {
                    ToastUtil.toastShortMessage("申请失败")
                }
            })
    }

    /**
     * Dispatches on the label of the tapped button; the two review labels and any label without a
     * branch do nothing.
     */
    fun handleActionButton(mvalue: String, orders: Orders, mView: View) {
        when (mvalue) {
            "评价" -> {}
            "追加评价" -> {}
            "联系买家" -> TUIConversationUtils.startChatActivity(orders.buyuserid)
            "联系卖家" -> TUIConversationUtils.startChatActivity(orders.userid)
            "联系客服" -> {
                // Picks a support agent at random: with 3 agents, nextInt(3) returns 0, 1 or 2,
                // each a valid index. With no agents listed, the tap does nothing.
                if (DeviceInfo.customerServices.size > 0){
                    EventTracker.track("GR0605", "2", "", "")
                    val i = Random().nextInt(DeviceInfo.customerServices.size)
                    TUIConversationUtils.startChatActivity(DeviceInfo.customerServices[i].userid)
                }
            }

            "取消订单" -> showConfirmDialog("取消订单", "确认取消这个订单吗？", orders)
            "查看物流" -> {
                // Opens the logistics screen without extras; nothing happens when no activity is
                // attached.
                val context: Context? = activity
                if (context != null) {
                    val intent = Intent(context, ViewLogisticsActivity::class.java)
                    context.startActivity(intent)
                }
            }
            "确认收货" -> showConfirmDialog("确认收货", "确认已经收到商品了吗？", orders)
            "申请退款" -> {
                // Reason picker with four fixed reasons; the chosen text is asserted non-null and
                // sent as the refund reason.
                val p= OrderPopup(activity,ci.dz(arrayOf("不想要了","多拍","拍错","其他")))
                p.setListener {
                    applyRefund(it!!,2,orders)
                }
                p.show(mView,Gravity.BOTTOM)

            }

            "去退款" -> showConfirmDialog("去退款", "确认要退款吗？", orders)
            "删除订单" -> showConfirmDialog("删除订单", "确认删除这个订单吗？", orders)
            "去发货" -> {
                // The popup returns a courier and a tracking number, and both are passed on to
                // shipOrder.
                val p = SendGoodPopup(activity)
                p.setOnSendListener { courier, courierNo ->
                    shipOrder(orders, courier, courierNo)
                }
                p.showAt(mView, Gravity.BOTTOM)
            }
            "继续付款" -> {
                // The popup shows the balance loaded by loadAccountBalance; an empty choice is
                // ignored.
                val k1 = PayMethodPopup(activity, 4)
                k1.setBalance(balance)
                k1.setOnPayMethodClickListener(object : PayMethodPopup.OnPayMethodClickListener {
                    override fun onClick(result: String) {
                        if (result.isEmpty()) return

                        when (result) {
                            "余额" -> {
                                // Amounts are compared as BigDecimal. For payMoeny "30.00" and
                                // balance "25.5", compareTo returns 1 and payment stops with an
                                // insufficient-balance toast; "25.50" against "25.5" compares as 0
                                // and passes.
                                if (BigDecimal(orders.payMoeny!!).compareTo(BigDecimal(balance)) > 0) {
                                    Toaster.show("余额不足")
                                    return
                                }
                                // Without a stored payment password, the user is sent to the
                                // settings screen to set one, and payment stops.
                                if (DeviceInfo.mpayPass.isEmpty()) {
                                    val context: Context? = activity
                                    if (context != null) {
                                        val intent = Intent(context, ModifyActivity::class.java)
                                        lt2.u(intent, "type" to "设置支付密码")
                                        context.startActivity(intent)
                                    }
                                    Toaster.show("请先设置支付密码")
                                    return
                                }
                                // Must be set before the popup opens, because payByBalance reads
                                // its id when the password is entered.
                                selectedOrder = orders
                                showPayDialog()
                            }

                            "微信" -> payByWechat(orders, 2)
                            "支付宝" -> payByAlipay(orders, 3)
                        }
                    }
                })
                k1.showAt(mView, Gravity.BOTTOM)
            }
        }
    }

    /**
     * Stores the position first, so a cancel or delete that finishes later knows which row to
     * update, then dispatches on the button's current label.
     */
    private fun onFirstButtonClick(position: Int, holder: OrderViewHolder, orders: Orders, view: View) {
        clickedPosition = position
        val buttonText = holder.binding.tvButton1.text.toString()
        handleActionButton(buttonText, orders, holder.binding.tvButton1)
    }

    /**
     * Same as the first button, using the second button's current label.
     */
    private fun onSecondButtonClick(position: Int, holder: OrderViewHolder, orders: Orders, view: View) {
        clickedPosition = position
        val buttonText = holder.binding.tvButton2.text.toString()
        handleActionButton(buttonText, orders, holder.binding.tvButton2)
    }

    /**
     * Same as the first button, using the third button's current label.
     */
    private fun onThirdButtonClick(position: Int, holder: OrderViewHolder, orders: Orders, view: View) {
        clickedPosition = position
        val buttonText = holder.binding.tvButton3.text.toString()
        handleActionButton(buttonText, orders, holder.binding.tvButton3)
    }

    /**
     * Requires attach to have run, because attach builds the popup.
     */
    fun showPayDialog() {
        payPwdDialog!!.show()
    }
}
