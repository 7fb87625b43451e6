// Part of the backend stand-in: the home tab. Its banners; the recent winners its danmaku shows,
// taken from what the games and the mall's draws gave; the 一番赏 pools and card games it lists,
// and the boxes of the 百宝盒 list; the free card-turning game; whether the user signed in today;
// and the gold centre: the gold gained today, two featured gold goods, and the three tasks
// (invite, sign in, shop) whose gold is taken once.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date

class HomeApi(private val server: BackendServer) {
    private val state = server.state
    private val games = state.games

    /** Invitees whose gold their inviter has taken. */
    private val paidInvitees = HashSet<String>()

    /** The day each user last took the shopping award. */
    private val shopAwards = HashMap<String, LocalDate>()

    private val banners = listOf(
        mapOf("id" to 1, "fileName" to "免费翻倍乐", "imgUrl" to "https://img.example/banner/1.png", "forwardUrl" to "TurnCardFreeActivity", "type" to 4),
        mapOf("id" to 2, "fileName" to "一番赏", "imgUrl" to "https://img.example/banner/2.png", "forwardUrl" to "", "type" to 4),
    )

    init {
        server.route("/img/getBanners") { call -> ok(banners.filter { "${it["type"]}" == call.str("type") }) }
        server.route("/lottery/lotteryInfo") { _ -> ok(recentWins().take(20)) }
        server.route("/huangheBox/findMhActivityList") { call ->
            val size = call.str("pageSize").toIntOrNull() ?: 10
            val page = call.str("pageNum").toIntOrNull() ?: 0
            ok(activities(call.str("type"), call.str("mode")).drop(page * size).take(size))
        }
        server.route("/signAct/isTodaySign") { call -> ok(if (signedToday(call.user())) 1 else 0) }
        server.route("/FCHB/findListFCHBFree") { _ ->
            ok(mapOf("list" to games.acts.values.filter { it.mode == "2" }.map {
                mapOf("id" to it.id, "consume" to it.consume.toPlainString(), "status" to 1)
            }))
        }
        // The free card game answers this path too (its free plays and activities); the tasks join its answer.
        val cardGames = server.handler("/flipCard/findList")
        server.route("/flipCard/findList") { call ->
            @Suppress("UNCHECKED_CAST")
            val cards = ((cardGames?.invoke(call) as? Map<String, Any?>)?.get("data") as? Map<String, Any?>).orEmpty()
            val user = call.state.tokens[call.token]?.let { call.user() } ?: return@route ok(cards)
            synchronized(this) {
                ok(cards + mapOf("isInvite" to unpaidInvitees(user).isNotEmpty(), "signInStatus" to if (signedToday(user)) "2" else "1",
                    "todayBuyStatus" to shopStatus(user), "loginStatus" to "1"))
            }
        }
        server.route("/flipCard/receiveAward") { call ->
            val user = call.user()
            synchronized(this) {
                when (call.str("rType")) {
                    "1" -> {
                        val invitees = unpaidInvitees(user)
                        if (invitees.isEmpty()) throw Reject("暂无可领取的邀请奖励")
                        paidInvitees.addAll(invitees.map { it.userid })
                        server.wallet.move(user, 1, BigDecimal(INVITE_GOLD * invitees.size), "邀请好友奖励")
                    }
                    "4" -> when (shopStatus(user)) {
                        "1" -> throw Reject("今日还未购物")
                        "3" -> throw Reject("今日购物奖励已领取")
                        else -> {
                            shopAwards[user.userid] = state.today()
                            server.wallet.move(user, 1, BigDecimal(SHOP_GOLD), "购物奖励")
                        }
                    }
                    "2" -> throw Reject("签到金币已在签到时发放")
                    else -> throw Reject("任务不存在")
                }
            }
            ok(emptyList<Any>(), "领取成功")
        }
        val gold = server.handler("/convertMall/gold")!!
        server.route("/convertMall/gold") { call ->
            val today = state.today().toString()
            val bills = synchronized(server.wallet) { server.wallet.purse(call.owner()).bills.toList() }
            val dayGold = bills.filter { it["type"] == 1 && it["flag"] == "2" && (it["createTime"] as String).startsWith(today) }
                .fold(BigDecimal.ZERO) { sum, bill -> sum + bill["price"] as BigDecimal }
            withData(gold(call), "userDayGold" to dayGold)
        }
        val goodsList = server.handler("/convertMall/convertGoodsList")!!
        server.route("/convertMall/convertGoodsList") { call ->
            val answer = goodsList(call)
            val goods = (answer as Map<*, *>)["data"].let { (it as Map<*, *>)["goodsList"] as List<*> }
            val firstPage = (call.str("pageNo").toIntOrNull() ?: 0) == 0
            withData(answer, "randomGoods" to if (firstPage && goods.size >= 2) goods.shuffled(games.random).take(2) else emptyList())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun withData(answer: Any?, entry: Pair<String, Any?>): Map<String, Any?> {
        val map = answer as Map<String, Any?>
        return map + ("data" to (map["data"] as Map<String, Any?>) + entry)
    }

    private fun signedToday(user: User) = user.lastSignDate == state.today().toString()

    private fun unpaidInvitees(user: User) = state.users.values.filter { it.inviter == user.userid && it.userid !in paidInvitees }

    /** 1 no paid mall order today, 2 one paid and its gold not taken, 3 taken today. */
    private fun shopStatus(user: User): String = when {
        shopAwards[user.userid] == state.today() -> "3"
        state.shop.orders.values.any { it.userid == user.userid && it.paidOn == state.today() } -> "2"
        else -> "1"
    }

    /** What the pools, card games, red packets and mall draws gave, newest first. */
    private fun recentWins(): List<Map<String, Any?>> {
        val wins = ArrayList<Triple<String, User, String>>()
        synchronized(games) {
            games.poolRecords.forEach { wins.add(Triple(it.dateStr, it.user, it.goodsName)) }
            games.runs.forEach { run -> run.prize?.let { wins.add(Triple(time(run.lastFlipAt), run.user, it.name)) } }
            games.openings.forEach { wins.add(Triple(it.time, it.user, "${it.prize}金币")) }
        }
        state.shop.packets.forEach { (userid, packets) ->
            val user = state.users[userid] ?: return@forEach
            packets.toList().filter { it.source == "购物抽奖" }.forEach { wins.add(Triple(it.createTime, user, it.name)) }
        }
        return wins.sortedByDescending { it.first }.map { (_, user, prize) -> mapOf("icon" to user.icon, "lottery" to "恭喜${user.username}抽中了$prize") }
    }

    /**
     * Type 1 the 一番赏 pools, 2 the blind boxes (all of them: each row opens its box in the box's own
     * mode); without a type the home list: the pools and the paid card games.
     */
    private fun activities(type: String, mode: String): List<Map<String, Any?>> {
        if (type == "2") return state.blindBoxes.boxes.values.map { activity(it.activityId, "2", it.mode, it.name, it.price, "剩余${it.left}个") }
        val pools = games.pools.values.filter { mode.isEmpty() || it.mode == mode }.map {
            val total = it.tickets.size
            activity(it.activityId, "1", it.mode, it.name, it.price, "共${total}张，剩余${it.left}张") + ("stock" to "${it.left}") + ("qnum" to "$total")
        }
        val cards = if (type.isNotEmpty()) emptyList() else games.acts.values.filter { it.mode == "1" && (mode.isEmpty() || it.mode == mode) }.map {
            activity(it.id, "9", it.mode, it.name, it.consume, "闯过${it.maxGate}关赢取大奖")
        }
        return pools + cards
    }

    private fun activity(id: String, busType: String, mode: String, name: String, price: BigDecimal, brief: String) = mapOf(
        "id" to id, "busType" to busType, "mode" to mode, "status" to "1", "activityName" to name, "imageUrl" to "",
        "minPrice" to price.setScale(2, RoundingMode.HALF_UP).toPlainString(), "consume" to price.toPlainString(), "brief" to brief
    )

    private fun time(millis: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(millis))

    companion object {
        const val INVITE_GOLD = 20
        const val SHOP_GOLD = 10
    }
}
