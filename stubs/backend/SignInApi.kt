// Part of the backend stand-in: the seven-day sign-in activity. One sign-in a day; each day of an
// unbroken run gives that day's gold, and a missed day or a finished week starts a new run.
package backend

class SignInApi(server: BackendServer) {
    private val state = server.state
    private val days = (1..7).map { day ->
        linkedMapOf(
            "id" to day, "days" to day, "actId" to 1, "goodsList" to listOf(
                linkedMapOf("id" to day, "goodsType" to 3, "gold" to "${GOLD_PER_DAY * day}", "goodsName" to "${GOLD_PER_DAY * day}金币", "imageUrl" to "")
            )
        )
    }

    init {
        server.route("/signAct/findSignAct") { call ->
            val signed = if (call.str("userId").isEmpty()) 0 else runDays(call.user())
            ok(mapOf("signAct" to mapOf("id" to 1, "activityName" to "每日签到", "status" to 1, "list" to days),
                "isSign" to List(days.size) { if (it < signed) 1 else 0 }))
        }
        server.route("/signAct/signIn2") { call ->
            val user = call.user()
            synchronized(user) {
                val today = state.today().toString()
                if (user.lastSignDate == today) throw Reject("今日已签到")
                val day = runDays(user) + 1
                user.signedDays = day
                user.lastSignDate = today
                server.wallet.move(user, 1, (GOLD_PER_DAY * day).toBigDecimal(), "签到奖励")
                val reward = days[day - 1]["goodsList"]
                ok(mapOf("count" to day, "goodsList" to reward), "签到成功")
            }
        }
    }

    /** Days of the run that today's sign-in continues: none once a day was missed or a week ended. */
    private fun runDays(user: User): Int {
        val today = state.today()
        return when (user.lastSignDate) {
            today.toString() -> user.signedDays
            today.minusDays(1).toString() -> if (user.signedDays >= days.size) 0 else user.signedDays
            else -> 0
        }
    }

    companion object {
        const val GOLD_PER_DAY = 10
    }
}
