// Part of the backend stand-in: invitation codes (a user's id is their code), binding an inviter
// once, the inviter's records, and the picture of each user's code: a QR code of their invitation
// code, which both the invitation screen and the personal code screen show.
package backend

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.text.SimpleDateFormat
import java.util.Date

class InviteApi(server: BackendServer) {
    init {
        server.route("/apkInfo/invitationCode") { call ->
            val user = call.user("myUserId")
            synchronized(user) {
                if (user.inviter.isNotEmpty()) throw Reject("已绑定邀请人")
                val code = call.need("invitationCode", "请输入邀请码")
                if (code == user.userid) throw Reject("不能绑定自己的邀请码")
                if (!call.state.users.containsKey(code)) throw Reject("邀请码不存在")
                user.inviter = code
                user.invitedAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            }
            ok(msg = "绑定成功")
        }
        server.route("/apkInfo/inviteRecord") { call ->
            val user = call.user()
            val invitees = call.state.users.values.filter { it.inviter == user.userid }.sortedByDescending { it.invitedAt }
            val size = call.str("pageSize").toIntOrNull() ?: 10
            val page = invitees.drop((call.str("pageNum").toIntOrNull() ?: 0) * size).take(size)
            ok(mapOf("total" to invitees.size.toString(), "list" to page.map {
                mapOf("id" to it.userid, "inviter" to user.userid, "invitee" to it.userid, "inviteeName" to it.username,
                    "inviteeIcon" to it.icon, "inviteePhone" to it.phone, "createTime" to it.invitedAt)
            }))
        }
        server.route("/apkInfo/shareDownload") { call ->
            ok(call.user().codeUrl(server.url))
        }
        server.http.createContext("/share/") { exchange ->
            val user = server.state.users[exchange.requestURI.path.substringAfterLast('/').removeSuffix(".png")]
            server.png(exchange, user?.let { qrCode(it.userid) })
        }
    }

    /** The QR code of [text]. */
    private fun qrCode(text: String): BufferedImage {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_BYTE_BINARY)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height)
            image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
        return image
    }
}
