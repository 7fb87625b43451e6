// Part of the backend stand-in: the signed-in user's profile, passwords, privacy settings and feedback.
package backend

class ProfileApi(server: BackendServer) {
    init {
        server.route("/myManage/updatePassNew") { call ->
            val user = call.user()
            if (call.str("passOld") != user.password) throw Reject("旧密码错误")
            val password = call.need("passNew", "请输入新密码")
            if (password.length !in 6..14) throw Reject("密码不符合规范")
            if (password != call.str("passConfirm")) throw Reject("两次输入新密码不一致")
            user.password = password
            ok(msg = "修改成功")
        }
        server.route("/myManage/modifyPayPassword") { call ->
            val user = call.user()
            if (user.payPassword.isEmpty()) throw Reject("请先设置支付密码")
            if (call.str("payPassOld") != user.payPassword) throw Reject("旧支付密码错误")
            val payPassword = call.need("payPassNew", "请输入新支付密码")
            if (payPassword != call.str("payPassConfirm")) throw Reject("两次输入新密码不一致")
            user.payPassword = payPassword
            ok(msg = "修改成功")
        }
        server.route("/myManage/updateappinfo") { call ->
            val user = call.owner()
            user.username = call.need("name", "昵称不能为空")
            user.icon = call.str("icon")
            user.title = call.str("title")
            ok(msg = "修改成功")
        }
        server.route("/other/privacySetting") { call ->
            val user = call.owner()
            val status = call.str("status").takeIf { it == "1" || it == "2" } ?: throw Reject("设置失败")
            when (call.str("flag")) {
                "3" -> user.moyou = status
                "1" -> user.istianer = status
                else -> throw Reject("设置失败")
            }
            ok(msg = "设置成功")
        }
        server.route("/other/adviceFeedBack") { call ->
            val user = call.owner()
            val content = call.need("content", "请留下您宝贵的建议")
            call.state.feedbacks.add(mapOf("userid" to user.userid, "content" to content, "phone" to call.str("phone"), "img" to call.str("img")))
            ok(msg = "提交成功")
        }
    }
}
