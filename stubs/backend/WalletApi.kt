// Part of the backend stand-in: wallets. Each user's balance, gold and vouchers, with a bill for
// every change; postage tickets and shop coupons; top-ups, which change nothing until paid;
// withdrawals with their records; and real-name verification, which withdrawals need.
package backend

import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

private val ID_NUM = Regex("^\\d{17}[\\dXx]$")
private val PHONE = Regex("^1[3-9]\\d{9}$")

/** The user's wallet: its balance and gold are the user's own. */
class Purse(private val user: User) {
    var balance: BigDecimal
        get() = user.balance
        set(value) { user.balance = value }
    var gold: BigDecimal
        get() = user.gold
        set(value) { user.gold = value }
    var voucher: BigDecimal = BigDecimal.ZERO

    /** Newest first, as the lists show them. */
    val bills = ArrayList<Map<String, Any?>>()
    val vouchers = ArrayList<Map<String, Any?>>()
    val tickets = ArrayList<MutableMap<String, Any?>>()
    val withdrawals = ArrayList<Map<String, Any?>>()

    /** Coupons of shops, which orders may use. */
    val coupons = ArrayList<Map<String, Any?>>()

    /** Top-up orders; none is paid until the payment service says so, and none is here. */
    val recharges = ArrayList<Map<String, Any?>>()
}

class WalletApi(server: BackendServer) {
    private val state = server.state
    private val ids = AtomicLong(1)
    val purses = ConcurrentHashMap<String, Purse>()

    /** The rules texts the app shows, by rulesType. */
    private val rules = ConcurrentHashMap(
        mapOf(
            9 to "1.单笔订单最多使用2张邮券。\n2.邮券数量不能大于订单商品数量。\n3.每个账号、每台设备每日最多使用6张邮券。",
            6 to "商城商品付款后48小时内发货，金币兑换的商品不退不换。",
            8 to "每次抽奖从奖池中按概率获得一件奖品；抽满次数必中本商品。奖品先放入暂存站，领取后进入我的物品。",
            1 to "每张票对应奖池中的一件奖品，抽走即从奖池中减少；选中的票号付款后立即揭晓，奖品发放至“我的物品”。",
            2 to "每张票对应奖池中的一件奖品，抽走即从奖池中减少；选中的票号付款后立即揭晓，奖品发放至“我的物品”。",
            12 to "每天可免费翻卡一轮，之后每轮消耗50金币；邀请好友可获得更多次数。",
            704 to "一次最多发货3件，3件同时发货且非偏远地区包邮，否则需支付运费，可使用邮券抵扣。",
            709 to "一次最多发货3件，3件同时发货且非偏远地区包邮，否则需支付运费，可使用邮券抵扣。",
        )
    )

