// Part of the backend stand-in: the blind boxes (百宝盒). A box activity holds goods in levels, each
// with a stock; opening boxes takes that many prizes out of the stock with the server's randomness,
// paid in gold or money through the wallet, and puts each prize into My items. A level's rate is
// its share of the prizes left. WeChat and Alipay orders stay unpaid unless a test marks them paid
// (GameState.markPaid, the payment notice that the games' orders share).
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random

/** A prize of a box and how many of it are left; price in whole yuan. */
class BoxGoods(val id: Int, val levelId: Int, val levelName: String, val name: String, val price: Int, var stock: Int)

/** A box activity: mode 1 is paid in money, mode 2 in gold. */
class BlindBox(val activityId: String, val mode: String, val name: String, val price: BigDecimal, val goods: List<BoxGoods>) {
    val left get() = goods.sumOf { it.stock }
    var opened = 0
}

class BoxRecord(val user: User, val box: BlindBox, val goods: BoxGoods)

/** What the blind boxes hold; tests may replace [random] to fix the draws. */
class BlindBoxData {
    var random: Random = Random.Default
    val boxes = LinkedHashMap<String, BlindBox>()
    val records = ArrayList<BoxRecord>()

    /** Orders that WeChat or Alipay would pay: the box and how many to open. */
    val pending = HashMap<String, Pair<BlindBox, Int>>()
    private var next = 1

    fun nextId() = next++

    init {
        var goodsId = 1
        fun box(id: String, mode: String, name: String, price: Int, levels: List<Triple<String, Int, Int>>) {
            boxes[id] = BlindBox(id, mode, name, BigDecimal(price), levels.mapIndexed { i, (level, value, stock) ->
                BoxGoods(goodsId++, i + 1, level, "$name·$level", value, stock)
            })
        }
        box("11", "1", "惊喜百宝盒", 10, listOf(Triple("隐藏款", 199, 1), Triple("稀有款", 59, 4), Triple("普通款", 9, 15)))
        box("12", "2", "金币百宝盒", 50, listOf(Triple("稀有款", 99, 2), Triple("普通款", 19, 8)))
    }
}

class BlindBoxApi(private val server: BackendServer) {
    private val state = server.state
    private val data = state.blindBoxes

    private fun box(call: Call) = data.boxes[call.str("activityId")] ?: throw Reject("活动不存在")

    private fun money(value: BigDecimal) = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** How many boxes the chosen way of opening opens ("rulesId" of /blindbox/lotterySel). */
    private fun count(box: BlindBox, call: Call) =
        call.str("rulesId").removePrefix("${box.activityId}-").toIntOrNull()?.takeIf { it in COUNTS } ?: throw Reject("请选择开盒数量")

    private fun checkStock(box: BlindBox, count: Int) {
        if (box.left == 0) throw Reject("已售罄")
        if (box.left < count) throw Reject("库存不足，仅剩${box.left}个")
    }

    private fun goodsBean(g: BoxGoods) = mapOf("id" to g.id, "levelId" to g.levelId, "levelName" to g.levelName, "goodsName" to g.name,
        "price" to money(BigDecimal(g.price)), "mainImg" to "", "goodsType" to 1)

    private fun levels(box: BlindBox) = box.goods.groupBy { it.levelId }.map { (levelId, goods) ->
        val left = goods.sumOf { it.stock }
        val rate = if (box.left == 0) BigDecimal.ZERO else BigDecimal(left * 100).divide(BigDecimal(box.left), 2, RoundingMode.HALF_UP)
        mapOf("levelId" to levelId, "levelName" to goods.first().levelName, "rate" to "${rate.toPlainString()}%")
    }

    /** Takes [count] prizes at random out of what is left; each goes to My items. */
    private fun draw(user: User, box: BlindBox, count: Int, orderNo: String): List<Map<String, Any?>> {
        checkStock(box, count)
        return List(count) {
            var pick = data.random.nextInt(box.left)
            val goods = box.goods.first { pick -= it.stock; pick < 0 }
            goods.stock--
            box.opened++
            data.records.add(BoxRecord(user, box, goods))
            state.shop.packetsOf(user).add(Packet(state.shop.nextId(), "${goods.id}", goods.name, money(BigDecimal(goods.price)), "", "1", "百宝盒"))
            mapOf("activityId" to box.activityId.toInt(), "goodsId" to "${goods.id}", "goodsName" to goods.name, "levelId" to "${goods.levelId}",
                "levelName" to goods.levelName, "price" to goods.price, "imageUrl" to "", "orderNo" to orderNo, "count" to 1, "goodsType" to 1, "isMhGoods" to "Y")
        }
    }

