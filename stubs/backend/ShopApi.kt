// Part of the backend stand-in: the gold and paid malls, orders paid from the balance, in gold or
// through a payment service (each one listed in the buyer's orders of OrderApi as well), draws in
// the paid mall with their stash, and My items (won or exchanged goods waiting to be shipped or
// picked up). Also the balance and gold the order screens read, and the postage-ticket count and
// records they ask for (no tickets are handed out here).
package backend

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/** A goods item: mode 1 is sold for money (and drawn for), mode 2 is exchanged for gold. */
class Goods(
    val id: String, val mode: Int, val catId: Int, val name: String, val price: String, var stock: Int,
    val physical: Boolean = true, val freePostage: Boolean = false, val drawPrice: String = "", val maxLott: Int = 0,
) {
    var sold = 0
    val image get() = "https://img.example/goods/$id.png"

    /** The prizes a draw on this item can give, with their chances in percent; the item itself is the big prize. */
    val pool = if (drawPrice.isEmpty()) emptyList() else listOf(
        Prize("$id-1", "A赏", "$name 配件", "19.9", 30f), Prize("$id-2", "B赏", "$name 贴纸", "5", 70f),
    )

    fun info(lots: Int, lastDraw: Long) = linkedMapOf(
        "id" to id, "mode" to "$mode", "goodsName" to name, "price" to price, "resideueCount" to stock, "mainImg" to image,
        "goodsType" to if (physical) "1" else "2", "exemPostage" to if (freePostage) "Y" else "N", "postage" to 8,
        "refPrice" to price, "sellNum" to sold, "drawPrice" to drawPrice, "userLotCount" to lots, "maxLottCount" to maxLott,
        "lotteryDateTime" to lastDraw, "supportAct" to if (drawPrice.isEmpty()) "N" else "Y",
    )
}

class Prize(val id: String, val level: String, val name: String, val price: String, val rate: Float)

/** An item in My items. */
class Packet(val packetId: Int, val goodsId: String, val name: String, val price: String, val image: String, val dhMode: String, val source: String) {
    val createTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
}

class MallOrder(val orderNo: String, val userid: String, val type: String, val goodsId: String, val quantity: Int, val payType: Int, val amount: String) {
    /** The same order in the buyer's order list, whose status follows this one's. */
    var listed: Order? = null

    /** unpaid, paid (nothing left to ship), shipping (to ship to the buyer), picked (picked up) or cancelled. */
    var status = "unpaid"
        set(value) {
            field = value
            listed?.status = when (value) { "unpaid" -> 1; "shipping" -> 3; "cancelled" -> 8; else -> 7 }
        }
    var address = ""
    var packetIds = emptyList<Int>()

    /** The day it was paid; null while unpaid. */
    var paidOn: java.time.LocalDate? = null
}

class ShopData {
    val goods = listOf(
        Goods("101", 1, 1, "蓝牙耳机", "99", 5, freePostage = true, drawPrice = "9.9", maxLott = 10),
        Goods("102", 1, 2, "充电宝", "59", 3, drawPrice = "5.9", maxLott = 8),
        Goods("201", 2, 1, "保温杯", "100", 5),
        Goods("202", 2, 2, "手机壳", "50", 10, freePostage = true),
    )
    val categories = listOf(0 to "全部", 1 to "数码", 2 to "日用")

    /** Per user and goods item: draws since the last big prize or claim, and when the last draw was. */
    val lots = ConcurrentHashMap<String, Int>()
    val lastDraw = ConcurrentHashMap<String, Long>()

    /** Per user and goods item: prizes waiting in the stash, by prize id with their count. */
    val stash = ConcurrentHashMap<String, LinkedHashMap<String, Int>>()
    val packets = ConcurrentHashMap<String, MutableList<Packet>>()
    val orders = ConcurrentHashMap<String, MallOrder>()

    /** The prizes each draw order gave, by order number. */
    val drawResults = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    private var next = 1

    @Synchronized
    fun nextId() = next++

    fun goods(id: String) = goods.firstOrNull { it.id == id } ?: throw Reject("商品不存在")
    fun packetsOf(user: User) = packets.getOrPut(user.userid) { ArrayList() }
}

/** The requesting user: by the session token, or, for the app's requests that carry none, by the id in the body. */
fun Call.member(idField: String = "userId"): User =
    if (token.isNotEmpty()) user(idField)
    else state.users[str(idField).ifEmpty { str(idField.lowercase()) }] ?: throw Reject("登录已失效，请重新登录", 401)

