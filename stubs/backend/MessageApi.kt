// Part of the backend stand-in: lucky bags (one to one and in groups), transfers, lucky-bag
// records, customer service, system messages and reports. Money comes out of the sender's balance
// (gold bags out of their gold) and goes into the receiver's.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/** A lucky bag: for one user (receiverId), or a group's (groupId) split into count shares. */
class LuckyBag(
    val id: String, val sender: User, val receiverId: String, val groupId: String, val title: String,
    val total: BigDecimal, val count: Int, val redType: Int, val lucky: Boolean
) {
    val created = System.currentTimeMillis()
    val shares = CopyOnWriteArrayList<Share>()
    fun left(): BigDecimal = shares.fold(total) { sum, share -> sum - share.amount }
}

class Share(val user: User, val amount: BigDecimal, val time: Long = System.currentTimeMillis())

class Transfer(val id: String, val sender: User, val receiver: User, val price: BigDecimal, val title: String) {
    val created = System.currentTimeMillis()
    var claimed = false
}

/** A lucky-bag record: flag 1 is money or gold spent, 2 received; type 0 money, 1 gold. */
class BagRecord(val id: String, val userid: String, val flag: Int, val type: Int, val price: BigDecimal, val title: String) {
    val time = System.currentTimeMillis()
}

class SystemMessage(val id: String, val userid: String, val title: String, val content: String) {
    val time = System.currentTimeMillis()
    var read = false
}

class ReportLabel(val reportId: String, val name: String, val parentId: String)

class Report(val userid: String, val reportId: String, val content: String, val img: String, val serial: String)

/** What the server keeps for the messages area. */
class MessageData {
    private val nextId = AtomicInteger(1)
    val bags = ConcurrentHashMap<String, LuckyBag>()
    val transfers = ConcurrentHashMap<String, Transfer>()
    val records = CopyOnWriteArrayList<BagRecord>()
    val systemMessages = CopyOnWriteArrayList<SystemMessage>()
    val reports = CopyOnWriteArrayList<Report>()
    /** The users who answer customer service. */
    val customerService: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val reportLabels = listOf(
        ReportLabel("1", "违规内容", "0"), ReportLabel("11", "色情低俗", "1"), ReportLabel("12", "违法犯罪", "1"),
        ReportLabel("2", "欺诈骗钱", "0"), ReportLabel("21", "虚假中奖", "2"), ReportLabel("22", "诱导转账", "2"),
        ReportLabel("3", "其他", "0"), ReportLabel("31", "骚扰广告", "3"), ReportLabel("32", "其他问题", "3"),
    )

    fun newId(): String = nextId.getAndIncrement().toString()

    /** Sends a system message to a user, as the server's other areas do. */
    fun notify(userid: String, title: String, content: String): SystemMessage =
        SystemMessage(newId(), userid, title, content).also { systemMessages.add(it) }
}

class MessageApi(private val server: BackendServer) {
    private val state = server.state
    private val data = state.messageData

