// Part of the backend stand-in: the games. 一番赏 prize pools of numbered tickets that hide prizes,
// card turning through ten levels (paid, free and gold runs), number red packets with the free
// box, and the card-turning rankings. Draws use the server's own randomness, and every result
// changes the state that the next call reads: pool counts fall, a level advances, a prize or a
// box is taken once, gold and balance are spent and paid out.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

/** A prize of a 一番赏 pool and how many of its tickets are still hidden in the pool. */
class PoolGoods(val id: Int, val level: String, val name: String, val total: Int) {
    var left = total
}

/** A 一番赏 prize pool: ticket n (from 1) hides tickets[n - 1]; sold tickets are drawn. */
class Pool(val activityId: String, val mode: String, val name: String, val price: BigDecimal, val limit: Int, val goods: List<PoolGoods>, random: Random) {
    val tickets: List<PoolGoods> = goods.flatMap { g -> List(g.total) { g } }.shuffled(random)
    val sold = HashSet<Int>()
    val left get() = tickets.size - sold.size
}

/** A card goods of a level; level 0 holds the consolation prizes. */
class CardGoods(val id: String, val name: String, val price: String)

class CardAct(val id: String, val name: String, val consume: BigDecimal, val mode: String, val levels: List<List<CardGoods>>) {
    val maxGate get() = levels.size - 1
}

/** One card-turning run: paid (or free), then flipped level by level until it ends and its prize is taken. */
class Run(val orderId: String, val user: User, val act: CardAct, val spent: BigDecimal, var paid: Boolean, var date: LocalDate) {
    val startedAt = System.currentTimeMillis()
    var lastFlipAt = startedAt
    var step = 0
    var isWin = false
    var ended = false
    var claimed = false
    var prize: CardGoods? = null
    val countTime get() = lastFlipAt - startedAt
}

class RedbagTier(val id: String, val name: String, val consume: BigDecimal, val max: Int, val prizes: List<Int>, val extras: List<Pair<Int, Int>>)

class Opening(val user: User, val tier: RedbagTier, val number: BigDecimal, val grade: Int, val prize: BigDecimal, val date: LocalDate, val time: String)

class PoolRecord(val user: User, val activityId: String, val goodsName: String, val dateStr: String)

/** What the games hold; tests may replace [random] to fix the draws. */
class GameState {
    var random: Random = Random.Default
    private val ids = AtomicLong(1)
    val pools = LinkedHashMap<String, Pool>()
    val poolRecords = ArrayList<PoolRecord>()
    val acts = LinkedHashMap<String, CardAct>()
    val runs = ArrayList<Run>()
    val tiers = LinkedHashMap<String, RedbagTier>()
    val openings = ArrayList<Opening>()
    val extraClaims = HashSet<String>()
    val boxDraws = HashMap<String, LocalDate>()
    val freeRuns = HashMap<String, LocalDate>()
    val rankClaims = HashSet<String>()

    /** Orders that WeChat or Alipay would pay; none is paid unless a test says so (markPaid). */
    val pendingPoolOrders = HashMap<String, List<Int>>()
    val paidOrders = HashSet<String>()

    fun nextId(prefix: String) = prefix + ids.getAndIncrement()

    /** What the payment service's notice would tell the server: the order was paid. */
    @Synchronized
    fun markPaid(orderNo: String) {
        paidOrders.add(orderNo)
        runs.find { it.orderId == orderNo }?.paid = true
    }