class ShopApi(private val server: BackendServer) {
    init {
        server.route("/category/findCategories") { call ->
            val list = call.state.shop.categories.map { (id, name) -> mapOf("id" to id, "cname" to name, "img" to "") }
            ok(mapOf("list" to list, "total" to list.size))
        }
        server.route("/convertMall/convertGoodsList") { call ->
            val shop = call.state.shop
            val user = signedIn(call)
            val page = call.str("pageNo").toIntOrNull() ?: 0
            val size = call.str("pageSize").toIntOrNull() ?: 10
            val catId = call.str("catId").toIntOrNull() ?: 0
            val list = shop.goods.filter { "${it.mode}" == call.str("mode") && (catId == 0 || it.catId == catId) }
            ok(mapOf("voucher" to 0, "goodsList" to list.drop(page * size).take(size).map { info(shop, user, it) }))
        }
        server.route("/malllottery/refreshGoods") { call ->
            val shop = call.state.shop
            ok(listOf(info(shop, signedIn(call), shop.goods(call.str("id")))))
        }
        server.route("/malllottery/refreshStore") { call ->
            claim(call.state.shop, call.user(), call.state.shop.goods(call.str("id")))
            ok()
        }
        server.route("/convertMall/getGoodsDetails") { call ->
            val goods = call.state.shop.goods(call.str("id"))
            ok(linkedMapOf(
                "id" to goods.id, "count" to goods.stock, "price" to goods.price, "goodsType" to if (goods.physical) 1 else 2,
                "goodsName" to goods.name, "mainImg" to listOf(goods.image), "detailsImg" to listOf(goods.image),
                "exemPostage" to if (goods.freePostage) "Y" else "N", "postage" to 8, "status" to 1,
            ))
        }
        server.route("/convertMall/toPay") { call ->
            val goods = call.state.shop.goods(call.str("goodsId"))
            ok(mapOf("count" to goods.stock, "price" to goods.price, "voucherFlag" to "N", "voucher" to "0", "describe" to goods.name))
        }
        server.route("/lotteryOrder/otherOrderGenerate") { call -> generate(call) }
        server.route("/lotteryOrder/backForPaySucc") { call ->
            val user = call.user()
            val order = call.state.shop.orders[call.str("orderNo")]?.takeIf { it.userid == user.userid } ?: throw Reject("订单不存在")
            synchronized(user) {
                if (order.status == "unpaid") {
                    if (call.str("payResCode") == "1") settle(call.state.shop, user, order) else order.status = "cancelled"
                }
            }
            ok()
        }
        server.route("/lotteryOrder/getLotteryInfo") { call ->
            val user = call.user()
            val shop = call.state.shop
            val order = shop.orders[call.str("orderNo")]?.takeIf { it.userid == user.userid } ?: throw Reject("订单不存在")
            val goods = shop.goods(order.goodsId)
            ok(mapOf("maxLottCount" to goods.maxLott, "userLotCount" to (shop.lots["${user.userid}:${goods.id}"] ?: 0),
                "res" to (shop.drawResults[order.orderNo] ?: emptyList())))
        }
        server.route("/malllottery/homePage") { call ->
            val shop = call.state.shop
            val user = signedIn(call)
            ok(shop.goods.filter { it.pool.isNotEmpty() }.map { goods ->
                linkedMapOf(
                    "id" to goods.id, "price" to goods.price, "drawPrice" to goods.drawPrice, "groupImg" to goods.image,
                    "userLotCount" to (user?.let { shop.lots["${it.userid}:${goods.id}"] } ?: 0), "maxLottCount" to goods.maxLott,
                    "lottCount" to goods.maxLott,
                    "relationGoods" to goods.pool.map { mapOf("goodsName" to it.name, "levelName" to it.level, "mainImg" to "", "rate" to it.rate, "price" to it.price) },
                )
            })
        }
        server.route("/malllottery/lottstock") { call ->
            val shop = call.state.shop
            val user = call.user()
            val goods = shop.goods(call.str("id"))
            ok(shop.stash["${user.userid}:${goods.id}"].orEmpty().map { (prizeId, count) ->
                mapOf("id" to prizeId, "goodsName" to goods.pool.first { it.id == prizeId }.name, "imageUrl" to "", "count" to count)
            })
        }
        server.route("/malllottery/toPacket") { call ->
            val user = call.user()
            val shop = call.state.shop
            synchronized(user) {
                if (!claim(shop, user, shop.goods(call.str("id")))) throw Reject("暂存站中没有奖品")
            }
            ok(msg = "领取成功")
        }
        server.route("/lotteryOrder/pendingPinkup") { call ->
            val packets = call.state.shop.packetsOf(call.member())
            val page = call.str("pageNum").toIntOrNull() ?: 0
            val size = call.str("pageSize").toIntOrNull() ?: 10
            ok(mapOf("totalCount" to packets.size, "resList" to packets.toList().drop(page * size).take(size).map {
                linkedMapOf("packetId" to it.packetId, "goodsName" to it.name, "imageUrl" to it.image, "price" to it.price,
                    "dhMode" to it.dhMode, "sourceName" to it.source, "createTime" to it.createTime, "count" to 1,
                    "isSelect" to false, "isUnSelect" to false)
            }))
        }
        server.route("/huangheBox/selfPickUpOrder") { call ->
            val user = call.member("buyUserId")
            val shop = call.state.shop
            synchronized(user) {
                val packet = shop.packetsOf(user).firstOrNull { "${it.packetId}" == call.str("packetId") } ?: throw Reject("物品不存在")
                shop.packetsOf(user).remove(packet)
                order(shop, user, "pickup", packet.goodsId, 1, 0, "0", packet).apply { status = "picked"; packetIds = listOf(packet.packetId) }
            }
            ok(msg = "提货成功")
        }
        server.route("/huangheBox/prizeOrder") { call ->
            val user = call.member("buyUserId")
            val shop = call.state.shop
            val address = call.state.addresses.of(user).firstOrNull { it.addressId == call.str("addressId") } ?: throw Reject("请填写收货地址")
            synchronized(user) {
                val packets = takePackets(shop, user, call.str("packetIds"))
                if (packets.size < 3 || address.isRemoteArea == 1) throw Reject("请支付运费")
                order(shop, user, "ship", packets.first().goodsId, packets.size, 0, "0", packets.first()).apply {
                    status = "shipping"; this.address = address.areaName + address.areaDetaile; packetIds = packets.map { it.packetId }
                    listed?.apply { receiver = address.username; phone = address.phone; this.address = address.areaName + address.areaDetaile }
                }
                shop.packetsOf(user).removeAll(packets)
            }
            ok(msg = "发货订单已提交")
        }
    }