    init {
        server.route("/blindbox/mainPage") { call ->
            val box = box(call)
            ok(mapOf("actCount" to "${box.opened}", "info" to listOf(mapOf("activityId" to box.activityId, "activityName" to box.name,
                "price" to money(box.price), "thumbnailUrl" to "", "imageUrl" to "",
                "annunciates" to "本盒共${box.goods.sumOf { it.stock } + box.opened}件奖品，剩余${box.left}件，开出的奖品放入我的物品"))))
        }
        server.route("/blindbox/levelGoods") { call ->
            val box = box(call)
            ok(mapOf("levels" to levels(box), "levelGoods" to box.goods.map { goodsBean(it) }))
        }
        server.route("/blindbox/lotterySel") { call ->
            val box = box(call)
            ok(COUNTS.map { n ->
                mapOf("id" to "${box.activityId}-$n", "mode" to box.mode.toInt(), "rulesName" to "开${n}盒", "rulesType" to "1",
                    "amount" to money(box.price * BigDecimal(n)), "status" to "1", "content" to "", "count" to "$n", "activityId" to box.activityId)
            })
        }
        server.route("/blindbox/toPay") { call ->
            val user = call.user()
            val box = box(call)
            val count = count(box, call)
            checkStock(box, count)
            ok(mapOf("price" to money(box.price), "totalPay" to money(box.price * BigDecimal(count)), "gold" to money(user.gold), "count" to count,
                "voucherFlag" to "N", "voucher" to "0", "activityName" to box.name, "imageUrl" to ""))
        }
        server.route("/huangheBox/huangheBox") { call ->
            val user = call.user()
            val box = box(call)
            synchronized(data) {
                val orderNo = call.str("orderNo")
                if (orderNo.isNotEmpty()) {
                    if (orderNo !in state.games.paidOrders) throw Reject("订单未支付")
                    val (paidBox, count) = data.pending.remove(orderNo) ?: throw Reject("订单不存在")
                    return@route ok(draw(user, paidBox, count, orderNo), "开盒成功")
                }
                val count = count(box, call)
                checkStock(box, count)
                val total = box.price * BigDecimal(count)
                val payType = call.str("payType")
                if ((box.mode == "2") != (payType == "4")) throw Reject("不支持该支付方式")
                when (payType) {
                    "4" -> {
                        if (user.gold < total) throw Reject("金币不足")
                        server.wallet.move(user, 1, total.negate(), "百宝盒")
                    }
                    "1" -> {
                        if (user.payPassword.isEmpty()) throw Reject("请先设置支付密码")
                        if (call.str("paypass") != user.payPassword) throw Reject("支付密码有误，请重新输入")
                        if (user.balance < total) throw Reject("余额不足")
                        server.wallet.move(user, 0, total.negate(), "百宝盒")
                    }
                    "2", "3" -> {
                        val order = "MH" + data.nextId()
                        data.pending[order] = box to count
                        return@route ok(mapOf("orderNo" to order, "orderInfo" to "out_trade_no=$order&total_amount=${money(total)}",
                            "appId" to "wx-app", "partnerId" to "stand-in", "prepayId" to order, "nonceStr" to order,
                            "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "", "packageValue" to "Sign=WXPay"))
                    }
                    else -> throw Reject("请选择支付方式")
                }
                ok(draw(user, box, count, "MH" + data.nextId()), "开盒成功")
            }
        }
        server.route("/blindbox/lotteryRecord") { call ->
            val box = box(call)
            val lines = data.records.filter { it.box == box }.takeLast(10).reversed().map { "${it.user.username} 开出 ${it.goods.name}" }
            ok(mapOf("annunciates" to lines.joinToString("\n")))
        }
    }

    companion object {
        /** The ways of opening a box: how many at once. */
        val COUNTS = listOf(1, 3, 5)
    }
}
