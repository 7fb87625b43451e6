// Stand-in for the app's backend, whose servers can't be had here: a small HTTP server on the
// JDK's com.sun.net.httpserver with its state in memory. Every request of the app reaches it
// when the system property dream.server holds its URL (see AppInitializer). Requests are JSON
// POSTs to /app/<area>/<name>; answers are {"code", "msg", "data"} as the app's beans read them.
// The art that the app loads from fixed hosts (banners, the play guide) is a plain placeholder
// image showing its name.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.imageio.ImageIO

class BackendServer private constructor(internal val http: HttpServer) {
    val state = State()
    private val routes = HashMap<String, (Call) -> Any?>()

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    /** Every path the app called, in order. */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    val wallet = WalletApi(this)

    init {
        AccountApi(this)
        ProfileApi(this)
        SignInApi(this)
        InviteApi(this)
        MessageApi(this)
        OrderApi(this)
        ShopApi(this)
        AddressApi(this)
        GameApi(this)
        BlindBoxApi(this)
        HomeApi(this)
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
    }

    fun route(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
    }

    /** The handler of [path] so far, for an area that takes over only some of its requests. */
    fun handler(path: String): ((Call) -> Any?)? = routes[path]

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod == "GET" && IMAGE.containsMatchIn(exchange.requestURI.path)) return art(exchange)
        val path = exchange.requestURI.path.removePrefix("/app")
        calls.add(path)
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: JsonObject()
        val token = exchange.requestHeaders.getFirst("token").orEmpty()
        val answer = routes[path]?.let { handler ->
            try {
                handler(Call(body, token, state))
            } catch (e: Reject) {
                fail(e.message ?: "请求失败", e.code)
            }
        }
        val bytes = Gson().toJson(answer ?: fail("接口不存在", 404)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A placeholder of the image at the asked path: one solid shape with the image's file name on it. */
    private fun art(exchange: HttpExchange) {
        val name = exchange.requestURI.path.substringAfterLast('/')
        val image = BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(0xFFE0B2)
            fillRect(0, 0, image.width, image.height)
            color = Color(0x5D4037)
            font = Font(Font.SANS_SERIF, Font.BOLD, 32)
            drawString(name, (image.width - fontMetrics.stringWidth(name)) / 2, image.height / 2)
            dispose()
        }
        png(exchange, image)
    }

    /** Answers with [image] as a PNG, or with 404 where there is none. */
    internal fun png(exchange: HttpExchange, image: BufferedImage?) {
        val bytes = image?.let { ByteArrayOutputStream().also { out -> ImageIO.write(it, "png", out) }.toByteArray() }
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        exchange.responseBody.use { if (bytes != null) it.write(bytes) }
    }

    val update = UpdateApi(this)

    companion object {
        private val IMAGE = Regex("\\.(png|jpe?g|gif|webp)$", RegexOption.IGNORE_CASE)

        /** Starts on a free loopback port. */
        fun start(): BackendServer =
            BackendServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0))
    }
}

/** A request: its JSON body and the session token it carried. */
class Call(val body: JsonObject, val token: String, val state: State) {
    fun str(name: String): String = body.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    fun need(name: String, message: String): String = str(name).ifEmpty { throw Reject(message) }

    /** The user whose token came with the request; the id the body names must be that user's. */
    fun user(idField: String = "userId"): User {
        val user = state.tokens[token]?.let { state.users[it] } ?: throw Reject("登录已失效，请重新登录", 401)
        val named = str(idField).ifEmpty { str(idField.lowercase()) }
        if (named.isNotEmpty() && named != user.userid) throw Reject("用户不一致", 403)
        return user
    }

    /**
     * Who a request is for: the token's user, or the user the body names, for the requests that
     * the app sends without a token of this session.
     */
    fun owner(): User =
        state.tokens[token]?.let { user() }
            ?: state.users[str("userId").ifEmpty { str("userid") }] ?: throw Reject("登录已失效，请重新登录", 401)
}

class Reject(message: String, val code: Int = 500) : Exception(message)

fun ok(data: Any? = null, msg: String = "成功"): Map<String, Any?> = linkedMapOf("code" to 200, "msg" to msg, "data" to data)

fun fail(msg: String, code: Int = 500): Map<String, Any?> = linkedMapOf("code" to code, "msg" to msg)