    private fun signedIn(call: Call): User? = if (call.str("userId").isEmpty()) null else call.user()

    private fun info(shop: ShopData, user: User?, goods: Goods): Map<String, Any?> {
        val key = "${user?.userid}:${goods.id}"
        return goods.info(shop.lots[key] ?: 0, shop.lastDraw[key] ?: 0L)
    }

    /**
     * A mall order, listed in the buyer's order list as well (draws as type 5, won items picked up or
     * shipped as type 6, with their name and price); paying it there settles it here.
     */
    private fun order(shop: ShopData, user: User, type: String, goodsId: String, quantity: Int, payType: Int, amount: String,
                      item: Packet? = null): MallOrder {
        val goods = shop.goods.firstOrNull { it.id == goodsId }
        val title = item?.name ?: goods?.name ?: "邮费"
        val price = item?.price ?: goods?.let { if (type == "5") it.drawPrice else it.price } ?: amount
        return MallOrder("NO" + System.currentTimeMillis() + shop.nextId(), user.userid, type, goodsId, quantity, payType, amount).also { order ->
            shop.orders[order.orderNo] = order
            order.listed = server.state.orders.add(user, title, price, 1, quantity = quantity, type = if (item != null) "6" else type).apply {
                payMoney = BigDecimal(amount)
                fee = payMoney.subtract(this.price.multiply(BigDecimal(quantity))).max(BigDecimal.ZERO).toPlainString()
                this.payType = if (payType == 0) "5" else "$payType"
                onPaid = { synchronized(user) { if (order.status == "unpaid") settle(shop, user, order) } }
            }
        }
    }

    private fun takePackets(shop: ShopData, user: User, ids: String): List<Packet> {
        val wanted = ids.split(",").filter { it.isNotBlank() }
        if (wanted.isEmpty() || wanted.size > 3) throw Reject("一次最多可选择3件")
        return wanted.map { id -> shop.packetsOf(user).firstOrNull { "${it.packetId}" == id } ?: throw Reject("物品不存在") }
    }

