// Part of the backend stand-in: the buyer's orders and what each action does to them (pay,
// cancel, refund, ship, confirm receipt, delete), after-sales requests, evaluations and uploads.
package backend

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * An order as the app's Orders bean reads it. userid is the seller, buyuserid the buyer.
 * status: 1 unpaid, 2 paid, 3 awaiting shipment, 4 shipped, 5 awaiting receipt, 6 received,
 * 7 complete, 8 cancelled, 9 failed. refunds: "-1" refund asked for, "1" refunded.
 */
class Order(
    val id: String, val buyer: String, val seller: String, val title: String, val price: BigDecimal,
    val quantity: Int, var status: Int, val type: String, val createTime: String
) {
    val orderNo = "SM" + id
    var payType = "1"
    var refunds = ""
    var refundReason = ""
    var kuaidan = ""
    var receiver = ""
    var phone = ""
    var address = ""
    var fee = "0"

    /** What else paying it does, for an order that another area's order stands behind. */
    var onPaid: () -> Unit = {}

    /** The code of a WeChat or Alipay payment asked for and not yet reported back. */
    var pendingPayment = ""
    var payMoney: BigDecimal = price.multiply(BigDecimal(quantity))

    fun json(): Map<String, Any?> = linkedMapOf(
        "id" to id, "orderNo" to orderNo, "type" to type, "orderStatus" to status, "refunds" to refunds,
        "payType" to payType, "payMoeny" to payMoney.toPlainString(), "fee" to fee, "quantity" to quantity,
        "createTime" to createTime, "userid" to seller, "buyuserid" to buyer, "kuaidan" to kuaidan, "despatch" to "1",
        "shouname" to receiver, "shouphone" to phone, "address" to address,
        "goods" to mapOf("mainImg" to "", "title" to title, "price" to price.toPlainString()),
        "mhGoods" to mapOf("imageUrl" to "", "goodsName" to title, "price" to price),
        "activity" to mapOf("imageUrl" to "", "activityName" to title)
    )
}

/** The orders, after-sales requests, evaluations and uploaded files the server holds. */
class OrderStore {
    val byId = ConcurrentHashMap<String, Order>()
    val afterSales = CopyOnWriteArrayList<Map<String, String>>()
    val evaluations = CopyOnWriteArrayList<Map<String, String>>()
    val files = ConcurrentHashMap<String, ByteArray>()
    private val nextId = AtomicLong(1)

    fun add(buyer: User, title: String, price: String, status: Int, seller: String = "10000", quantity: Int = 1, type: String = "1"): Order {
        val id = nextId.getAndIncrement()
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() + id * 1000))
        return Order(id.toString(), buyer.userid, seller, title, BigDecimal(price), quantity, status, type, time)
            .also { byId[it.id] = it }
    }
}

class OrderApi(private val server: BackendServer) {
    private val state = server.state
    private val store = state.orders