    init {
        var goodsId = 1
        fun pool(id: String, mode: String, name: String, price: Int, levels: List<Pair<String, Int>>) {
            pools[id] = Pool(id, mode, name, BigDecimal(price), 5, levels.map { (level, count) ->
                PoolGoods(goodsId++, level, "$name·$level", count)
            }, random)
        }
        pool("1", "1", "星河一番赏", 10, listOf("最终赏" to 1, "A赏" to 1, "B赏" to 2, "C赏" to 3, "D赏" to 5))
        pool("2", "2", "金币一番赏", 50, listOf("A赏" to 1, "B赏" to 2, "C赏" to 3, "D赏" to 6))
        fun act(id: String, name: String, consume: Int, mode: String) {
            acts[id] = CardAct(id, name, BigDecimal(consume), mode, (0..10).map { level ->
                (1..3).map { n ->
                    val title = if (level == 0) "安慰奖$n" else "第${level}关奖品$n"
                    CardGoods("$id-$level-$n", "$name·$title", (consume * (level + 1) * n / 2).toString())
                }
            })
        }
        act("1", "10元翻倍乐", 10, "1")
        act("2", "30元翻倍乐", 30, "1")
        act("3", "免费翻倍乐", 50, "2")
        tiers["1"] = RedbagTier("1", "财神一", BigDecimal(10), 20, listOf(128, 99, 88, 66, 58, 38, 28), listOf(1 to 2, 3 to 5, 5 to 8, 7 to 12))
        tiers["2"] = RedbagTier("2", "财神二", BigDecimal(30), 50, listOf(288, 188, 168, 128, 108, 88, 58), listOf(1 to 4, 3 to 10, 5 to 16, 7 to 24))
    }
}

/** The red-packet number's pattern, as the rules dialog lists them: 1 彩蛋 … 8 普通. */
fun redbagGrade(number: BigDecimal): Int {
    val text = number.setScale(2).toPlainString()
    val digits = text.replace(".", "")
    val (whole, cents) = text.split('.')
    val ascending = digits.zipWithNext().all { (a, b) -> b - a == 1 }
    val descending = digits.zipWithNext().all { (a, b) -> a - b == 1 }
    return when {
        text == "8.88" -> 1
        whole.length == 2 && digits.toSet().size == 1 -> 2
        whole.length == 1 && digits.toSet().size == 1 -> 3
        '0' !in digits && (ascending || descending) -> 4
        cents == "00" -> 5
        whole.length == 2 && whole == cents -> 6
        (whole == "0" && cents[0] == cents[1]) || (whole.length == 2 && whole[0] == whole[1] && cents[0] == cents[1]) -> 7
        else -> 8
    }
}

class GameApi(private val server: BackendServer) {
    private val state = server.state
    private val games = state.games

    private fun Call.optUser(): User? = state.tokens[token]?.let { state.users[it] }

    private fun money(value: BigDecimal) = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** Takes [amount] of gold or, with a pay password, of the balance; refuses when short. */
    private fun spend(user: User, amount: BigDecimal, gold: Boolean, paypass: String?) {
        if (gold) {
            if (user.gold < amount) throw Reject("金币不足")
            server.wallet.move(user, 1, amount.negate(), "游戏消费")
            return
        }
        if (user.payPassword.isEmpty() || paypass != user.payPassword) throw Reject("支付密码有误，请重新输入")
        if (user.balance < amount) throw Reject("余额不足")
        server.wallet.move(user, 0, amount.negate(), "游戏消费")
    }

    init {
        poolRoutes(server)
        cardRoutes(server)
        redbagRoutes(server)
        rankingRoutes(server)
        turnTappyRoutes(server)
        server.route("/activityProduct/getGoodsDetails") { call ->
            val id = call.str("id")
            val poolGoods = games.pools.values.flatMap { p -> p.goods.map { p to it } }.find { it.second.id.toString() == id }
            val cardGoods = games.acts.values.flatMap { it.levels.flatten() }.find { it.id == id }
            when {
                poolGoods != null -> ok(mapOf("id" to poolGoods.second.id, "goodsName" to poolGoods.second.name, "price" to money(poolGoods.first.price),
                    "imageUrl" to "", "detailsImg" to "", "goodsType" to 1, "totalCount" to poolGoods.second.total))
                cardGoods != null -> ok(mapOf("goodsName" to cardGoods.name, "price" to cardGoods.price, "imageUrl" to "", "detailsImg" to "", "goodsType" to 1))
                else -> throw Reject("商品不存在")
            }
        }
    }

    // 一番赏 -----------------------------------------------------------------------------------

    private fun pool(call: Call) = games.pools[call.str("activityId")] ?: throw Reject("活动不存在")

    private fun goodsBean(pool: Pool, g: PoolGoods, orderNo: String = "") = linkedMapOf(
        "id" to g.id, "mainImg" to "", "title" to g.name, "goodsName" to g.name, "goodsLevel" to g.level, "price" to money(pool.price),
        "resideueCount" to g.left, "totalCount" to g.total, "goodsType" to 1, "orderNo" to orderNo
    )