    /**
     * An order for goods (type 3), draws (type 5) or the postage of items from My items (type 4).
     * The balance needs the pay password, gold (pay type 4) needs enough gold, and WeChat or Alipay
     * leave the order unpaid until the app reports the payment's result; a zero amount is paid at once.
     */
    private fun generate(call: Call): Map<String, Any?> {
        val user = call.user()
        val shop = call.state.shop
        val line = call.body.getAsJsonArray("orders")?.firstOrNull()?.asJsonObject ?: throw Reject("订单数据有误")
        val payType = line.get("payType")?.asInt ?: 1
        val quantity = line.get("quantity")?.asInt ?: 1
        val type = call.str("type")
        val goodsId = if (type == "4") "" else line.get("shopId")?.asString ?: ""
        synchronized(user) {
            val amount = line.get("payMoeny")?.asString?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            if (type != "4") {
                val goods = shop.goods(goodsId)
                if (type == "3" && goods.stock < quantity) throw Reject("库存不足")
            } else takePackets(shop, user, call.str("packetIds"))
            when (payType) {
                1 -> {
                    if (user.payPassword.isEmpty()) throw Reject("请先设置支付密码")
                    if (call.str("paypass") != user.payPassword) throw Reject("支付密码有误，请重新输入")
                    if (user.balance < amount) throw Reject("余额不足")
                    server.wallet.move(user, 0, amount.negate(), "商城订单")
                }
                4 -> {
                    if (user.gold < amount) throw Reject("金币不足")
                    server.wallet.move(user, 1, amount.negate(), "金币兑换")
                }
            }
            val order = order(shop, user, type, goodsId, quantity, payType, amount.toPlainString()).apply {
                address = line.get("address")?.asString.orEmpty()
                listed?.let {
                    it.address = address; it.receiver = line.get("shouname")?.asString.orEmpty(); it.phone = line.get("shouphone")?.asString.orEmpty()
                }
                if (type == "4") packetIds = call.str("packetIds").split(",").filter { it.isNotBlank() }.map { it.toInt() }
            }
            if (payType != 1 && payType != 4 && amount.signum() > 0) return ok(
                if (payType == 3) mapOf("orderNo" to order.orderNo, "orderInfo" to "order_no=${order.orderNo}&amount=$amount")
                else mapOf("orderNo" to order.orderNo, "appId" to "", "partnerId" to "", "prepayId" to order.orderNo, "nonceStr" to "",
                    "timeStamp" to "${System.currentTimeMillis() / 1000}", "sign" to "", "packageValue" to "Sign=WXPay")
            )
            settle(shop, user, order)
            return ok(listOf(mapOf("orderNo" to order.orderNo, "payMoeny" to amount, "type" to type)), "支付成功")
        }
    }

    /** What a paid order does: goods leave the stock, draws are made, shipped items leave My items. */
    private fun settle(shop: ShopData, user: User, order: MallOrder) {
        order.status = "paid"
        order.paidOn = server.state.today()
        when (order.type) {
            "3" -> {
                val goods = shop.goods(order.goodsId)
                goods.stock -= order.quantity
                goods.sold += order.quantity
                // Gold goods that still need postage wait in My items; the other physical goods ship as the order.
                if (goods.mode == 2 && goods.physical && !goods.freePostage) repeat(order.quantity) {
                    shop.packetsOf(user).add(Packet(shop.nextId(), goods.id, goods.name, goods.price, goods.image, "2", "金币兑换"))
                } else if (goods.physical) order.status = "shipping"
            }
            "5" -> shop.drawResults[order.orderNo] = draw(shop, user, shop.goods(order.goodsId), order.quantity)
            "4" -> shop.packetsOf(user).removeAll { it.packetId in order.packetIds }.also { order.status = "shipping" }
        }
    }

    /** Each draw gives a pool prize into the stash by its chance; the draw that fills the count gives the item itself into My items. */
    private fun draw(shop: ShopData, user: User, goods: Goods, count: Int): List<Map<String, Any?>> {
        val key = "${user.userid}:${goods.id}"
        shop.lastDraw[key] = System.currentTimeMillis()
        return List(count) {
            val lots = (shop.lots[key] ?: 0) + 1
            if (lots >= goods.maxLott) {
                shop.lots[key] = 0
                shop.packetsOf(user).add(Packet(shop.nextId(), goods.id, goods.name, goods.price, goods.image, "1", "购物抽奖"))
                mapOf("type" to 3, "goodsName" to goods.name, "mainImg" to goods.image, "count" to 1)
            } else {
                shop.lots[key] = lots
                var roll = Random.nextFloat() * goods.pool.sumOf { it.rate.toDouble() }.toFloat()
                val prize = goods.pool.firstOrNull { roll -= it.rate; roll < 0 } ?: goods.pool.last()
                shop.stash.getOrPut(key) { LinkedHashMap() }.merge(prize.id, 1, Int::plus)
                mapOf("type" to 1, "goodsName" to prize.name, "mainImg" to "", "count" to 1)
            }
        }
    }

    /** Moves the stash of this item into My items and starts its count again; false when it held nothing. */
    private fun claim(shop: ShopData, user: User, goods: Goods): Boolean {
        val key = "${user.userid}:${goods.id}"
        val stash = shop.stash.remove(key).orEmpty()
        stash.forEach { (prizeId, count) ->
            val prize = goods.pool.first { it.id == prizeId }
            repeat(count) { shop.packetsOf(user).add(Packet(shop.nextId(), goods.id, prize.name, prize.price, "", "1", "购物抽奖")) }
        }
        if (stash.isNotEmpty()) shop.lots[key] = 0
        return stash.isNotEmpty()
    }
}