    init {
        server.route("/sm_order/findOrders") { call ->
            val user = call.user("buyUserId")
            val status = call.str("orderStatus").toIntOrNull()
            val mine = store.byId.values.filter { it.buyer == user.userid && (status == null || it.status == status) }
                .sortedByDescending { it.createTime }
            val size = call.str("pageSize").toIntOrNull() ?: 10
            val page = mine.drop((call.str("pageNum").toIntOrNull() ?: 0) * size).take(size)
            ok(mapOf("orders" to page.map { it.json() }, "total" to mine.size.toString()))
        }
        server.route("/sm_order/cancelOrder") { call ->
            val order = buyersOrder(call)
            if (order.status != 1) throw Reject("订单已支付，无法取消")
            order.status = 8
            ok(msg = "取消成功")
        }
        server.route("/sm_order/goOnBuy") { call ->
            val user = caller(call)
            val order = buyersOrder(call, "orderId")
            if (order.status != 1) throw Reject("订单状态已改变")
            val code = "PAY" + UUID.randomUUID().toString().take(8)
            when (call.str("payType")) {
                "1" -> {
                    if (user.payPassword.isEmpty()) throw Reject("请先设置支付密码")
                    if (call.str("paypass") != user.payPassword) throw Reject("支付密码错误")
                    if (user.balance < order.payMoney) throw Reject("余额不足")
                    server.wallet.move(user, 0, order.payMoney.negate(), "订单支付")
                    order.payType = "1"
                    order.status = 3
                    order.onPaid()
                    ok(msg = "支付成功")
                }
                "2" -> {
                    order.payType = "2"
                    order.pendingPayment = code
                    // In this stub the WeChat Pay fields are fixed words or the generated code
                    // itself, and the code also serves as the sign. In WeChat Pay's app flow, the
                    // prepay id comes from WeChat's order call, and sign is the merchant's
                    // signature over these fields.
                    ok(mapOf("appId" to "wx-app", "partnerId" to "partner", "prepayId" to code, "nonceStr" to code,
                        "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to code,
                        "packageValue" to "Sign=WXPay", "orderCode" to code))
                }
                "3" -> {
                    order.payType = "3"
                    order.pendingPayment = code
                    // In this stub the Alipay order string is an unsigned query of the code,
                    // amount and title. Alipay's app payment instead expects an order string
                    // signed by the merchant server, carrying fields such as app_id, method and
                    // biz_content.
                    ok(mapOf("orderInfo" to "out_trade_no=$code&total_amount=${order.payMoney.toPlainString()}&subject=${order.title}",
                        "orderCode" to code))
                }
                else -> throw Reject("请选择支付方式")
            }
        }
        server.route("/sm_order/backForPaySucc") { call ->
            val order = store.byId.values.firstOrNull { it.orderNo == call.str("orderNo") } ?: throw Reject("订单不存在")
            when (call.str("type")) {
                "1" -> {
                    if (order.pendingPayment.isEmpty()) throw Reject("订单未发起支付")
                    order.pendingPayment = ""
                    order.status = 3
                    order.onPaid()
                }
                "2" -> if (order.refunds != "1") throw Reject("订单未退款")
                else -> throw Reject("类型错误")
            }
            ok()
        }
        server.route("/sm_order/applyFor") { call ->
            val order = buyersOrder(call)
            val reason = call.need("content", "请选择退款原因")
            if (order.status !in 2..7) throw Reject("该订单不能退款")
            if (order.refunds.isNotEmpty()) throw Reject("已申请过退款")
            order.refunds = "-1"
            order.refundReason = reason
            ok(msg = "申请成功")
        }
        server.route("/sm_order/refund") { call ->
            val user = caller(call)
            val order = order(call)
            if (user.userid != order.buyer && user.userid != order.seller) throw Reject("无权操作该订单", 403)
            if (order.refunds != "-1") throw Reject("订单未申请退款")
            order.refunds = "1"
            if (order.payType == "1") state.users[order.buyer]?.let { server.wallet.move(it, 0, order.payMoney, "订单退款") }
            ok(msg = "退款成功")
        }
        server.route("/sm_order/sent") { call ->
            val user = caller(call)
            val order = order(call)
            if (user.userid != order.seller) throw Reject("无权操作该订单", 403)
            if (order.status != 3) throw Reject("订单状态已改变")
            order.kuaidan = call.need("courierNo", "请输入快递单号")
            order.status = 5
            ok(msg = "发货成功")
        }
        server.route("/lotteryOrder/confirmReceipt") { call ->
            val order = buyersOrder(call)
            if (order.status != 4 && order.status != 5) throw Reject("订单未发货")
            order.status = 7
            ok(msg = "确认成功")
        }
        server.route("/sm_order/eraseOrder") { call ->
            val order = buyersOrder(call)
            if (order.status < 6) throw Reject("订单未完成，不能删除")
            store.byId.remove(order.id)
            ok(msg = "删除成功")
        }
        afterSale("/sm_order/onlyRefund", "仅退款")
        afterSale("/sm_order/returnGoods", "退货退款", "courierNo", "phone")
        afterSale("/sm_order/exchangeGoods", "换货", "courierNo", "phone")
        server.route("/goods/addMarketShopEvaluate") { call ->
            store.evaluations.add(media(call) + ("content" to call.need("content", "请填写评价内容")))
            ok(msg = "评价成功")
        }
        server.route("/upload/file") { call ->
            caller(call)
            val bytes = runCatching { Base64.getDecoder().decode(call.need("file", "请选择文件")) }
                .getOrElse { throw Reject("文件格式错误") }
            val name = UUID.randomUUID().toString().take(8) + "-" + call.need("name", "请选择文件")
            store.files[name] = bytes
            ok(server.url + "/app/files/" + name)
        }
        // An uploaded file's URL serves its bytes, as the app loads the avatars and images it uploaded.
        server.http.createContext("/app/files/") { exchange ->
            val bytes = store.files[exchange.requestURI.path.substringAfterLast('/')]
            exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (bytes != null) it.write(bytes) }
        }
    }

    /** An after-sales request from the user the body names, with the fields its screen sends. */
    private fun afterSale(path: String, kind: String, vararg needed: String) = server.route(path) { call ->
        val fields = needed.associateWith { call.need(it, if (it == "courierNo") "请输入快递单号" else "请输入手机号码") }
        store.afterSales.add(media(call) + fields + mapOf("kind" to kind, "content" to call.need("content", "请填写退货说明")))
        ok(msg = "提交成功")
    }

    /** The id of the user the request names, and the media URLs it carries. */
    private fun media(call: Call): Map<String, String> {
        val userid = call.need("userid", "请先登录")
        if (state.users[userid] == null) throw Reject("用户不存在")
        return mapOf("userid" to userid, "zhuimg" to call.str("zhuimg"), "img" to call.str("img"), "shiping" to call.str("shiping"))
    }

    /** The signed-in user. The "userid" that order requests carry may name the seller, so it is not checked. */
    private fun caller(call: Call): User = call.user("buyUserId")

    private fun order(call: Call, idField: String = "id"): Order =
        store.byId[call.need(idField, "订单不存在")] ?: throw Reject("订单不存在")

    /** The order the request names, which must be the signed-in buyer's. */
    private fun buyersOrder(call: Call, idField: String = "id"): Order {
        val user = caller(call)
        return order(call, idField).also { if (it.buyer != user.userid) throw Reject("无权操作该订单", 403) }
    }
}
