/*
 * Drives a RecyclerView list of orders. Each row shows the goods or activity image, name, price
 * and refund badge, plus up to three action buttons chosen by orderStatus and type. A click passes
 * the button's own label to onActionClick, which opens a chat, popup, confirm dialog or screen and
 * then calls one of the POST request methods. Payment and refund flows share the fields order,
 * payType and orderCode: the Alipay, WeChat and refund paths set them, and reportPaySuccess posts
 * them and clears them on code 200. The balance path stores order before the password popup opens,
 * and payByBalance reads it later. init must run before any binding or click, because it supplies
 * the lifecycle owner for every request, the activity for every popup, the Alipay manager and the
 * password popup, and it starts the balance query.
 */
package com.torvalio.dream.order.adapter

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
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.app.apackage.utils.Alipay.AlipayManager
import com.app.apackage.utils.payment.InputPwdView
import com.app.apackage.utils.payment.InputPwdPopup
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.ConfirmDialog
import unnamed.DialogManager
import unnamed.EventDispatcher
import unnamed.EventTracker
import unnamed.ImageLoader
import com.drake.serialize.intent.putExtras
import unnamed.ItemOrderBinding
import unnamed.ActionMessage
import unnamed.PayTypePopup
import unnamed.OrderPopup
import unnamed.SendGoodPopup
import unnamed.DeviceInfo
import unnamed.RequestHelper
import unnamed.AmountFormatter
import unnamed.sendWeChatPay
import unnamed.TopLevelFunctionKt

/**
 * Rows are bound from Orders. The adapter is a single stateful object, so fields such as position,
 * order and payType hold whichever row was clicked or paid last, not per-row data.
 */
class OrderAdapter : BaseQuickAdapter<Orders, OrderAdapter.ViewHolder>() {
    /**
     * Created in init from the activity. An Alipay payment started before init throws
     * UninitializedPropertyAccessException when this field is read.
     */
    private lateinit var alipayManager: AlipayManager

    /**
     * Host activity for popups, dialogs and startActivity calls. The Intent paths are wrapped in
     * let, so they do nothing while this is null.
     */
    var activity: Activity? = null
    /**
     * Lifecycle owner handed to every EasyHttp.post call in this class.
     */
    var hostContext: LifecycleOwner? = null
    /**
     * Password popup built once by initPayDialog. showPayDialog and the popup listener dereference
     * it with !!, so init must come first.
     */
    private var payDialog: InputPwdPopup? = null

    /**
     * Formatted balance text written by loadAccountBalance. It stays uninitialized until a
     * code-200 response arrives, which is why every reader checks ::balance.isInitialized first.
     */
    private lateinit var balance: String

    /**
     * Used to reload the list after confirm receipt, after balance payment and from refreshList.
     */
    var orderListFragment: OrderListFragment? = null

    /**
     * Adapter position of the last clicked row. The button listeners write it, and deleteOrder and
     * cancelOrder read it when their response returns.
     */
    var position: Int = 0

    /**
     * Sent as type by reportPaySuccess. The Alipay and WeChat paths set 1, refund sets 2, and a
     * code-200 report resets it to 0.
     */
    var payType: Int = 0

    /**
     * Order of the current payment or refund. It is set before the balance password popup opens,
     * or after goOnBuy or refund succeeds. payByBalance and reportPaySuccess read it, and a
     * code-200 report clears it.
     */
    var order: Orders? = null

    /**
     * Written by updateCancelMode. 0 keeps a cancelled row and marks it status 8; any other value,
     * including the default -1, removes the row.
     */
    var cancelMode: Int = -1

    /**
     * Order code from the last successful Alipay or WeChat goOnBuy response.
     */
    var orderCode: String = ""

    /**
     * Inflates ItemOrderBinding against the parent without attaching it, as RecyclerView requires,
     * and keeps the binding for onBindViewHolder.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemOrderBinding = ItemOrderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * 初始化上下文对象和Activity对象，以及订单管理对象
     *
     * @param context Activity的生命周期所有者对象
     * @param mActivity 当前的Activity实例
     */
    fun init(context: LifecycleOwner, mActivity: Activity, orderListFragment: OrderListFragment) {
        // 设置上下文对象
        this.hostContext = context
        // 设置主界面的 Activity 对象
        this.activity = mActivity

        this.orderListFragment = orderListFragment

        /**
         * Must exist before any Alipay payment, because payByAlipay calls it without a check.
         */
        this.alipayManager = AlipayManager(mActivity)

        /**
         * Runs after activity is assigned, because the password popup is created from it.
         */
        this.initPayDialog()
        /**
         * Starts the balance query early so the 余额 option usually has a value by the time it is
         * picked. It needs hostContext, which is assigned above.
         */
        this.loadAccountBalance()
    }

    /**
     * The value decides what cancelOrder does with a cancelled row.
     */
    fun updateCancelMode(cancelMode: Int) {
        this.cancelMode = cancelMode
    }