    init {
        server.route("/news/giveRedPackets") { call ->
            val user = call.user()
            val receiver = state.users[call.need("duiuserid", "请选择接收人")] ?: throw Reject("接收人不存在")
            val redType = call.str("redType").toIntOrNull() ?: 0
            val price = amount(call.str("price"))
            pay(user, call.str("paypass"), price, redType)
            val bag = LuckyBag(data.newId(), user, receiver.userid, "", call.str("title"), price, 1, redType, false)
            data.bags[bag.id] = bag
            data.records.add(BagRecord(data.newId(), user.userid, 1, redType, price, bag.title))
            ok(bag.id, "发送成功")
        }
        server.route("/news/sendLuckRedPackets") { call -> sendGroupBag(call, true) }
        server.route("/news/sendOrdinaryRedPackets") { call -> sendGroupBag(call, false) }
        server.route("/news/checkRedPackets") { call ->
            val user = call.user()
            val bag = bag(call)
            if (call.str("type") == "2") {
                val open = bag.shares.none { it.user.userid == user.userid } && bag.shares.size < bag.count
                ok(groupBag(bag, if (open) "1" else "2"))
            } else {
                ok(mapOf("status" to if (bag.shares.isEmpty()) "1" else "2", "hongBaoData" to oneBag(bag)))
            }
        }
        server.route("/news/getRedPackets") { call ->
            val user = call.user()
            val bag = bag(call)
            if (bag.receiverId != user.userid) throw Reject("该福袋不是发给你的")
            synchronized(bag) {
                if (bag.shares.isNotEmpty()) throw Reject("福袋已领取")
                receive(user, bag, bag.total)
            }
            ok(oneBag(bag), "领取成功")
        }
        server.route("/news/getLuckRedPackets") { call -> grab(call) }
        server.route("/news/getOrdinaryRedPackets") { call -> grab(call) }
        server.route("/news/transferUser") { call ->
            val user = call.user()
            val receiver = state.users[call.need("duiuserid", "请选择接收人")] ?: throw Reject("接收人不存在")
            val price = amount(call.str("price"))
            pay(user, call.str("paypass"), price, 0)
            val transfer = Transfer(data.newId(), user, receiver, price, call.str("title"))
            data.transfers[transfer.id] = transfer
            ok(transfer.id, "转账成功")
        }
        server.route("/news/checkTransfer") { call -> ok(transferData(transfer(call, call.user()))) }
        server.route("/news/getTransferUser") { call ->
            val user = call.user()
            val transfer = transfer(call, user)
            if (transfer.receiver.userid != user.userid) throw Reject("只有收款人可以领取")
            synchronized(transfer) {
                if (transfer.claimed) throw Reject("转账已领取")
                transfer.claimed = true
                server.wallet.move(user, 0, transfer.price, "转账")
            }
            ok(transferData(transfer), "领取成功")
        }
        server.route("/myAsset/fukubukuroList") { call ->
            val user = call.user()
            val flag = call.str("flag").toIntOrNull() ?: 2
            val mine = data.records.filter { it.userid == user.userid && it.flag == flag }.reversed()
            val pageSize = call.str("pageSize").toIntOrNull() ?: 20
            val from = (call.str("pageNum").toIntOrNull() ?: 0) * pageSize
            fun page(type: Int) = mine.filter { it.type == type }.drop(from).take(pageSize).map {
                mapOf("flag" to it.flag, "price" to money(it.price), "id" to it.id, "title" to it.title,
                    "userid" to it.userid, "oktime" to time(it.time), "type" to it.type)
            }
            fun sum(type: Int) = money(mine.filter { it.type == type }.fold(BigDecimal.ZERO) { s, r -> s + r.price })
            ok(mapOf("moneyList" to page(0), "goldList" to page(1), "allMoney" to sum(0), "allGold" to sum(1),
                "moneySize" to mine.count { it.type == 0 }.toString(), "goldSize" to mine.count { it.type == 1 }.toString()))
        }
        server.route("/yxManager/customerService") { call ->
            call.user()
            ok(data.customerService.mapNotNull { state.users[it] }.map {
                mapOf("userid" to it.userid, "username" to it.username, "icon" to it.icon, "phone" to it.phone)
            })
        }
        server.route("/other/systemMessages") { call ->
            val user = call.user("userid")
            val pageSize = call.str("pageSize").toIntOrNull() ?: 10
            val from = (call.str("pageNum").toIntOrNull() ?: 0) * pageSize
            val mine = data.systemMessages.filter { it.userid == user.userid }
            val list = mine.reversed().drop(from).take(pageSize)
            ok(mapOf("status" to if (mine.any { !it.read }) "1" else "2", "dataList" to list.map {
                mapOf("id" to it.id, "userid" to it.userid, "title" to it.title, "content" to it.content,
                    "oktime" to time(it.time), "status" to if (it.read) "2" else "1")
            }))
        }
        server.route("/sysnotice/readAll") { call ->
            val user = call.user("userid")
            data.systemMessages.filter { it.userid == user.userid }.forEach { it.read = true }
            ok(msg = "全部标为已读")
        }
        server.route("/other/readMessages") { call ->
            val user = call.user("userid")
            val message = data.systemMessages.firstOrNull { it.id == call.str("id") && it.userid == user.userid }
                ?: throw Reject("消息不存在")
            message.read = true
            ok()
        }
        server.route("/other/reportLabelList") { call ->
            call.user("userid")
            ok(data.reportLabels.filter { it.parentId == "0" }.map { group ->
                mapOf("reportId" to group.reportId, "name" to group.name, "dataList" to data.reportLabels
                    .filter { it.parentId == group.reportId }
                    .map { mapOf("reportId" to it.reportId, "name" to it.name, "parentId" to it.parentId, "level" to "2") })
            })
        }
        server.route("/other/report") { call ->
            val user = call.user("userid")
            val content = call.need("content", "请填写举报内容")
            val label = data.reportLabels.firstOrNull { it.reportId == call.str("reportId") && it.parentId != "0" }
                ?: throw Reject("请选择举报类型")
            data.reports.add(Report(user.userid, label.reportId, content, call.str("img"), call.str("serial")))
            ok(msg = "提交成功")
        }
    }

    private fun amount(text: String): BigDecimal {
        val value = text.toBigDecimalOrNull() ?: throw Reject("金额格式错误")
        if (value.signum() <= 0) throw Reject("金额必须大于0")
        return value.setScale(2, RoundingMode.DOWN)
    }

    /** Checks the pay password (the panel's MD5) and takes [price] from the balance, or gold for type 1. */
    private fun pay(user: User, payPassword: String, price: BigDecimal, redType: Int) {
        if (user.payPassword.isEmpty()) throw Reject("请先设置支付密码")
        if (payPassword != user.payPassword) throw Reject("支付密码错误")
        synchronized(user) {
            if (redType == 1) {
                if (user.gold < price) throw Reject("金币不足")
                server.wallet.move(user, 1, price.negate(), "福袋或转账")
            } else {
                if (user.balance < price) throw Reject("余额不足")
                server.wallet.move(user, 0, price.negate(), "福袋或转账")
            }
        }
    }

