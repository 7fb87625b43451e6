// Part of the backend stand-in: accounts, SMS codes, logins and passwords.
package backend

private val PHONE = Regex("^1[3-9]\\d{9}$")

class AccountApi(server: BackendServer) {
    private val state = server.state

    init {
        server.route("/myManage/sendMessage") { call ->
            val phone = call.need("phone", "请输入手机号")
            if (!PHONE.matches(phone)) throw Reject("手机号格式错误")
            state.sendCode(phone)
            ok(msg = "验证码已发送")
        }
        server.route("/myManage/register") { call ->
            val phone = call.need("phone", "请输入手机号")
            val password = checkPasswords(call)
            state.useCode(phone, call.str("code"))
            if (state.userByPhone(phone) != null) throw Reject("该手机号已注册")
            state.addUser(phone, password).pushClientId = call.str("cid")
            ok(msg = "注册成功")
        }
        server.route("/myManage/passlogin") { call ->
            val user = state.userByPhone(call.need("phone", "请输入手机号"))
            if (user == null || user.password != call.str("password")) throw Reject("手机号或密码错误")
            loginResult(user)
        }
        server.route("/myManage/codelogin") { call ->
            val phone = call.need("phone", "请输入手机号")
            state.useCode(phone, call.str("code"))
            loginResult(state.userByPhone(phone) ?: throw Reject("该手机号未注册"))
        }
        server.route("/myManage/updatepass") { call ->
            val phone = call.need("phone", "请输入手机号")
            val password = checkPasswords(call)
            state.useCode(phone, call.str("code"))
            (state.userByPhone(phone) ?: throw Reject("该手机号未注册")).password = password
            ok(msg = "修改成功")
        }
        server.route("/myManage/selectappinfo") { call -> ok(call.user("userid").info(server.url)) }
        server.route("/myManage/updatePhone") { call ->
            val user = call.user()
            val phone = call.need("phone", "请输入手机号")
            if (!PHONE.matches(phone)) throw Reject("手机号格式错误")
            if (state.userByPhone(phone) != null) throw Reject("该手机号已注册")
            state.useCode(phone, call.str("code"))
            user.phone = phone
            ok(user.info(server.url), "修改成功")
        }
        server.route("/myManage/updateLoginPassword") { call ->
            val user = call.user()
            val password = checkPasswords(call)
            state.useCode(user.phone, call.str("code"))
            user.password = password
            ok(msg = "设置成功")
        }
        server.route("/myManage/updatePayPassword") { call ->
            val user = call.user()
            val payPassword = call.need("payPassword", "请输入支付密码")
            state.useCode(user.phone, call.str("code"))
            user.payPassword = payPassword
            ok(user.info(server.url), "设置成功")
        }
        server.route("/myManage/logoutUser") { call ->
            val user = call.user()
            state.useCode(user.phone, call.str("code"))
            state.users.remove(user.userid)
            state.tokens.values.removeAll { it == user.userid }
            ok(msg = "注销成功")
        }
        server.route("/manager/logOut") { call ->
            state.tokens.remove(call.token)
            ok(msg = "已退出登录")
        }
    }

    private fun checkPasswords(call: Call): String {
        val password = call.need("password", "请输入密码")
        if (password.length !in 6..14) throw Reject("密码不符合规范")
        if (password != call.str("passwordNow")) throw Reject("两次输入密码不一致")
        return password
    }

    private fun loginResult(user: User) = ok(
        mapOf("phone" to user.phone, "token" to state.login(user), "userid" to user.userid,
            "username" to user.username, "icon" to user.icon), "登录成功"
    )
}