    init {
        server.route("/myAsset/accountBalance") { call ->
            val purse = purse(call.owner())
            ok(mapOf("balanceMoney" to two(purse.balance), "gold" to two(purse.gold), "canWithdraw" to two(purse.gold)))
        }
        server.route("/convertMall/gold") { call ->
            val purse = purse(call.owner())
            ok(mapOf("goldShow" to two(purse.gold), "gold" to purse.gold, "voucher" to two(purse.voucher),
                "money" to two(purse.balance), "ticketCount" to purse.tickets.count { it["status"] == 1 }))
        }
        server.route("/myAsset/accountDetailList") { call ->
            val type = call.str("type").toIntOrNull() ?: 2
            val flag = call.str("flag").toIntOrNull() ?: 3
            val bills = purse(call.owner()).bills.filter {
                (type == 2 || it["type"] == type) && (flag == 3 || it["flag"] == flag.toString())
            }
            ok(page(call, bills))
        }
        server.route("/myAsset/recharge") { call ->
            val user = call.owner()
            val amount = amount(call.str("price"))
            val orderNo = "R" + ids.getAndIncrement()
            when (call.str("paystatus")) {
                // Gold is bought with the balance, one gold for one yuan.
                "1" -> synchronized(this) {
                    if (purse(user).balance < amount) throw Reject("余额不足")
                    move(user, 0, amount.negate(), "充值金币")
                    move(user, 1, amount, "充值金币")
                    ok(msg = "充值成功")
                }
                "2" -> {
                    purse(user).recharges.add(mapOf("orderNo" to orderNo, "amount" to amount, "channel" to "微信", "paid" to false))
                    ok(mapOf("appId" to "wx-app", "partnerId" to "stand-in", "prepayId" to orderNo, "nonceStr" to orderNo,
                        "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "", "orderCode" to orderNo,
                        "packageValue" to "Sign=WXPay"))
                }
                "3" -> {
                    purse(user).recharges.add(mapOf("orderNo" to orderNo, "amount" to amount, "channel" to "支付宝", "paid" to false))
                    ok(mapOf("orderNo" to orderNo, "orderInfo" to "out_trade_no=$orderNo&total_amount=${amount.toPlainString()}&subject=充值"))
                }
                else -> throw Reject("支付方式错误")
            }
        }
        server.route("/myAsset/cash") { call -> withdraw(call) }
        server.route("/myAsset/cashWithdrawalRecord") { call -> ok(page(call, purse(call.owner()).withdrawals)) }
        server.route("/authenRecord/realNameAuthen") { call ->
            val user = call.owner()
            val name = call.need("realName", "请输入真实姓名")
            val idNum = call.need("idNum", "请输入身份证号")
            if (!ID_NUM.matches(idNum)) throw Reject("身份证号格式错误")
            user.realName = name
            user.idNum = idNum
            ok(msg = "认证成功")
        }
        server.route("/supermarket/findVrs") { call ->
            val purse = purse(call.owner())
            // 1 lists what was spent, 2 what was gained, anything else all.
            val list = when (call.str("queryType")) {
                "1" -> purse.vouchers.filter { (it["currVoucher"] as BigDecimal).signum() < 0 }
                "2" -> purse.vouchers.filter { (it["currVoucher"] as BigDecimal).signum() > 0 }
                else -> purse.vouchers
            }
            ok(mapOf("voucher" to purse.voucher.toPlainString(), "list" to page(call, list)))
        }
        server.route("/supermarket/signInHistory") { call ->
            val user = call.owner()
            val gold = purse(user).bills.filter { it["type"] == 1 }.map {
                val price = it["price"] as BigDecimal
                mapOf("id" to it["id"], "userId" to user.userid, "signInTime" to it["createTime"],
                    "signInDate" to (it["createTime"] as String).take(10), "type" to "0", "typeName" to it["title"],
                    "giveCredits" to if (it["flag"] == "2") price else price.negate())
            }
            ok(mapOf("total" to gold.size, "list" to page(call, gold)))
        }
        server.route("/yxticket/ticketCount") { call ->
            val status = call.str("status").toIntOrNull() ?: 1
            ok(purse(call.owner()).tickets.count { it["status"] == status })
        }
        server.route("/yxticket/ticketsList") { call ->
            // queryType 2 lists the tickets not used yet, 1 the used ones.
            val status = if (call.str("queryType") == "1") 2 else 1
            ok(mapOf("tickets" to page(call, purse(call.owner()).tickets.filter { it["status"] == status })))
        }
        server.route("/yxticket/ticketRecords") { call ->
            val user = call.owner()
            val today = state.today().toString()
            val usedToday = purses.values.flatMap { it.tickets }.filter { it["status"] == 2 && (it["useTime"] as String).startsWith(today) }
            val usable = purse(user).tickets.filter { it["status"] == 1 && (it["expireTime"] as String) >= today }
            ok(mapOf("tickets" to usable, "totalCount" to usable.size, "selectCount" to (call.body.get("ids")?.asJsonArray?.size() ?: 0),
                "userLmtCount" to usedToday.count { it["userId"] == user.userid.toInt() },
                "deviceLmtCount" to usedToday.count { it["deviceId"] == call.str("deviceId") }))
        }
        server.route("/myManage/myTrackShopList") { call -> ok(page(call, purse(call.owner()).coupons)) }
        server.route("/yifanshang/rulesExplain") { call ->
            ok(mapOf("content" to (rules[call.str("rulesType").toIntOrNull()] ?: throw Reject("暂无说明"))))
        }
    }

    /** An amount as the app shows money, with two decimals. */
    private fun two(value: BigDecimal) = value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()