    private fun sendGroupBag(call: Call, lucky: Boolean): Map<String, Any?> {
        val user = call.user()
        val groupId = call.need("qunid", "群不存在")
        val count = call.str("number").toIntOrNull() ?: 0
        if (count <= 0) throw Reject("福袋个数不能为空或者0")
        val redType = call.str("redType").toIntOrNull() ?: 0
        val price = amount(call.str("price"))
        val total = if (lucky) price else price * count.toBigDecimal()
        if (total < BigDecimal("0.01") * count.toBigDecimal()) throw Reject("金额不能小于" + count * 0.01)
        pay(user, call.str("paypass"), total, redType)
        val bag = LuckyBag(data.newId(), user, "", groupId, call.str("title"), total, count, redType, lucky)
        data.bags[bag.id] = bag
        data.records.add(BagRecord(data.newId(), user.userid, 1, redType, total, bag.title))
        return ok(bag.id, "发送成功")
    }

    /** A share of a group bag: random for a lucky bag (at least 0.01 each left), equal otherwise. */
    private fun grab(call: Call): Map<String, Any?> {
        val user = call.user()
        val bag = bag(call)
        if (bag.groupId.isEmpty() || bag.groupId != call.str("qunid")) throw Reject("福袋不存在")
        synchronized(bag) {
            if (bag.shares.any { it.user.userid == user.userid }) throw Reject("您已领取过该福袋")
            val left = bag.count - bag.shares.size
            if (left <= 0) throw Reject("福袋已领完")
            val amount = when {
                left == 1 -> bag.left()
                !bag.lucky -> bag.total.divide(bag.count.toBigDecimal(), 2, RoundingMode.DOWN)
                else -> {
                    val spare = bag.left() - BigDecimal("0.01") * left.toBigDecimal()
                    val max = spare.multiply(BigDecimal(2)).divide(left.toBigDecimal(), 2, RoundingMode.DOWN)
                    BigDecimal("0.01") + (max * Random.nextDouble().toBigDecimal()).setScale(2, RoundingMode.DOWN)
                }
            }
            receive(user, bag, amount)
        }
        return ok(groupBag(bag, "2"), "领取成功")
    }

    private fun receive(user: User, bag: LuckyBag, amount: BigDecimal) {
        bag.shares.add(Share(user, amount))
        server.wallet.move(user, if (bag.redType == 1) 1 else 0, amount, "领福袋")
        data.records.add(BagRecord(data.newId(), user.userid, 2, bag.redType, amount, bag.title))
    }

    private fun bag(call: Call): LuckyBag = data.bags[call.str("redId")] ?: throw Reject("福袋不存在")

    private fun transfer(call: Call, user: User): Transfer {
        val transfer = data.transfers[call.str("id")] ?: throw Reject("转账不存在")
        if (user.userid != transfer.sender.userid && user.userid != transfer.receiver.userid) throw Reject("转账不存在")
        return transfer
    }

    private fun oneBag(bag: LuckyBag): Map<String, Any?> {
        val receiver = state.users[bag.receiverId]
        return mapOf("id" to bag.id, "userid" to bag.sender.userid, "username" to bag.sender.username, "icon" to bag.sender.icon,
            "duiuserid" to bag.receiverId, "duiusername" to receiver?.username, "duiicon" to receiver?.icon,
            "title" to bag.title, "price" to money(bag.total), "redType" to bag.redType.toString(),
            "oktime" to bag.shares.firstOrNull()?.let { time(it.time) }.orEmpty())
    }

    private fun groupBag(bag: LuckyBag, status: String): Map<String, Any?> {
        val shares = bag.shares.map {
            mapOf("userid" to it.user.userid, "username" to it.user.username, "icon" to it.user.icon,
                "price" to money(it.amount), "createTime" to time(it.time))
        }
        return mapOf("allprice" to money(bag.total), "hongBaoData" to shares, "recordList" to shares,
            "number" to (bag.count - bag.shares.size).toString(), "redType" to bag.redType.toString(),
            "icon" to bag.sender.icon, "title" to bag.title, "type" to if (bag.lucky) "0" else "1",
            "userid" to bag.sender.userid, "status" to status, "username" to bag.sender.username)
    }

    private fun transferData(transfer: Transfer): Map<String, Any?> = mapOf(
        "id" to transfer.id, "userid" to transfer.sender.userid, "username" to transfer.sender.username,
        "icon" to transfer.sender.icon, "duiuserid" to transfer.receiver.userid, "duiusername" to transfer.receiver.username,
        "duiicon" to transfer.receiver.icon, "price" to money(transfer.price), "title" to transfer.title,
        "createTime" to transfer.created.toString(), "status" to if (transfer.claimed) "2" else "1"
    )

    private fun money(value: BigDecimal): String = value.setScale(2, RoundingMode.DOWN).toPlainString()

    private fun time(millis: Long): String =
        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(java.util.Date(millis))
}
