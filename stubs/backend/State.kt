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
    /** The user whose invitation code this user bound, empty until bound. */
    var inviter = ""
    var invitedAt = ""

    /** Days signed in the current seven-day cycle and the date of the last sign-in. */
    var signedDays = 0
    var lastSignDate = ""

    /** Privacy settings, "1" on and "2" off: friend requests need verifying, found by QR code. */
    var moyou = "0"
    var istianer = "0"

    /** As the app's UserInfoData reads it. */
    fun info(): Map<String, Any?> = linkedMapOf(
        "userid" to userid, "id" to userid, "phone" to phone, "username" to username, "icon" to icon,
        "title" to title, "paypass" to payPassword, "isAuthen" to mapOf("realName" to realName, "idNum" to idNum),
        "selfma" to "", "moyou" to moyou, "istianer" to istianer, "isInvited" to inviter.isNotEmpty()
    )

    /** The wallet's money and gold. */
    var balance: java.math.BigDecimal = java.math.BigDecimal.ZERO
    var gold: java.math.BigDecimal = java.math.BigDecimal.ZERO

    /** The push client id of the device the user registered on, for pushing to them. */
    var pushClientId = ""
}

class State {
    /** The server's clock, whose date is its "today"; the back office may move it on (the start's nextday). */
    @Volatile
    var clock: java.time.Clock = java.time.Clock.systemDefaultZone()

    fun today(): java.time.LocalDate = java.time.LocalDate.now(clock)

    /** Now, as the server writes times: "yyyy-MM-dd HH:mm:ss". */
    fun now(): String = java.time.LocalDateTime.now(clock).toString().replace('T', ' ').take(19)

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

    /** Lucky bags, transfers, system messages and reports. */
    val messageData = MessageData()
    val orders = OrderStore()
    val shop = ShopData()
    val addresses = AddressBook()

    /** Feedback the users sent: userid, content, phone and the images' list. */
    val feedbacks: MutableList<Map<String, String>> = java.util.concurrent.CopyOnWriteArrayList()
    /** The games: prize pools, card-turning runs, red packets, rankings. */
    val games = GameState()
    /** The blind boxes (百宝盒). */
    val blindBoxes = BlindBoxData()
}
