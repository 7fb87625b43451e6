// Part of the backend stand-in: what the server holds, in memory.
package backend

import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class User(val userid: String, var phone: String, var password: String) {
    var payPassword = ""
    var username = "用户" + phone.takeLast(4)
    var icon = ""
    var title = ""
    var realName = ""
    var idNum = ""

    /** As the app's UserInfoData reads it. */
    fun info(): Map<String, Any?> = linkedMapOf(
        "userid" to userid, "id" to userid, "phone" to phone, "username" to username, "icon" to icon,
        "title" to title, "paypass" to payPassword, "isAuthen" to mapOf("realName" to realName, "idNum" to idNum),
        "selfma" to "", "moyou" to "0", "istianer" to "0", "isInvited" to false
    )

    /** The wallet's balance (yuan) and gold, which the games spend and pay out. */
    var balance: BigDecimal = BigDecimal.ZERO
    var gold: BigDecimal = BigDecimal.ZERO
}

class State {
    val users = ConcurrentHashMap<String, User>()
    val tokens = ConcurrentHashMap<String, String>()

    /** The last SMS code sent to each phone; a code is used up when it is accepted. */
    val smsCodes = ConcurrentHashMap<String, String>()

    /** The code sent last, to whichever phone. */
    @Volatile
    var lastCode = ""
        private set
    private var nextUserId = 10001

    fun userByPhone(phone: String): User? = users.values.firstOrNull { it.phone == phone }

    @Synchronized
    fun addUser(phone: String, password: String): User =
        User((nextUserId++).toString(), phone, password).also { users[it.userid] = it }

    fun sendCode(phone: String): String = Random.nextInt(100000, 1000000).toString().also {
        smsCodes[phone] = it
        lastCode = it
    }

    fun useCode(phone: String, code: String) {
        if (code.isEmpty() || smsCodes[phone] != code) throw Reject("验证码错误")
        smsCodes.remove(phone)
    }

    fun login(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user.userid }

    /** The games: prize pools, card-turning runs, red packets, rankings. */
    val games = GameState()
}