    /**
     * 创建ViewHolder视图持有者
     * @param context 上下文环境，用于获取系统服务和资源访问
     * @param parent 父视图容器，决定新创建视图的布局参数
     * @param viewType 视图类型标识，当适配器包含多种布局时使用
     * @return 返回包含子容器视图的ViewHolder实例
     */
    public override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): ViewHolder {
        // Creates a new holder on each call; the constructor's default argument does the
        // inflation.
        return ViewHolder(parent)

    }

    /**
     * 绑定ViewHolder数据的核心方法
     * 负责将Orders数据绑定到ViewHolder的UI视图上，并设置相关的点击事件监听器
     *
     * @param holder ViewHolder实例，持有需要绑定数据的视图引用
     * @param position 数据项在列表中的位置索引
     * @param item 要绑定的订单数据对象，可能为null
     * @return 无返回值
     */
    @SuppressLint("SetTextI18n")
    public override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: Orders?
    ) {

        // A null item returns without touching the views, so a recycled row keeps its previous
        // contents.
        if (item != null) {
            // type picks the data source: 2, 5 and 7 read item.activity; 3, 4 and 6 read
            // item.mhGoods; any other value reads item.goods. The chosen object and its image URL
            // must be non-null, or !! throws NullPointerException.
            when (item.type) {
                "2", "5", "7" -> {

                    ImageLoader.instance.loadImage(
                        holder.binding.itemImage,
                        item.activity?.imageUrl!!,
                        R.drawable.pic_error,
                        false
                    )
                    holder.binding.itemName.text = item.activity.activityName!!
                }

                "3", "4", "6" -> {
                    ImageLoader.instance.loadImage(
                        holder.binding.itemImage,
                        item.mhGoods?.imageUrl!!,
                        R.drawable.pic_error,
                        false
                    )
                    holder.binding.itemName.text = item.mhGoods.goodsName!!
                }

                else -> {
                    ImageLoader.instance.loadImage(
                        holder.binding.itemImage,
                        item.goods?.mainImg!!,
                        R.drawable.pic_error,
                        false
                    )
                    holder.binding.itemName.text = item.goods.title

                }
            }


            // payType 4 shows the formatted amount followed by 金币 and requires a non-null
            // payMoeny. Every other pay type goes through setPriceText, where a null or empty
            // payMoeny is shown as 0.
            if (item.payType == "4") {
                holder.binding.itemPrice.text =
                    AmountFormatter.format(item.payMoeny!!) + "金币"

            } else {

                if (item.payMoeny.isNullOrEmpty()) {
                    TopLevelFunctionKt.setPriceText(
                        holder.binding.itemPrice,
                        "0"
                    )
                } else {
                    TopLevelFunctionKt.setPriceText(holder.binding.itemPrice, item.payMoeny)
                }

            }
            holder.binding.orderTime.text = "下单时间：" + item.createTime
            holder.binding.itemCount.text = "共" + item.quantity + "件"


            // refunds -1 shows 退款中 and 1 shows 退款成功. Any other value hides the badge; that branch
            // is needed because a recycled row may still show the badge from its last order.
            if (item.refunds == "-1") {
                holder.binding.refundState.visibility = View.VISIBLE
                holder.binding.refundState.text = "退款中"
            } else if (item.refunds == "1") {
                holder.binding.refundState.visibility = View.VISIBLE
                holder.binding.refundState.text = "退款成功"

            } else {
                holder.binding.refundState.visibility = View.GONE
            }
            // All three buttons are made visible first because rows are recycled. Each status
            // branch then hides the buttons it does not use. Without this reset, a button hidden
            // for an earlier order would stay hidden.
            holder.binding.tvButton1.visibility = View.VISIBLE
            holder.binding.tvButton2.visibility = View.VISIBLE
            holder.binding.tvButton3.visibility = View.VISIBLE
            // Resulting buttons. Status 1 shows 联系客服, 取消订单 and 继续付款, but only 联系客服 for types 2, 4,
            // 5 and 6. Statuses 2 and 3 show only 联系客服. Statuses 4 and 5 show 联系客服 and 确认收货.
            // Statuses 6 to 9 and any other value show 联系客服 and 删除订单. The texts set here are
            // exactly what onActionClick matches on.
            when (item.orderStatus) {
                1 -> {

                    holder.binding.orderState.text = "未支付"

                    holder.binding.tvButton1.text = "联系客服"
                    holder.binding.tvButton2.text = "取消订单"
                    holder.binding.tvButton3.text = "继续付款"
                    // Types 3, 7 and any type not listed here keep both buttons for an unpaid
                    // order.
                    if (item.type == "2"
                        || item.type == "4"
                        || item.type == "5"
                        || item.type == "6"
                    ) {
                        //不能取消订单，也不能继续付款
                        holder.binding.tvButton2.visibility = View.GONE
                        holder.binding.tvButton3.visibility = View.GONE
                    }

                }

                2 -> {
                    holder.binding.orderState.text = "已支付"

                    holder.binding.tvButton1.text = "联系客服"
                    holder.binding.tvButton2.text = "申请退款"

                    holder.binding.tvButton3.visibility = View.GONE
                    holder.binding.tvButton2.visibility = View.GONE
                }

                3 -> {

                    holder.binding.orderState.text = "待发货"

                    holder.binding.tvButton2.text = "申请退款"
                    holder.binding.tvButton2.visibility = View.GONE

                    holder.binding.tvButton3.visibility = View.GONE

                    holder.binding.tvButton1.text = "联系客服"
                }

                4 -> {
                    holder.binding.orderState.text = "已发货"
                    holder.binding.tvButton2.text = "查看物流"

                    holder.binding.tvButton3.text = "确认收货"

                    holder.binding.tvButton1.text = "联系客服"
                    holder.binding.tvButton2.visibility = View.GONE
                }

                5 -> {

                    holder.binding.orderState.text = "待收货"
                    holder.binding.tvButton2.text = "查看物流"
                    holder.binding.tvButton3.text = "确认收货"

                    holder.binding.tvButton1.text = "联系客服"
                    holder.binding.tvButton2.visibility = View.GONE
                }

                6 -> {

                    holder.binding.orderState.text = "已收货"
                    holder.binding.tvButton1.text = "联系客服"
                    holder.binding.tvButton2.text = "查看物流"

                    holder.binding.tvButton3.text = "删除订单"
                    holder.binding.tvButton2.visibility = View.GONE
                }

                7 -> {

                    holder.binding.orderState.text = "交易完成"
                    holder.binding.tvButton1.text = "联系客服"
                    holder.binding.tvButton2.visibility = View.GONE

                    holder.binding.tvButton3.text = "删除订单"
                }

                8 -> {

                    holder.binding.orderState.text = "交易取消"
                    holder.binding.tvButton1.text = "联系客服"
                    holder.binding.tvButton2.visibility = View.GONE

                    holder.binding.tvButton3.text = "删除订单"
                }

                9 -> {

                    holder.binding.orderState.text = "交易失败"
                    holder.binding.tvButton1.text = "联系客服"
                    holder.binding.tvButton2.visibility = View.GONE

                    holder.binding.tvButton3.text = "删除订单"
                }

                else -> {

                    holder.binding.orderState.text = "交易结束"
                    holder.binding.tvButton1.text = "联系客服"

                    holder.binding.tvButton2.visibility = View.GONE

                    holder.binding.tvButton3.text = "删除订单"
                }
            }

            // 业务: 联系客服
            holder.binding.tvButton1.setOnClickListener {
                // Stores the bound position so deleteOrder and cancelOrder can notify the adapter
                // when their response arrives.
                this.position = position

                var mView = holder.binding.tvButton1

                // The label is read at click time, so the action always follows the text that the
                // latest bind gave this button.
                var text =
                    holder.binding.tvButton1.text.toString()


                this.onActionClick(
                    text,
                    item,
                    mView
                )
            }

            // 业务: 取消订单/申请退款/查看物流
            holder.binding.tvButton2.setOnClickListener {
                this.position = position

                var mView = holder.binding.tvButton2

                var text =
                    holder.binding.tvButton2.text.toString()


                this.onActionClick(
                    text,
                    item,
                    mView
                )
            }

            // 业务: 继续付款/确认收货/删除订单
            holder.binding.tvButton3.setOnClickListener {
                this.position = position

                // This dispatches the same way as the other two buttons: the button's current
                // label alone selects the action.
                var text =
                    holder.binding.tvButton3.text.toString()

                var mView = holder.binding.tvButton3

                this.onActionClick(
                    text,
                    item,
                    mView
                )
            }

        }

    }

    /**
     * 处理按钮点击事件的核心方法
     * 根据按钮文本显示相应的操作弹窗或跳转到对应Activity
     *
     * @param text 按钮显示的文本内容
     * @param item 当前操作的订单对象
     * @param mView 被点击的按钮，用于弹窗定位
     * @return 无返回值
     */
    fun onActionClick(
        text: String,
        item: Orders,
        mView: View
    ) {


        // Dispatch uses the exact label text. A label changed in onBindViewHolder needs the same
        // change here, and an unknown label does nothing.
        when (text) {

            "联系卖家" -> {
                // The chat partner is item.userid in this branch and item.buyuserid in the next.
                TUIConversationUtils.startChatActivity(item.userid)
            } //联系卖家


            "联系买家" -> {
                TUIConversationUtils.startChatActivity(item.buyuserid)

            } //联系买家

            "联系客服" -> {
                //联系客服
                if (DeviceInfo.customerServiceList.size > 0) {
                    // The event is tracked only when at least one agent exists; with an empty list
                    // the click does nothing.
                    EventTracker.track("GR0605", "2", "", "")

                    // Picks an agent uniformly at random. For example, with 3 agents nextInt(3)
                    // returns 0, 1 or 2, each a valid index.
                    var index = Random().nextInt(DeviceInfo.customerServiceList.size)

                    TUIConversationUtils.startChatActivity(DeviceInfo.customerServiceList[index].userid)
                }

            }




            "去发货" -> {
                // The popup reports two strings, which are passed to sendGoods as com and kuaidan
                // in that order.
                var SendGoodsPop = SendGoodPopup(activity)

                SendGoodsPop.setOnSendListener(
                    { s: String?, s1: String? ->
                        sendGoods(
                            item,
                            s,

                            s1
                        )
                    })
                SendGoodsPop.showAt(mView, Gravity.BOTTOM)


            } //发货


            "申请退款" -> {

                // These four reasons are the popup's choices, and the picked text becomes the
                // content of the refund request.
                var list = arrayOf("不想要了", "多拍", "拍错", "其他")
                var ApplyRefundDialog =
                    OrderPopup(
                        activity, list.toMutableList()
                    )


                // The selected string is forced non-null with !!. applyRefund always receives type
                // 2 from here.
                ApplyRefundDialog.setListener { s: String? ->
                    applyRefund(
                        s!!,
                        2,
                        item
                    )
                }


                ApplyRefundDialog.show(mView, Gravity.BOTTOM)
            } //申请退款


            "查看物流" -> {

                // Opens the logistics screen with no extras.
                activity?.let {
                    val intent = Intent(it, ViewLogisticsActivity::class.java)
                    it.startActivity(intent)
                }

                //查看物流
            }

            "取消订单" -> {
                // The dialog title doubles as the action key in showConfirmDialog, so it must stay
                // identical to the matching case there.
                showConfirmDialog("取消订单", "确认取消这个订单吗？", item)
            } //取消订单

            "继续付款" -> {
                //继续付款
                var PayTypeDialog = PayTypePopup(activity, 4)

                // Passes an empty string while the balance has not loaded, because reading the
                // lateinit field earlier would throw.
                PayTypeDialog.setBalance(
                    if (::balance.isInitialized) balance else ""
                )

                PayTypeDialog.setOnPayTypeListener(object : PayTypePopup.OnPayTypeListener {
                    override fun onClick(type: String) {
                        // An empty choice ends the flow without a request.
                        if (type.isEmpty()) {
                            return
                        }
                        when (type) {
                            "微信" -> {
                                // goOnBuy receives payType 2 for WeChat and 3 for Alipay, while
                                // payByBalance always sends 1.
                                payByWechat(item, 2)


                            }

                            "支付宝" -> {
                                payByAlipay(item, 3)
                            }

                            "余额" -> {

                                // If the balance has not arrived yet, the query is restarted and
                                // the user has to pick 余额 again once it completes.
                                if (!::balance.isInitialized) {
                                    loadAccountBalance()
                                    Toaster.show("正在获取余额，请稍后重试")
                                    return
                                }

                                // Both amounts are compared as BigDecimal, so there is no
                                // floating-point rounding. For example, payMoeny 12.50 against a
                                // balance of 10.00 gives compareTo 1, and 余额不足 is shown. Equal
                                // amounts give 0 and pass. A null or empty payMoeny counts as 0.
                                var b1 = BigDecimal(
                                    balance
                                )

                                if (BigDecimal(item.payMoeny.takeUnless { it.isNullOrEmpty() } ?: "0")
                                        .compareTo(b1) > 0
                                ) {

                                    Toaster.show("余额不足")
                                    return
                                }


                                // With no payment password on record, the user is sent to
                                // ModifyActivity with type 设置支付密码, and no payment is attempted.
                                if (DeviceInfo.mpayPass.isEmpty()) {

                                    activity?.let {
                                        val intent = Intent(it, ModifyActivity::class.java)
                                        intent.putExtras("type" to "设置支付密码")
                                        it.startActivity(intent)
                                    }
                                    Toaster.show("请先设置支付密码")
                                    return
                                }

                                // Stored before the popup opens, because payByBalance takes no
                                // order argument and reads this field after the password is
                                // entered.
                                order = item

                                showPayDialog()

                            }
                        }
                    }
                })

                PayTypeDialog.show(mView, Gravity.BOTTOM)
            } //支付方式

            "确认收货" -> {
                showConfirmDialog("确认收货", "确认已经收到商品了吗？", item)

            } //确认收货

            "删除订单" -> {

                showConfirmDialog("删除订单", "确认删除这个订单吗？", item)
            } //删除订单

            "追加评价" -> {

            } //追加评价

            "去退款" -> {
                //去退款
                showConfirmDialog("去退款", "确认要退款吗？", item)

            } //去退款

            "评价" -> {

            } //评价

            else -> {}
        }
    }

    /**
     * 显示确认操作对话框的核心方法
     * 创建一个带有标题和内容的确认对话框，用户可以选择确认或取消操作
     *
     * @param title 对话框标题文本
     * @param content 对话框内容描述文本
     * @param b 当前操作的订单对象，用于后续业务处理
     * @return 无返回值
     */
    fun showConfirmDialog(title: String, content: String, b: Orders) {
        // The builder lambda wires both buttons. The right button runs the action chosen by title
        // and then dismisses; the left button only dismisses.
        var dialog = ConfirmDialog(
            activity,
            2,
            R.layout.exit_card
        ) { dialog1: Dialog, clickRight: TextView, clickLeft: TextView ->
            clickRight.setOnClickListener {
                // title must be one of the four labels below; any other title just closes the
                // dialog. 去退款 calls refund with empty content and type 1.
                when (title) {
                    "删除订单" -> {
                        this.deleteOrder(b)
                    }

                    "去退款" -> {
                        this.refund("", 1, b)
                    }

                    "确认收货" -> {
                        this.confirmReceipt(b)
                    }

                    "取消订单" -> {
                        this.cancelOrder(b)
                    }
                }
                // The dialog closes as soon as the request is posted. The outcome arrives later,
                // in that request's listener.
                dialog1.dismiss()
            }
            clickLeft.setOnClickListener {
                dialog1.dismiss()
            }
        }.setCancelable(true)
        dialog.build()
        dialog.setTitle(title, 2)
        // 设置主内容文本内容
        dialog.setContent(content, 2)
        DialogManager.getInstance().show(
            activity, dialog, 880
        )
    }

    /**
     * 发送商品的核心方法
     * 向服务器发送商品发货请求，包含订单ID和快递单号
     *
     * @param item 当前操作的订单对象
     * @param com 快递公司
     * @param kuaidan 快递单号
     * @return 无返回值
     */
    fun sendGoods(
        item: Orders,
        com: String?,
        kuaidan: String?
    ) {
        // 构建JSON参数用于网络请求
        var jsonObject = JSONObject()
        // The body carries only the order id and the courier number.
        jsonObject.put("id", item.id);
        jsonObject.put(
            "courierNo", kuaidan
        )

        RequestHelper.beforeRequest()

        EasyHttp.post(hostContext).api("/sm_order/sent")
            .json(jsonObject.toString())
            // 给这个请求添加请求参数
            .request(object : OnHttpListener<BasciBean> {
                /**
                 * 网络请求成功时的回调方法
                 * 处理发货成功或失败的不同响应状态
                 *
                 * @param result 包含响应数据的BasciBean对象
                 * @return 无返回值
                 */
                override fun onHttpSuccess(result: BasciBean) {
                    // Only code 200 counts as success; any other code shows the server's msg. The
                    // list is not reloaded after shipping.
                    when (result.code) {
                        200 -> {

                            ToastUtil.toastShortMessage("发货成功")
                        }

                        else -> ToastUtil.toastShortMessage(result.msg)
                    }

                }

                /**
                 * 网络请求失败时的回调方法
                 * 处理网络请求失败的情况
                 *
                 * @param e 网络请求失败时产生的异常对象
                 * @return 无返回值
                 */
                override fun onHttpFail(e: Throwable) {
                    // This handles transport failures only. Server-side errors arrive through
                    // onHttpSuccess with a non-200 code.
                    ToastUtil.toastShortMessage("发货失败")
                }

            })
    }

    /**
     * 申请退款的核心方法
     * 向服务器发送申请退款请求，包含退款理由和订单信息
     *
     * @param content 退款申请的理由说明
     * @param b 当前操作的订单对象
     * @return 无返回值
     */
    fun applyRefund(
        content: String,
        type: Int,
        b: Orders
    ) {

        var jsonObject = JSONObject()

        // The body holds the order id and the chosen reason text.
        jsonObject.put("id", b.id)

        jsonObject.put(
            "content", content
        )

        RequestHelper.beforeRequest()

        EasyHttp.post(hostContext).api("/sm_order/applyFor")
            .json(jsonObject.toString())
            // 给这个请求添加请求参数
            .request(object : OnHttpListener<BasciBean> {
                /**
                 * 网络请求失败时的回调方法
                 * 处理网络请求失败的情况
                 *
                 * @param e 网络请求失败时产生的异常对象
                 * @return 无返回值
                 */
                override fun onHttpFail(e: Throwable) {
                    ToastUtil.toastShortMessage("申请失败")

                }

                /**
                 * 网络请求成功时的回调方法
                 * 处理申请退款成功或失败的不同响应状态
                 *
                 * @param result 包含响应数据的BasciBean对象
                 * @return 无返回值
                 */
                override fun onHttpSuccess(result: BasciBean) {

                    // Success only shows a toast and leaves the list untouched.
                    when (result.code) {
                        200 -> {
                            ToastUtil.toastShortMessage("申请成功")
                        }

                        else -> ToastUtil.toastShortMessage(result.msg)
                    }
                }
            })


    }

    /**
     * 退款的核心方法
     * 向服务器发送订单退款请求，处理退款流程并更新相关状态
     *
     * @param content 退款相关的内容说明
     * @param b 当前操作的订单对象
     * @return 无返回值
     */
    fun refund(
        content: String,
        type: Int,
        b: Orders
    ) {
        var jsonObject = JSONObject()

        // Sends the order id with the given content, which is empty when the call comes from the
        // 去退款 dialog.
        jsonObject.put(
            "id", b.id
        )

        jsonObject.put(
            "content", content
        )

        RequestHelper.beforeRequest()

        EasyHttp.post(hostContext).api("/sm_order/refund")
            .json(jsonObject.toString())
            // 给这个请求添加请求参数
            .request(object : OnHttpListener<BasciBean> {

                /**
                 * 网络请求失败时的回调方法
                 * 处理网络请求失败的情况
                 *
                 * @param e 网络请求失败时产生的异常对象
                 * @return 无返回值
                 */
                override fun onHttpFail(e: Throwable) {
                    ToastUtil.toastShortMessage("退款失败")

                }

                /**
                 * 网络请求成功时的回调方法
                 * 处理退款操作成功或失败的不同响应状态，并在成功时执行后续操作
                 *
                 * @param result 包含响应数据的BasciBean对象
                 * @return 无返回值
                 */
                override fun onHttpSuccess(result: BasciBean) {

                    when (result.code) {
                        200 -> {

                            ToastUtil.toastShortMessage("退款成功")

                            // On success the refunded order and payType 2 are stored, so
                            // reportPaySuccess posts this order's orderNo with type 2. That call
                            // clears both again on code 200.
                            order = b

                            payType = 2

                            reportPaySuccess()

                        }

                        else -> {
                            ToastUtil.toastShortMessage(result.msg)
                            return
                        }
                    }

                }
            })

    }

    /**
     * 确认收货的核心方法
     * 向服务器发送确认收货请求，成功后刷新订单列表
     *
     * @param order 当前操作的订单对象
     * @return 无返回值
     */
    fun confirmReceipt(order: Orders) {
        val jsonObject = JSONObject()
        // Unlike the other order requests, this body also carries the current user id, and it
        // posts to the lotteryOrder path.
        jsonObject.put("userId", DeviceInfo.userId)
        jsonObject.put("id", order.id)

        RequestHelper.beforeRequest()
        EasyHttp.post(hostContext).api("/lotteryOrder/confirmReceipt")
            .json(jsonObject.toString())
            .request(object : OnHttpListener<BasciBean> {
                /**
                 * 网络请求成功时的回调方法
                 * 处理确认收货请求的响应结果，根据状态码显示相应信息
                 *
                 * @param result 从服务器返回的基础响应数据对象
                 * @return 无返回值
                 */
                override fun onHttpSuccess(result: BasciBean) {
                    when (result.code) {
                        // 如果返回的状态码为200，表示确认成功，否则返回失败
                        200 -> {
                            ToastUtil.toastShortMessage("确认成功")

                            // The whole list is reloaded instead of this row being updated, so the
                            // new status comes from the server.
                            orderListFragment?.refresh()

                        }

                        // 确认失败
                        else -> ToastUtil.toastShortMessage(result.msg)
                    }
                }

                /**
                 * 网络请求失败时的回调方法
                 * 处理网络请求失败的情况
                 *
                 * @param e 网络请求异常信息
                 * @return 无返回值
                 */
                override fun onHttpFail(e: Throwable) {
                    // 网络请求失败时执行
                    ToastUtil.toastShortMessage("确认失败")
                }
            })
    }

    /**
     * 删除订单的核心方法
     * 向服务器发送删除订单请求，从本地列表中移除订单
     *
     * @param b 当前操作的订单对象
     * @return 无返回值
     */
    fun deleteOrder(b: Orders) {
        val jsonObject = JSONObject()
        jsonObject.put("id", b.id)

        RequestHelper.beforeRequest()
        EasyHttp.post(hostContext).api("/sm_order/eraseOrder")
            .json(jsonObject.toString())
            .request(object : OnHttpListener<BasciBean> {
                /**
                 * 网络请求成功时的回调方法
                 * 处理删除请求的响应结果，根据状态码显示相应信息并更新界面
                 *
                 * @param result 从服务器返回的基础响应数据对象
                 * @return 无返回值
                 */
                override fun onHttpSuccess(result: BasciBean) {
                    // 网络请求成功时执行
                    when (result.code) {
                        // 如果返回的状态码为200，表示删除成功，否则返回失败
                        200 -> {

                            // Removes the order object from the adapter's data, matched by object
                            // rather than by index.
                            remove(b)

                            notifyItemChanged(position)
                            ToastUtil.toastShortMessage("删除成功")
                        }

                        // 删除失败
                        else -> ToastUtil.toastShortMessage(result.msg)
                    }
                }

                /**
                 * 网络请求失败时的回调方法
                 * 处理网络请求失败的情况
                 *
                 * @param e 网络请求异常信息
                 * @return 无返回值
                 */
                override fun onHttpFail(e: Throwable) {
                    // 网络请求失败时执行
                    ToastUtil.toastShortMessage("删除失败")
                }
            })
    }

    /**
     * 自动确认收货的核心方法
     * 向服务器发送自动确认收货请求，并提示结果
     *
     * @param b 当前操作的订单对象
     * @return 无返回值
     */
    @Throws(JSONException::class)
    fun autoConfirmReceipt(b: Orders) {
        val jsonObject = JSONObject()
        // Sends the order id together with the courier number stored on the order in kuaidan.
        jsonObject.put("id", b.id)

        jsonObject.put(
            "courierNo", b.kuaidan
        )

        RequestHelper.beforeRequest()
        EasyHttp.post(hostContext).api("/sm_order/autoConfirmReceipt")
            .json(jsonObject.toString())
            .request(object : OnHttpListener<BasciBean> {
                /**
                 * 网络请求成功时的回调方法
                 * 处理自动确认收货请求的响应结果，根据状态码显示相应信息
                 *
                 * @param result 从服务器返回的基础响应数据对象
                 * @return 无返回值
                 */
                override fun onHttpSuccess(result: BasciBean) {
                    // 网络请求成功时执行
                    when (result.code) {
                        // 如果返回的状态码为200，表示确认成功，否则返回失败
                        200 -> {

                            // Unlike confirmReceipt, success here does not reload the list.
                            ToastUtil.toastShortMessage("确认成功")

                        }

                        // 确认失败
                        else -> ToastUtil.toastShortMessage(result.msg)
                    }
                }

                /**
                 * 网络请求失败时的回调方法
                 * 处理网络请求失败的情况
                 *
                 * @param e 网络请求异常信息
                 * @return 无返回值
                 */
                override fun onHttpFail(e: Throwable) {
                    // 网络请求失败时执行
                    ToastUtil.toastShortMessage("确认失败")
                }
            })
    }

    /**
     * 取消订单的核心方法
     * 向服务器发送取消订单请求，根据不同模式处理订单状态
     *
     * @param b 当前操作的订单对象
     * @return 无返回值
     */
    fun cancelOrder(b: Orders) {

        var jsonObject = JSONObject()

        // The order's current orderStatus is sent along with its id.
        jsonObject.put(
            "id", b.id
        )

        jsonObject.put(
            "orderStatus", b.orderStatus
        )

        RequestHelper.beforeRequest()

        EasyHttp.post(hostContext).api("/sm_order/cancelOrder")
            .json(jsonObject.toString())
            // 给这个请求添加请求参数
            .request(object : OnHttpListener<BasciBean> {
                /**
                 * 网络请求失败时的回调方法
                 * 处理网络请求失败的情况
                 *
                 * @param e 网络请求失败时产生的异常对象
                 * @return 无返回值
                 */
                override fun onHttpFail(e: Throwable) {

                    ToastUtil.toastShortMessage("取消失败")


                }

                /**
                 * 网络请求成功时的回调方法
                 * 根据响应结果更新列表中的订单
                 * @param result 包含API响应数据的BasciBean对象
                 * @return 无返回值
                 */
                override fun onHttpSuccess(result: BasciBean) {

                    when (result.code) {
                        200 -> {

                            // cancelMode decides the local update. Zero keeps the row and sets
                            // orderStatus 8, so the rebind shows 交易取消 with only 联系客服 and 删除订单. Any
                            // other value removes the row. Example: an unpaid order at index 3 on
                            // tab 0 stays at index 3, and only that row is rebound.
                            if (cancelMode != 0) {

                                remove(b)

                                notifyItemChanged(position)
                            } else {
                                // Looked up by object so the current index is used. An order that
                                // is no longer in the list gives -1 and is skipped.
                                val index = items.indexOf(b)
                                if (index >= 0) {
                                    items[index].orderStatus = 8

                                    notifyItemChanged(index)
                                }
                            }

                            ToastUtil.toastShortMessage("取消成功")

                        }

                        else -> ToastUtil.toastShortMessage(result.msg)
                    }
                }
            })

    }

    /**
     * 查询账户余额
     */
    fun loadAccountBalance() {

        var jsonObject = JSONObject()

        // The key here is lowercase userid; confirmReceipt uses userId.
        jsonObject.put("userid", DeviceInfo.userId)

        RequestHelper.beforeRequest()

        EasyHttp.post(hostContext).api("/myAsset/accountBalance")
            .json(jsonObject.toString())
            // 给这个请求添加请求参数
            .request(
                object : OnHttpListener<AccountBalanceResult> {


                    /**
                     * 处理账户余额请求成功的回调方法
                     * @param result 返回的账户余额数据结果
                     */
                    override fun onHttpSuccess(result: AccountBalanceResult) {


                        when (result.code) {
                            200 -> {

                                var data = result.data


                                // Only a code-200 response sets balance. data and balanceMoney
                                // must be non-null, or !! throws.
                                balance =
                                    AmountFormatter.format(
                                        data?.balanceMoney!!
                                    )


                            }

                            else -> Toaster.show(result.msg)
                        }
                    }

                    // A failed request leaves balance uninitialized, so picking 余额 keeps
                    // restarting the query and asking the user to retry.
                    override fun onHttpFail(e: Throwable) {

                    }

                })
    }

    /**
     * 处理支付宝支付的方法
     * @param b 订单对象，包含订单相关信息
     * @param type 支付类型，1:余额支付，2:微信支付，3:支付宝支付
     * @return 无返回值
     */
    private fun payByAlipay(b: Orders, type: Int) {

        var jsonObject = JSONObject()

        // paypass is sent empty here; only payByBalance fills it, against the same goOnBuy
        // endpoint.
        jsonObject.put("orderId", b.id)
        jsonObject.put("payType", type)
        jsonObject.put("paypass", "")

        RequestHelper.beforeRequest()

        EasyHttp.post(hostContext).api("/sm_order/goOnBuy")
            .json(jsonObject.toString())
            // 给这个请求添加请求参数
            .request(object : OnHttpListener<AliPayResult> {


                /**
                 * 网络请求成功时的回调方法
                 * 处理支付请求成功的响应结果，调起支付宝支付流程
                 *
                 * @param result 包含支付信息的结果对象
                 * @return 无返回值
                 */
                override fun onHttpSuccess(result: AliPayResult) {
                    when (result.code) {
                        200 -> {

                            // The order and payType 1 are stored so reportPaySuccess can report
                            // this payment once Alipay returns SUCCESS.
                            order = b

                            payType = 1

                            // orderInfo and orderCode must be present in a code-200 response, or
                            // !! throws.
                            var orderInfo = result.data?.orderInfo!!


                            orderCode = result.data.orderCode!!

                            // The Alipay call starts from a coroutine on the main dispatcher. Its
                            // callback has three outcomes, and only SUCCESS reports to the server.
                            GlobalScope.launch(Dispatchers.Main) {

                                alipayManager.pay(orderInfo) { res ->
                                    when (res) {
                                        AlipayManager.AliPayResult.SUCCESS -> {
                                            reportPaySuccess()
                                            Toaster.show("支付成功")
                                            // After success, an ActionMessage with code 0 is
                                            // dispatched through a new EventDispatcher instance.
                                            val event = ActionMessage<Any>()
                                            event.code = 0
                                            EventDispatcher().dispatch(event)
                                        }

                                        AlipayManager.AliPayResult.FAIL -> Toaster.show("支付失败")

                                        AlipayManager.AliPayResult.CANCEL -> Toaster.show("支付取消")
                                    }
                                }

                            }


                        }

                        else -> Toaster.show(result.msg)
                    }
                }


                /**
                 * 网络请求失败时的回调方法
                 * 处理网络请求失败的情况
                 *
                 * @param e 网络请求失败时产生的异常对象
                 * @return 无返回值
                 */
                override fun onHttpFail(e: Throwable) {
                }

            })
    }

    /**
     * 处理账户余额支付的方法
     * @param pwd 支付密码
     * @return 无返回值
     */
    private fun payByBalance(pwd: String) {

        var jsonObject = JSONObject()

        // Reads the order stored by the 余额 branch. payType is fixed at 1, and the entered password
        // goes in paypass.
        jsonObject.put("orderId", order?.id)
        jsonObject.put("payType", 1)
        jsonObject.put("paypass", pwd)

        RequestHelper.beforeRequest()

        EasyHttp.post(hostContext).api("/sm_order/goOnBuy")
            .json(jsonObject.toString())
            // 给这个请求添加请求参数
            .request(object : OnHttpListener<BasciBean> {


                /**
                 * 网络请求成功时的回调方法
                 * @param result 基础响应数据对象
                 * @return 无返回值
                 */
                override fun onHttpSuccess(result: BasciBean) {
                    // This path reloads the list directly and does not go through
                    // reportPaySuccess.
                    when (result.code) {
                        200 -> {
                            Toaster.show("支付成功")
                            orderListFragment?.refresh()
                        }

                        else -> Toaster.show(result.msg)
                    }
                }

                /**
                 * 处理网络请求失败的回调方法
                 * @param e 异步异常信息
                 * @return 无返回值
                 */
                override fun onHttpFail(e: Throwable) {
                    Toaster.show("支付失败")
                }
            })
    }

    /**
     * 处理微信支付的方法
     * @param b 当前操作的订单对象
     * @param type 支付类型
     * @return 无返回值
     */
    private fun payByWechat(b: Orders, type: Int) {


        var jsonObject = JSONObject()

        jsonObject.put(
            "orderId", b.id
        )
        jsonObject.put(
            "payType", type
        )
        jsonObject.put("paypass", "")

        RequestHelper.beforeRequest()

        EasyHttp.post(hostContext).api("/sm_order/goOnBuy")
            .json(jsonObject.toString())
            // 给这个请求添加请求参数
            .request(object : OnHttpListener<WxPayResult> {


                /**
                 * 网络请求成功时的回调方法
                 * 处理微信支付请求成功的响应结果，启动微信支付流程
                 *
                 * @param result 包含微信支付信息的结果对象
                 * @return 无返回值
                 */
                override fun onHttpSuccess(result: WxPayResult) {
                    when (result.code) {
                        200 -> {

                            // Same bookkeeping as the Alipay path: order, payType 1 and orderCode
                            // are stored. Unlike Alipay, no payment-result callback is handled in
                            // this class.
                            order = b

                            payType = 1

                            orderCode = result.data?.orderCode!!

                            // Every field of the response data except orderCode is forced
                            // non-null. context is the adapter's own context.
                            sendWeChatPay(
                                context,
                                result.data.partnerId!!,
                                result.data.nonceStr!!,
                                result.data.sign!!,
                                result.data.timeStamp!!,
                                result.data.packageValue!!,
                                result.data.appId!!,
                                result.data.prepayId!!,
                                result.data.orderCode,
                            )
                        }

                        else -> Toaster.show(result.msg)
                    }
                }

                /**
                 * 网络请求失败时的回调方法
                 * 处理网络请求失败的情况
                 *
                 * @param e 网络请求失败时产生的异常对象
                 * @return 无返回值
                 */
                override fun onHttpFail(e: Throwable) {
                }
            })


    }

    /**
     * 上报支付成功，成功后清除当前订单和支付类型
     * @return 无返回值
     */
    fun reportPaySuccess() {

        var jsonObject = JSONObject()

        // Posts orderNo and the order's own payType string from the stored order, plus the payType
        // field as type. For example, type is 2 after a refund and 1 after Alipay.
        jsonObject.put(
            "orderNo", order?.orderNo
        )
        jsonObject.put("type", payType)
        jsonObject.put(
            "payType", order?.payType
        )

        RequestHelper.beforeRequest()
        EasyHttp.post(hostContext).api("/sm_order/backForPaySucc")
            .json(jsonObject.toString())
            // 给这个请求添加请求参数
            .request(object : OnHttpListener<BasciBean> {

                /**
                 * 网络请求成功时的回调方法
                 * 处理支付成功上报的响应结果，成功时重置支付状态
                 *
                 * @param result 从服务器返回的基础响应数据对象
                 * @return 无返回值
                 */
                override fun onHttpSuccess(result: BasciBean) {

                    when (result.code) {
                        200 -> {

                            // State is cleared only on code 200. Any other result keeps order and
                            // payType until the next payment or refund overwrites them.
                            order = null

                            payType = 0

                        }
                    }
                }

                /**
                 * 网络请求失败时的回调方法
                 * 处理网络请求失败的情况
                 *
                 * @param e 网络请求失败时产生的异常对象
                 * @return 无返回值
                 */
                override fun onHttpFail(e: Throwable) {
                }
            })
    }

    /**
     * 设置支付密码对话框的函数
     */
    fun initPayDialog() {

        // Built from activity, so init must assign activity before this runs.
        payDialog = InputPwdPopup(activity)

        payDialog!!.getPopup().setAnimStyle(
            R.style.dialog_anim
        )

        // finishPwd posts the balance payment with the entered password and closes the popup. hide
        // only closes it, and forgetPwd does nothing.
        payDialog!!.setListener(object : InputPwdView.Listener {
            override fun finishPwd(pwd: String) {
                payByBalance(pwd)
                payDialog!!.dismiss()
            }

            override fun forgetPwd() {

            }

            override fun hide() {
                payDialog!!.dismiss()
            }

        })
    }

    fun showPayDialog() {

        // Throws NullPointerException if init has not built the popup yet.
        payDialog!!.show()
    }

    /**
     * Does the same as init, under another name.
     */
    fun attach(context: LifecycleOwner, mActivity: Activity, orderListFragment: OrderListFragment) =
        init(context, mActivity, orderListFragment)

    /** Reloads the list from its first page. */
    fun refreshList() {
        orderListFragment?.refresh()
    }

    /** The list's tab: on the 全部 tab (0) a cancelled order stays in place, on the others it goes. */
    fun selectTab(tabIndex: Int) = updateCancelMode(tabIndex)
}
