/*
 * Carries out one of four account changes picked by the type extra, which both sets the title and
 * selects the fields shown. Every path asks for an SMS code: sendCode sends it to codePhone's
 * number. submit checks the code, validates the type's own input, then calls the shared post
 * helper, whose success lambda updates DeviceInfo and storage. Deleting the account ends with
 * signOut, which clears the session and leaves only the login screen.
 */
package com.torvalio.dream.mine.setup

import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.bean.UserInfoData
import com.drake.serialize.serialize.serialize
import com.google.gson.Gson
import com.hjq.http.utils.callback.BeanCallback
import com.hjq.toast.Toaster
import com.torvalio.dream.data.BasciBean
import com.torvalio.dream.mine.login.LoginActivity
import okhttp3.Call
import org.json.JSONObject
import unnamed.ActivityModifyBinding
import unnamed.ApiPaths
import unnamed.DeviceInfo
import unnamed.HttpClient
import unnamed.KvStore
import unnamed.PasswordEncoder
import unnamed.PhoneValidator
import unnamed.TopLevelFunctionKt
import unnamed.VerifyCodeCounter
import unnamed.setThrottledClickListener

/**
 * One screen for four account changes, chosen by the "type" extra. 修改手机号 moves the account to
 * a new phone, checked by a code sent to it; 设置登录密码, 设置支付密码 and 注销账号 are checked by
 * a code sent to the current phone.
 */
class ModifyActivity : BaseActivity<ActivityModifyBinding>() {
    /**
     * Lazy, so the intent is read on first use in init. A missing or unknown type matches no
     * branch in submit, so nothing is sent after the code check.
     */
    private val type by lazy { intent.getStringExtra("type").orEmpty() }
    private var counter: VerifyCodeCounter? = null

    override fun createBinding(): ActivityModifyBinding = ActivityModifyBinding.inflate(layoutInflater)

    override fun init() {
        // The title is the type string itself, so the constant values below double as screen
        // titles.
        binding.tvTitle.text = type
        binding.imgBack.setThrottledClickListener { finish() }
        val newPhone = type == CHANGE_PHONE
        binding.etPhone.visibility = if (newPhone) View.VISIBLE else View.GONE
        // Both texts show the masked current phone; only the label differs by type.
        binding.tvPhone.text = if (newPhone) "当前手机号 " + TopLevelFunctionKt.maskPhoneNumber(DeviceInfo.phone)
        else "验证码将发送至 " + TopLevelFunctionKt.maskPhoneNumber(DeviceInfo.phone)
        binding.llPassword.visibility = if (type == LOGIN_PASSWORD || type == PAY_PASSWORD) View.VISIBLE else View.GONE
        if (type == PAY_PASSWORD) {
            for (field in listOf(binding.etNewPwd, binding.etAgainNewPwd)) {
                // A number keyboard with hidden digits, capped at six characters to match the
                // six-digit check in submit.
                field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                field.filters = arrayOf(InputFilter.LengthFilter(6))
            }
            binding.etNewPwd.hint = "请输入6位数字支付密码"
        }
        if (type == DELETE_ACCOUNT) binding.btComplete.text = "确认注销"
        binding.btGetVcode.setThrottledClickListener { sendCode() }
        binding.btComplete.setThrottledClickListener { submit() }
    }

