/*
 * Signs a user in by phone with either a password or an SMS code. switchMode swaps between the two
 * forms and copies the phone across. phone validates whichever field is visible, and both sendCode
 * and login depend on it. login needs the agreement ticked; otherwise it asks through
 * AgreementPopup, which ticks it and logs in on confirm. A successful reply goes to signIn, which
 * stores the session in DeviceInfo and on disk, starts the IM login and closes with RESULT_OK.
 */
package com.torvalio.dream.mine.login

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.bean.UserInfoData
import com.drake.serialize.serialize.deserialize
import com.drake.serialize.serialize.serialize
import com.google.gson.Gson
import com.hjq.http.utils.callback.BeanCallback
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.TUILogin
import com.torvalio.dream.R
import com.torvalio.dream.data.BasciBean
import com.torvalio.dream.data.LoginResult
import com.torvalio.dream.data.MineDate
import okhttp3.Call
import org.json.JSONObject
import unnamed.ActivityLoginBinding
import unnamed.ApiPaths
import unnamed.DeviceInfo
import unnamed.DeviceInfo2
import unnamed.HttpClient
import unnamed.PhoneValidator
import unnamed.ProtocolTextHelper
import unnamed.VerifyCodeCounter
import unnamed.setThrottledClickListener

/**
 * 登录: by phone and password, or by phone and an SMS code, once the user agrees to the user
 * agreement and privacy policy. The session is stored as MyApplication.loadUserInfo reads it,
 * and the screen closes back to the one that opened it.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * False means the password form. switchMode flips it, and phone, login and the choice of login
     * path all read it.
     */
    private var codeLogin = false
    private var agreed = false
    /**
     * Created on the first send and reused afterwards, so repeated sends restart one counter tied
     * to the same button.
     */
    private var counter: VerifyCodeCounter? = null

    override fun createBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun init() {
        // The phone of the last account logged out is offered again.
        val lastPhone = deserialize("USER_PHONE", "")
        binding.etPhone.setText(lastPhone)
        binding.etPhoneVerifica.setText(lastPhone)
        // Link movement lets the clickable agreement spans react to taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = agreementText(this)
        // A transparent highlight hides the colour flash when a link is tapped.
        binding.tvAgreement.highlightColor = ContextCompat.getColor(this, R.color.transparent)

        binding.imgBack.setThrottledClickListener { finish() }
        binding.imgCheckbox.setThrottledClickListener { setAgreed(!agreed) }
        binding.tvSwitch.setThrottledClickListener { switchMode() }
        binding.tvForgetPwd.setThrottledClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
        binding.tvRegister.setThrottledClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        binding.btGetVcode.setThrottledClickListener { sendCode() }
        binding.btLogin.setThrottledClickListener {
            // Without agreement nothing is sent until the popup is confirmed. Cancelling the popup
            // leaves the box unticked.
            if (agreed) {
                login()
            } else {
                XPopup.Builder(this).asCustom(AgreementPopup(this) {
                    setAgreed(true)
                    login()
                }).show()
            }
        }
    }

    private fun setAgreed(value: Boolean) {
        agreed = value
        binding.imgCheckbox.setImageResource(if (value) R.mipmap.icon_btn_select else R.mipmap.selectw)
    }

    /** Password login and code login keep the phone typed in the other. */
    private fun switchMode() {
        codeLogin = !codeLogin
        // Copies the phone before the visibility changes, so the newly shown form starts with the
        // phone typed in the hidden one.
        if (codeLogin) binding.etPhoneVerifica.text = binding.etPhone.text else binding.etPhone.text = binding.etPhoneVerifica.text
        binding.llPhonePsw.visibility = if (codeLogin) View.GONE else View.VISIBLE
        binding.llPhoneVerifica.visibility = if (codeLogin) View.VISIBLE else View.GONE
        binding.tvSwitch.text = if (codeLogin) "密码登录" else "验证码登录"
    }

    /**
     * Returns null after showing the reason, so callers simply return. For example, a blank field
     * shows the empty-phone message and yields null.
     */
    private fun phone(): String? {
        val phone = (if (codeLogin) binding.etPhoneVerifica else binding.etPhone).text.toString().trim()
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
        val phone = phone() ?: return
        if (counter == null) counter = VerifyCodeCounter(binding.btGetVcode)
        // The countdown starts before the request is sent, so the button counts down even if the
        // send fails.
        counter?.start()
        val json = JSONObject().put("phone", phone).put("tCode", "100001")
        HttpClient.post(SERVER + ApiPaths.SEND_MESSAGE).json(json.toString()).prepare().build()
            .enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    // A non-200 reply shows the server's message instead of the success text.
                    Toaster.show(if (result.code == 200) "验证码已发送" else result.msg)
                }

                override fun onError(call: Call?, error: String?) {
                    Toaster.show(error)
                }
            })
    }

    private fun login() {
        val phone = phone() ?: return
        // The device description is the base object, and the phone and the chosen credential are
        // added on top of it.
        val json = JSONObject(DeviceInfo2.getInstance().buildDeviceJson(DeviceInfo.deviceId)).put("phone", phone)
        if (codeLogin) {
            val code = binding.etVcode.text.toString().trim()
            // The code must be exactly six characters after trimming. For example, 12345 is
            // rejected before any request is made.
            if (code.length != 6) {
                Toaster.show("验证码不符合规范")
                return
            }
            json.put("code", code)
        } else {
            val password = binding.etPsw.text.toString().trim()
            if (password.isEmpty()) {
                Toaster.show("请输入密码")
                return
            }
            json.put("password", password)
        }
        // Both callbacks dismiss this dialog first, so it closes on success and on failure alike.
        showDialog()
        HttpClient.post(SERVER + if (codeLogin) ApiPaths.CODE_LOGIN else ApiPaths.PASS_LOGIN)
            .json(json.toString()).prepare().build()
            .enqueue(object : BeanCallback<LoginResult>(LoginResult()) {
                override fun onResponse(result: LoginResult) {
                    dismissDialog()
                    val data = result.data
                    // Success needs both code 200 and data. A 200 reply without data is treated as
                    // a failure and shows msg.
                    if (result.code == 200 && data != null) signIn(data) else Toaster.show(result.msg)
                }

                override fun onError(call: Call?, error: String?) {
                    dismissDialog()
                    Toaster.show(error)
                }
            })
    }

    /** Keeps the session, then fetches the whole profile, which also refreshes the mine tab. */
    private fun signIn(data: LoginResult.Data) {
        // Only these four fields come from the login reply; the rest arrive with the profile fetch
        // below.
        val user = UserInfoData(userid = data.userid, phone = data.phone, username = data.username, icon = data.icon)
        DeviceInfo.updateToken(data.token.orEmpty())
        DeviceInfo.updateUserId(data.userid.orEmpty())
        DeviceInfo.updatePhone(data.phone.orEmpty())
        DeviceInfo.updateUserInfo(user)
        // The same user object goes into memory and into storage as JSON, so both hold identical
        // data.
        serialize("token" to data.token, "UserInfo" to Gson().toJson(user))
        MineDate.getInstance().getUserInfo()
        MineDate.getInstance().getCustomerService()
        // The IM login reuses the app's user id and token. Its callback is null, so its outcome is
        // not checked here.
        TUILogin.login(this, 0, data.userid.orEmpty(), data.token.orEmpty(), null)
        // The nickname is set right away, without waiting for the IM login to finish.
        V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply { setNickname(data.username) }, null)
        Toaster.show("登录成功")
        // RESULT_OK lets the screen that opened this one know the sign-in succeeded.
        setResult(RESULT_OK)
        finish()
    }

    /** Asks for the agreement when the user logs in without ticking it. */
    private class AgreementPopup(context: Context, private val onAgree: () -> Unit) : CenterPopupView(context) {
        override fun getImplLayoutId(): Int = R.layout.login_layout_popup

        override fun onCreate() {
            super.onCreate()
            val content = findViewById<TextView>(R.id.tv_content)
            content.movementMethod = LinkMovementMethod.getInstance()
            // Uses the same spans as the screen's agreement text, so the links work inside the
            // popup too.
            content.text = agreementText(context)
            findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
            findViewById<View>(R.id.tv_confirm).setOnClickListener {
                // Dismisses before onAgree, so login's dialog and toasts appear after the popup is
                // gone.
                dismiss()
                onAgree()
            }
        }
    }

    companion object {
        private const val SERVER = "https://api.app.example/app"

        /**
         * The offsets line up with the two bracketed titles, which sit at characters 7 to 12 and
         * 14 to 19 of the sentence. Any edit to the sentence must shift these numbers with it.
         */
        private fun agreementText(context: Context): SpannableStringBuilder =
            ProtocolTextHelper.instance.buildAgreementSpans(SpannableStringBuilder("我已阅读并同意《用户协议》和《隐私政策》"), 7, 13, 14, 20, context)
    }
}