    /** The tickets a request names: all left for "Y", else the comma-separated numbers, which must be unsold. */
    private fun chosenTickets(pool: Pool, allFlag: String): List<Int> {
        if (pool.left == 0) throw Reject("当前已抽完，请选择其他")
        if (allFlag == "Y") return (1..pool.tickets.size).filter { it !in pool.sold }
        val numbers = allFlag.split(',').mapNotNull { it.trim().toIntOrNull() }.distinct()
        if (numbers.isEmpty()) throw Reject("请选择")
        if (numbers.size > pool.limit) throw Reject("单次选票上限${pool.limit}张")
        if (numbers.any { it !in 1..pool.tickets.size || it in pool.sold }) throw Reject("所选票号已被抽走，请重新选择")
        return numbers
    }

    private fun poolRoutes(server: BackendServer) {
        server.route("/yifanshang/getGoodsInfo") { call ->
            val pool = pool(call)
            ok(mapOf("goods" to pool.goods.map { goodsBean(pool, it) }, "annunciates" to "欢迎来到${pool.name}，祝您好运！",
                "endTime" to state.today().plusDays(30).toString()))
        }
        server.route("/yifanshang/resideueInfo") { call ->
            val pool = pool(call)
            val levels = pool.goods.groupBy { it.level }.map { (level, goods) ->
                val left = goods.sumOf { it.left }
                val rate = if (pool.left == 0) BigDecimal.ZERO else BigDecimal(left * 100).divide(BigDecimal(pool.left), 2, RoundingMode.HALF_UP)
                mapOf("goodsLevel" to level, "resideueCount" to left, "totalCount" to goods.sumOf { it.total }, "rate" to "${rate.toPlainString()}%")
            }
            ok(mapOf("resideueInfo" to levels, "resideueTotalCount" to pool.left, "totalCount" to pool.tickets.size))
        }
        server.route("/yifanshang/toLottery") { call ->
            val pool = pool(call)
            ok(mapOf("mode" to pool.mode, "xianzhiCount" to pool.limit, "resideueCount" to pool.left, "totalCount" to pool.tickets.size,
                "needGray" to pool.sold.sorted().map { mapOf("indexNum" to it) }))
        }
        server.route("/yifanshang/toPay") { call ->
            val user = call.user()
            val pool = pool(call)
            val count = chosenTickets(pool, call.str("allFlag")).size
            ok(mapOf("price" to money(pool.price), "count" to count, "totalPay" to money(pool.price * BigDecimal(count)),
                "gold" to money(user.gold), "voucherFlag" to "N", "voucher" to "0", "activityName" to pool.name, "describe" to "共${count}张票，付款后立即揭晓"))
        }
        server.route("/yifanshang/choujiang") { call ->
            val user = call.user()
            val pool = pool(call)
            synchronized(games) {
                val orderNo = call.str("orderNo")
                val numbers = if (orderNo.isNotEmpty()) {
                    if (orderNo !in games.paidOrders) throw Reject("订单未支付")
                    games.pendingPoolOrders.remove(orderNo) ?: throw Reject("订单不存在")
                } else chosenTickets(pool, call.str("allFlag"))
                if (orderNo.isNotEmpty() && numbers.any { it in pool.sold }) throw Reject("所选票号已被抽走，请重新选择")
                val total = pool.price * BigDecimal(numbers.size)
                if (orderNo.isEmpty()) when (call.str("payType")) {
                    "4" -> spend(user, total, gold = true, paypass = null)
                    "1" -> spend(user, total, gold = false, paypass = call.str("paypass"))
                    "2", "3" -> {
                        val order = games.nextId("YF")
                        games.pendingPoolOrders[order] = numbers
                        // The WeChat and Alipay fields here are fixed text or the order number
                        // itself, and sign is empty. WeChat Pay's app payment instead gives the
                        // client a prepay id issued by WeChat and a signature over these fields.
                        // So no real payment can follow from this reply, and the order counts as
                        // paid only once GameState.markPaid is called.
                        return@route ok(mapOf("orderNo" to order, "orderId" to order, "orderInfo" to "out_trade_no=$order&total_amount=${money(total)}",
                            "appId" to "wx-app", "partnerId" to "stand-in", "prepayId" to order, "nonceStr" to order,
                            "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "", "packageValue" to "Sign=WXPay"))
                    }
                    else -> throw Reject("请选择支付方式")
                }
                val drawOrder = orderNo.ifEmpty { games.nextId("YF") }
                val won = numbers.map { n ->
                    val goods = pool.tickets[n - 1]
                    pool.sold.add(n)
                    goods.left--
                    games.poolRecords.add(PoolRecord(user, pool.activityId, goods.name, state.now()))
                    goodsBean(pool, goods, drawOrder)
                }
                ok(won, "抽赏成功")
            }
        }
        server.route("/yifanshang/getRecords") { call ->
            val mine = call.str("allFlag") == "N"
            val user = if (mine) call.user() else null
            val records = games.poolRecords.filter { it.activityId == call.str("activityId") && (user == null || it.user == user) }.reversed()
            ok(page(records, call, "pageNo").map { mapOf("username" to it.user.username, "goodsName" to it.goodsName, "dateStr" to it.dateStr) })
        }
    }

    private fun <T> page(items: List<T>, call: Call, pageField: String): List<T> {
        val size = call.str("pageSize").toIntOrNull() ?: return items
        val page = call.str(pageField).toIntOrNull() ?: 0
        return items.drop(page * size).take(size)
    }

    // Card turning -----------------------------------------------------------------------------

    private fun act(call: Call) = games.acts[call.str("actId")] ?: throw Reject("活动不存在")

    private fun goodsList(act: CardAct, goods: List<CardGoods>) = goods.map {
        mapOf("id" to it.id, "goodsId" to it.id, "goodsName" to it.name, "price" to it.price, "imageUrl" to "", "goodsType" to "1", "activityId" to act.id)
    }

    private fun activityData(act: CardAct) = mapOf(
        "id" to act.id, "activityName" to act.name, "consume" to act.consume.toPlainString(), "mode" to act.mode, "status" to 1,
        "list" to act.levels.mapIndexed { level, goods -> mapOf("id" to "${act.id}-$level", "actId" to act.id, "days" to "$level", "goodsList" to goodsList(act, goods)) }
    )

    private fun liveRun(user: User, act: CardAct) = games.runs.lastOrNull { it.user == user && it.act == act && it.paid && !it.ended }

    private fun unclaimedRun(user: User, act: CardAct) = games.runs.lastOrNull { it.user == user && it.act == act && it.ended && !it.claimed }

    private fun startRun(user: User, act: CardAct, spent: BigDecimal, paid: Boolean): Run {
        if (liveRun(user, act) != null) throw Reject("当前还有未完成的翻卡，请先完成")
        if (unclaimedRun(user, act) != null) throw Reject("请先领取上一轮的奖励")
        return Run(games.nextId("FK"), user, act, spent, paid, state.today()).also { games.runs.add(it) }
    }

    /** One flip of the run's next card: two of three cards win. A win on the last level, or any loss, ends the run. */
    private fun flip(run: Run?, status: String): Map<String, Any?> {
        if (run == null || !run.paid || run.ended) throw Reject("本轮翻卡已结束，请重新开始")
        if (status == "3") {
            if (run.step < 1 || !run.isWin) throw Reject("无法进行见好就收！")
            run.ended = true
        } else {
            run.isWin = games.random.nextInt(3) < 2
            if (run.isWin) run.step++
            run.ended = !run.isWin || run.step == run.act.maxGate
            run.lastFlipAt = System.currentTimeMillis()
        }
        return ok(mapOf("isWin" to run.isWin, "isEnd" to run.ended, "step" to run.step, "maxGate" to run.act.maxGate, "actId" to run.act.id,
            "userId" to run.user.userid))
    }

    private fun awardRecords(act: CardAct, user: User?) = games.runs.filter { it.act == act && it.claimed && (user == null || it.user == user) }.reversed()

    private fun cardRoutes(server: BackendServer) {
        server.route("/flipCard/findListFCHB") { call ->
            val user = call.optUser()
            val map = games.acts.values.mapNotNull { act -> user?.let { liveRun(it, act) }?.let { act.id to it.orderId } }.toMap()
            ok(mapOf("map" to map, "list" to games.acts.values.filter { it.mode == "1" }.map { activityData(it) }))
        }
        server.route("/flipCard/findListFCHB2") { call ->
            val user = call.optUser()
            val act = act(call)
            val run = user?.let { liveRun(it, act) }
            val records = awardRecords(act, null).take(20).map { record(it) }
            ok(mapOf("step" to (run?.step ?: 0), "isWin" to (run?.isWin ?: false), "isEnd" to (run == null), "maxGate" to act.maxGate,
                "orderId" to (run?.orderId ?: ""), "records" to records, "activity" to activityData(act),
                "isFree" to user?.let { games.freeRuns[it.userid] != state.today() }, "isNew" to user?.let { run == null }))
        }
        val mallOrders = server.handler("/lotteryOrder/otherOrderGenerate")
        server.route("/lotteryOrder/otherOrderGenerate") { call ->
            if (call.str("type") != "6") return@route mallOrders?.invoke(call) ?: throw Reject("订单类型不支持")
            val user = call.user()
            val order = call.body.getAsJsonArray("orders")?.firstOrNull()?.asJsonObject ?: throw Reject("订单为空")
            val act = games.acts[order.get("shopId")?.asString] ?: throw Reject("活动不存在")
            synchronized(games) {
                when (order.get("payType")?.asString) {
                    "1" -> {
                        spend(user, act.consume, gold = false, paypass = call.str("paypass"))
                        val run = startRun(user, act, act.consume, paid = true)
                        ok(listOf(mapOf("id" to run.orderId, "orderNo" to run.orderId, "payMoeny" to money(act.consume))), "支付成功")
                    }
                    "2", "3" -> {
                        val run = startRun(user, act, act.consume, paid = false)
                        // As with the 一番赏 orders, the payment fields are fixed text or the run's
                        // order id, and sign is empty, unlike a real WeChat Pay prepay reply. The
                        // run stays unpaid, and flip refuses it, until GameState.markPaid sets
                        // paid.
                        ok(mapOf("orderId" to run.orderId, "orderNo" to run.orderId, "orderInfo" to "out_trade_no=${run.orderId}&total_amount=${money(act.consume)}",
                            "appId" to "wx-app", "partnerId" to "stand-in", "prepayId" to run.orderId, "nonceStr" to run.orderId,
                            "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "", "packageValue" to "Sign=WXPay"))
                    }
                    else -> throw Reject("请选择支付方式")
                }
            }
        }
        server.route("/flipCard/flipCardHB") { call ->
            val user = call.user()
            synchronized(games) { flip(games.runs.find { it.orderId == call.str("orderId") && it.user == user }, call.str("status")) }
        }
        server.route("/FCHB/flipCardHB2") { call ->
            val user = call.user()
            synchronized(games) { flip(liveRun(user, act(call)), call.str("status")) }
        }
        server.route("/FCHB/clickFree") { call ->
            val user = call.user()
            val act = act(call)
            synchronized(games) {
                if (games.freeRuns[user.userid] == state.today()) throw Reject("今日免费次数已用完")
                startRun(user, act, BigDecimal.ZERO, paid = true)
                games.freeRuns[user.userid] = state.today()
            }
            ok(msg = "免费翻卡已开启，请翻卡！")
        }
        server.route("/FCHB/payment") { call ->
            val user = call.user()
            val act = act(call)
            synchronized(games) {
                spend(user, act.consume, gold = true, paypass = null)
                startRun(user, act, act.consume, paid = true)
            }
            ok(msg = "支付成功")
        }
        server.route("/flipCard/unclaimedPrizes") { call ->
            val user = call.user()
            val run = unclaimedRun(user, act(call)) ?: throw Reject("您无奖可领~")
            ok(listOf(mapOf("orderId" to run.orderId, "actId" to run.act.id, "userId" to user.userid, "step" to "${run.step}",
                "maxGate" to "${run.act.maxGate}", "isWin" to run.isWin, "isEnd" to true,
                "list" to goodsList(run.act, run.act.levels[if (run.isWin) run.step else 0]))))
        }
        server.route("/flipCard/givePrizes") { call ->
            val user = call.user()
            val act = act(call)
            synchronized(games) {
                val orderId = call.str("orderId")
                val run = games.runs.lastOrNull { it.user == user && it.act == act && it.ended && !it.claimed && (orderId.isEmpty() || it.orderId == orderId) }
                    ?: throw Reject("您无奖可领~")
                val goods = act.levels[if (run.isWin) run.step else 0].find { it.id == call.str("goodsId") } ?: throw Reject("奖品不存在")
                run.claimed = true
                run.prize = goods
            }
            ok(msg = "领取成功")
        }
        server.route("/flipCard/awardRecordHB") { call ->
            val user = if (call.str("userId").isNotEmpty()) call.user() else null
            ok(page(awardRecords(act(call), user), call, "pageNum").map { record(it) })
        }
        server.route("/yxManager/freeFlipInvi") { call ->
            val user = call.user()
            ok("${user.userid}_YMFREEFK:【翻倍乐】复制口令打开App，和我一起免费翻卡！")
        }
    }

    private fun record(run: Run) = mapOf(
        "id" to run.orderId, "userName" to run.user.username, "userId" to run.user.userid, "icon" to run.user.icon, "actId" to run.act.id,
        "step" to "${run.step}", "maxGate" to "${run.act.maxGate}", "isWin" to run.isWin, "stepTime" to run.date.toString(),
        "goods" to run.prize?.let { goodsList(run.act, listOf(it)).first() }
    )

    // Number red packets and the free box ------------------------------------------------------

    private fun tier(call: Call) = games.tiers[call.str("actId")] ?: throw Reject("活动不存在")

    private fun todayOpenings(user: User, tier: RedbagTier) = games.openings.count { it.user == user && it.tier == tier && it.date == state.today() }

    private fun prize(price: BigDecimal, goodsType: String = "3") = mapOf("id" to games.nextId("P"), "price" to price, "goodsType" to goodsType, "goodsName" to "金币")

    private fun redbagRoutes(server: BackendServer) {
        server.route("/numRedPacket/findList") { _ ->
            ok(games.tiers.values.map {
                mapOf("id" to it.id, "activityName" to it.name, "consume" to it.consume.toPlainString(), "consumeType" to "3",
                    "currConsume" to it.consume.toPlainString(), "maxn" to it.max, "status" to "1")
            })
        }
        server.route("/numRedPacket/openNumRed") { call ->
            val user = call.user()
            val tier = tier(call)
            synchronized(games) {
                if (todayOpenings(user, tier) >= DAILY_OPENINGS) throw Reject("今日开红包次数已达上限")
                if (user.gold < tier.consume) throw Reject("金币不足")
                server.wallet.move(user, 1, tier.consume.negate(), "数字红包")
                val number = BigDecimal(games.random.nextInt(1, tier.max * 100 + 1)).movePointLeft(2)
                val grade = redbagGrade(number)
                val prize = if (grade == 8) number else BigDecimal(tier.prizes[grade - 1])
                server.wallet.move(user, 1, prize, "数字红包奖励")
                games.openings.add(Opening(user, tier, number, grade, prize, state.today(), state.now()))
                ok(mapOf("rnNum" to number, "grade" to "$grade", "todayPlayNums" to "${todayOpenings(user, tier)}", "list" to listOf(prize(prize))))
            }
        }
        server.route("/numRedPacket/extraReward") { call ->
            val user = call.user()
            val tier = tier(call)
            val claimed = tier.extras.map { it.first }.filter { extraKey(user, tier, it) in games.extraClaims }
            ok(mapOf("list" to tier.extras.map { (days, gold) ->
                mapOf("id" to "${tier.id}-$days", "days" to days, "actId" to tier.id, "isExtra" to "Y", "goodsList" to listOf(prize(BigDecimal(gold))))
            }, "isOpen" to claimed.ifEmpty { null }, "todayPlayNums" to todayOpenings(user, tier)))
        }
        server.route("/numRedPacket/claimExtra") { call ->
            val user = call.user()
            val tier = tier(call)
            val extra = tier.extras.find { "${tier.id}-${it.first}" == call.str("saId") } ?: throw Reject("奖励不存在")
            synchronized(games) {
                if (todayOpenings(user, tier) < extra.first) throw Reject("未满足条件")
                if (!games.extraClaims.add(extraKey(user, tier, extra.first))) throw Reject("奖励已领取")
                server.wallet.move(user, 1, BigDecimal(extra.second), "数字红包额外奖励")
            }
            ok(listOf(prize(BigDecimal(extra.second))), "领取成功")
        }
        server.route("/numRedPacket/winningRecord") { _ ->
            ok(games.openings.takeLast(20).reversed().map { mapOf("userName" to it.user.username, "goodsList" to listOf(prize(it.prize))) })
        }
        server.route("/numRedPacket/findRecords") { call ->
            val user = call.user()
            val mine = games.openings.filter { it.user == user && it.tier.id == call.str("actId") }.reversed()
            ok(mapOf("total" to mine.size, "list" to page(mine, call, "pageNum").map {
                mapOf("openTime" to it.time, "winNum" to it.number, "grade" to "${it.grade}", "goodsList" to listOf(mapOf("price" to it.prize)))
            }))
        }
        server.route("/freeBox/showBox") { call ->
            val user = call.user()
            val drawn = games.boxDraws[user.userid] == state.today()
            ok(mapOf("upStatus" to 1, "drawDone" to if (drawn) "Y" else "N", "nextDrawTime" to 0))
        }
        server.route("/freeBox/drawBox") { call ->
            val user = call.user()
            synchronized(games) {
                if (games.boxDraws[user.userid] == state.today()) throw Reject("今日宝箱已开启，明天再来吧")
                games.boxDraws[user.userid] = state.today()
                val money = BigDecimal(games.random.nextInt(100, 1001)).movePointLeft(2)
                server.wallet.move(user, 1, money, "免费宝箱")
                ok(mapOf("nextDrawTime" to 0, "money" to money, "goodsType" to "3"))
            }
        }
    }

    private fun extraKey(user: User, tier: RedbagTier, days: Int) = "${user.userid}/${tier.id}/${state.today()}/$days"

    // Rankings of the card-turning runs --------------------------------------------------------

    /** Best run per player (most levels, then least time), or total score / spending per player. */
    private class Entry(val user: User, val step: Int, val countTime: Long, val score: BigDecimal)

    private fun board(kind: Int, actId: String): List<Entry> {
        val today = state.today()
        val runs = games.runs.filter { it.paid && (actId.isEmpty() || it.act.id == actId) }
        return when (kind) {
            1, 4 -> runs.filter { it.date == if (kind == 1) today.minusDays(1) else today }.groupBy { it.user }.map { (user, own) ->
                val best = own.sortedWith(compareBy<Run>({ -it.step }, { it.countTime })).first()
                Entry(user, best.step, best.countTime, BigDecimal(best.step))
            }.sortedWith(compareBy({ -it.step }, { it.countTime }))
            2 -> runs.filter { it.date > today.minusDays(7) }.groupBy { it.user }.map { (user, own) ->
                Entry(user, own.maxOf { it.step }, own.sumOf { it.countTime }, BigDecimal(own.sumOf { it.step }))
            }.sortedByDescending { it.score }
            else -> runs.groupBy { it.user }.map { (user, own) ->
                Entry(user, own.maxOf { it.step }, own.sumOf { it.countTime }, own.fold(BigDecimal.ZERO) { sum, r -> sum + r.spent })
            }.sortedByDescending { it.score }
        }
    }

    /** The prizes of the first three places: the goods of the top level of the pool's activity. */
    private fun rankGoods(actId: String, rank: Int) = if (rank > 3) emptyList() else
        (games.acts[actId] ?: games.acts.values.first()).let { act -> listOf(act.levels[act.maxGate][rank - 1]).map {
            mapOf("activityId" to act.id, "goodsName" to it.name, "goodsType" to "1", "imageUrl" to "", "price" to it.price, "realPrice" to it.price)
        } }

    private fun claimKey(kind: Int, actId: String, user: User) = "$kind/$actId/${state.today()}/${user.userid}"

    private fun ranking(call: Call, kind: Int, actId: String): Map<String, Any?> {
        val user = call.user()
        val entries = board(kind, actId)
        val rank = entries.indexOfFirst { it.user == user } + 1
        return ok(mapOf("myGrade" to if (rank == 0) "0" else "$rank", "received" to (claimKey(kind, actId, user) in games.rankClaims),
            "list" to entries.mapIndexed { i, e ->
                mapOf("userId" to e.user.userid, "userName" to e.user.username, "icon" to e.user.icon, "step" to "${e.step}",
                    "score" to e.score.toPlainString(), "ranking" to "${i + 1}", "goodsList" to rankGoods(actId, i + 1))
            }))
    }

    private fun detail(call: Call, kind: Int, actId: String): Map<String, Any?> {
        val user = call.user()
        val entries = board(kind, actId)
        val details = entries.mapIndexed { i, e ->
            mapOf("userId" to e.user.userid.toLong(), "userName" to e.user.username, "icon" to e.user.icon, "ranking" to i + 1,
                "step" to e.step, "countTime" to e.countTime, "score" to e.score.toPlainString())
        }
        val rank = entries.indexOfFirst { it.user == user } + 1
        return ok(mapOf("myGrade" to rank, "myInfo" to (details.getOrNull(rank - 1) ?: mapOf("score" to "0", "step" to 0, "countTime" to 0)), "list" to details))
    }

    private fun rankingRoutes(server: BackendServer) {
        server.route("/flipCard/yesterdayRanking") { call -> ranking(call, 1, call.str("actId")) }
        server.route("/flipCard/standings") { call -> ranking(call, 2, "") }
        server.route("/flipCard/heroRanking") { call -> ranking(call, 3, call.str("actId")) }
        server.route("/flipCard/todayDetail") { call -> detail(call, 4, call.str("actId")) }
        server.route("/flipCard/theWeekDetail") { call -> detail(call, 2, "") }
        server.route("/flipCard/heroDetail") { call -> detail(call, 3, call.str("actId")) }
        server.route("/flipCard/receivePrize") { call ->
            val user = call.user()
            val kind = call.str("rType").toIntOrNull() ?: 1
            val actId = call.str("actId")
            val rank = board(kind, actId).indexOfFirst { it.user == user } + 1
            if (rank !in 1..3) throw Reject("未上榜，无法领取奖励")
            synchronized(games) { if (!games.rankClaims.add(claimKey(kind, actId, user))) throw Reject("奖励已领取") }
            ok(rankGoods(actId, rank), "领取成功")
        }
    }

    // The free card turning as the older home opens it (TurnTappyActivity) ----------------------

    /** Free rounds left today: one a day, shared with the free card-turning screen. */
    private fun freePlays(user: User) = if (games.freeRuns[user.userid] == state.today()) 0 else 1

    private fun turnTappyRoutes(server: BackendServer) {
        server.route("/flipCard/findList") { call ->
            val user = call.optUser()
            ok(mapOf("playNums" to "${user?.let { freePlays(it) } ?: 0}", "list" to games.acts.values.filter { it.mode == "2" }.map { activityData(it) }))
        }
        // A flip with no round going starts one on today's free play; a round whose prize waits shows that prize again.
        server.route("/flipCard/flipCard") { call ->
            val user = call.user()
            val act = act(call)
            synchronized(games) {
                val waiting = unclaimedRun(user, act)
                if (waiting == null) {
                    val run = liveRun(user, act) ?: if (call.str("status") == "3" || freePlays(user) == 0) null else {
                        games.freeRuns[user.userid] = state.today()
                        startRun(user, act, BigDecimal.ZERO, paid = true)
                    }
                    if (run == null && call.str("status") != "3") throw Reject("今日免费次数已用完")
                    flip(run, call.str("status"))
                }
                val run = waiting ?: games.runs.last { it.user == user && it.act == act }
                ok(mapOf("isWin" to run.isWin, "isEnd" to run.ended, "step" to run.step, "maxGate" to act.maxGate, "actId" to act.id,
                    "userId" to user.userid, "todayPlayNums" to "${freePlays(user)}",
                    "list" to if (run.ended) goodsList(act, act.levels[if (run.isWin) run.step else 0]) else emptyList()))
            }
        }
    }

    companion object {
        const val DAILY_OPENINGS = 10
    }
}