    /** The phone the code goes to: the new one when changing phone, else the account's. */
    private fun codePhone(): String? {
        // Other types use the account phone as it is, with no checks.
        if (type != CHANGE_PHONE) return DeviceInfo.phone
        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            Toaster.show("请输入手机号")
            return null
        }
        if (!PhoneValidator.isValid(phone)) {
            Toaster.show("手机号格式错误")
            return null
        }
        return phone
    }

    private fun sendCode() {
        val phone = codePhone() ?: return
        if (counter == null) counter = VerifyCodeCounter(binding.btGetVcode)
        // The countdown starts before the request, so it runs even if sending fails.
        counter?.start()
        post(ApiPaths.SEND_MESSAGE, JSONObject().put("phone", phone).put("tCode", "100001")) {
            Toaster.show("验证码已发送")
        }
    }

    private fun submit() {
        val code = binding.etVcode.text.toString().trim()
        if (code.length != 6) {
            Toaster.show("验证码不符合规范")
            return
        }
        // Built once and extended per type. put returns the same object, so each branch adds its
        // keys to it.
        val json = JSONObject().put("userId", DeviceInfo.userId).put("code", code)
        when (type) {
            CHANGE_PHONE -> {
                // The phone is validated again at submit, so the number sent is whatever the field
                // holds now, not necessarily the one the code went to.
                val phone = codePhone() ?: return
                post(ApiPaths.UPDATE_PHONE, json.put("phone", phone)) {
                    DeviceInfo.updatePhone(phone)
                    // Memory and storage get the same copied user, which differs from the old one
                    // only in its phone.
                    keepUser(DeviceInfo.userInfo.copy(phone = phone))
                    Toaster.show("修改成功")
                    finish()
                }
            }
            LOGIN_PASSWORD, PAY_PASSWORD -> {
                val password = binding.etNewPwd.text.toString().trim()
                // Equality is checked before length, so a mismatch is reported first. For example,
                // 123456 against 123457 stops here.
                if (password != binding.etAgainNewPwd.text.toString().trim()) {
                    Toaster.show("两次输入密码不一致")
                    return
                }
                if (type == LOGIN_PASSWORD) {
                    // The login password must be 6 to 14 characters inclusive; 5 or 15 characters
                    // are rejected.
                    if (password.length !in 6..14) {
                        Toaster.show("密码不符合规范")
                        return
                    }
                    post(ApiPaths.UPDATE_LOGIN_PASSWORD, json.put("password", password).put("passwordNow", password)) {
                        Toaster.show("设置成功")
                        finish()
                    }
                } else {
                    if (password.length != 6) {
                        Toaster.show("请输入6位数字支付密码")
                        return
                    }
                    // Pay passwords leave the device only encoded.
                    val encoded = PasswordEncoder.encode(password)
                    post(ApiPaths.UPDATE_PAY_PASSWORD, json.put("payPassword", encoded)) {
                        // The encoded form, not the digits, is what DeviceInfo and storage keep.
                        DeviceInfo.updatePayPass(encoded)
                        keepUser(DeviceInfo.userInfo.copy(paypass = encoded))
                        Toaster.show("设置成功")
                        finish()
                    }
                }
            }
            DELETE_ACCOUNT -> post(ApiPaths.LOGOUT_USER, json) {
                Toaster.show("注销成功")
                signOut()
            }
        }
    }

    private fun keepUser(user: UserInfoData) {
        DeviceInfo.updateUserInfo(user)
        serialize("UserInfo" to Gson().toJson(user))
    }

    /** The deleted account's session ends, and only the login screen is left. */
    private fun signOut() {
        // Memory is emptied before the stored token and user are removed.
        DeviceInfo.updateToken("")
        DeviceInfo.updateUserId("")
        DeviceInfo.updatePayPass("")
        DeviceInfo.updateUserInfo(UserInfoData())
        KvStore.kv.removeValueForKey("token")
        KvStore.kv.removeValueForKey("UserInfo")
        // Every open screen is closed first, so the login screen started next is the only one
        // left.
        finishAll()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * Every request goes through here. The dialog is shown and both callbacks dismiss it;
     * onSuccess runs only on code 200, and any other reply shows the server message.
     */
    private fun post(path: String, json: JSONObject, onSuccess: () -> Unit) {
        showDialog()
        HttpClient.post(SERVER + path).json(json.toString()).prepare().build()
            .enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    dismissDialog()
                    if (result.code == 200) onSuccess() else Toaster.show(result.msg)
                }

                override fun onError(call: Call?, error: String?) {
                    dismissDialog()
                    Toaster.show(error)
                }
            })
    }

    companion object {
        private const val SERVER = "https://api.app.example/app"
        /**
         * These values are both the expected type extras and the titles shown.
         */
        const val CHANGE_PHONE = "修改手机号"
        const val LOGIN_PASSWORD = "设置登录密码"
        const val DELETE_ACCOUNT = "注销账号"
        const val PAY_PASSWORD = "设置支付密码"
    }
}