    fun purse(user: User): Purse = purses.getOrPut(user.userid) { Purse(user) }

    /** Puts [amount] into (or, when negative, takes it out of) the money (kind 0) or gold (kind 1), with its bill. */
    @Synchronized
    fun move(user: User, kind: Int, amount: BigDecimal, title: String) {
        val purse = purse(user)
        if (kind == 1) purse.gold += amount else purse.balance += amount
        purse.bills.add(0, mapOf("id" to ids.getAndIncrement().toString(), "userid" to user.userid, "title" to title,
            "price" to amount.abs(), "flag" to if (amount.signum() < 0) "1" else "2", "type" to kind,
            "createTime" to now(), "oktime" to now(), "voucher" to BigDecimal.ZERO))
    }

    /** Gives (or, when negative, spends) vouchers, by the way named. */
    @Synchronized
    fun moveVoucher(user: User, amount: BigDecimal, pathwayName: String) {
        val purse = purse(user)
        purse.voucher += amount
        purse.vouchers.add(0, mapOf("id" to ids.getAndIncrement(), "userId" to user.userid.toInt(), "currVoucher" to amount,
            "createTime" to state.clock.millis(), "pathway" to 0, "pathwayName" to pathwayName))
    }

    /** Gives a shop coupon worth [amount] yuan, for the orders of the shop's goods. */
    @Synchronized
    fun giveCoupon(user: User, amount: BigDecimal) {
        purse(user).coupons.add(0, mapOf("id" to "${ids.getAndIncrement()}", "title" to "${amount.toPlainString()}元优惠券",
            "price" to amount.toPlainString(), "createTime" to now()))
    }

    /** Gives a postage ticket worth [amount] yuan, valid for [days] days. */
    fun giveTicket(user: User, name: String, amount: Int, days: Int): MutableMap<String, Any?> {
        val ticket = mutableMapOf<String, Any?>("id" to ids.getAndIncrement(), "userId" to user.userid.toInt(), "status" to 1,
            "withdrawTime" to now(), "useTime" to "", "expireTime" to state.today().plusDays(days.toLong()).toString(), "deviceId" to "", "isSelect" to false,
            "yxTicket" to mapOf("ticketName" to name, "ticketAmount" to amount, "validDays" to days))
        synchronized(this) { purse(user).tickets.add(0, ticket) }
        return ticket
    }

    private fun withdraw(call: Call): Map<String, Any?> {
        val user = call.owner()
        if (user.realName.isEmpty()) throw Reject("请先完成实名认证")
        val amount = amount(call.str("payPrice"))
        val gold = call.str("redType") == "1"
        val account = call.str("account")
        if (call.str("type") == "1" && !PHONE.matches(account)) return fail("请填写支付宝账号") + ("data" to "3")
        synchronized(this) {
            val purse = purse(user)
            if (amount > if (gold) purse.gold else purse.balance) throw Reject("提现金额超出可提现范围")
            state.useCode(call.str("phone"), call.str("mCode"))
            move(user, if (gold) 1 else 0, amount.negate(), if (gold) "金币提现" else "余额提现")
            val no = "W" + ids.getAndIncrement()
            purse.withdrawals.add(0, mapOf("id" to no, "userid" to user.userid, "price" to amount, "redType" to if (gold) 1 else 0,
                "type" to call.str("type"), "account" to account.ifEmpty { call.str("openid") }, "createTime" to now()))
            return if (call.str("type") == "2") ok(mapOf("outBillNo" to no, "packageInfo" to no, "state" to "WAIT_USER_CONFIRM"))
            else ok("1", "提现成功")
        }
    }

    private fun amount(text: String): BigDecimal {
        val amount = text.toBigDecimalOrNull() ?: throw Reject("请输入金额")
        if (amount.signum() <= 0) throw Reject("金额必须大于0")
        return amount
    }

    /** Page pageNum (from 0) of pageSize entries. */
    private fun <T> page(call: Call, list: List<T>): List<T> {
        val size = call.str("pageSize").toIntOrNull() ?: 10
        val from = (call.str("pageNum").toIntOrNull() ?: 0) * size
        return list.drop(from).take(size)
    }

    private fun now() = state.now()
}
