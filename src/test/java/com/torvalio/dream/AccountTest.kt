/*
 * Drives the account screens of the app under Robolectric against a local BackendServer. Results
 * are checked in the backend's state and in DeviceInfo. Each test builds a real activity, fills
 * its EditTexts through type and taps through click, then lets waitUntil run the main looper until
 * the screen finishes or a toast appears. Codes are never guessed: requestCode taps the send
 * button and reads the code the backend recorded for the number.
 */
package com.torvalio.dream

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.tencent.mmkv.MMKV
import com.torvalio.dream.mine.login.ForgotPasswordActivity
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.login.RegisterActivity
import com.torvalio.dream.mine.setup.ModifyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DeviceInfo
import unnamed.KvStore
import unnamed.PasswordEncoder

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test sees only the users, codes and
     * calls it makes itself.
     */
    private lateinit var backend: BackendServer
    /**
     * The same number signIn uses by default; tests that need a second account pass another one.
     */
    private val phone = "13800000001"

    @Before
    fun setUp() {
        // Order matters: static state is cleared first, then the backend comes up and points the
        // app at its address, and only then do the SDKs and services start.
        resetAppState()
        backend = startBackend()
        startServices()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Both helpers look the view up by id on each call; a wrong id throws at the lookup rather
     * than failing an assertion.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Asks for a code on [activity] and waits for the backend to send it. */
    private fun requestCode(activity: Activity, to: String = phone): String {
        // Waiting on both the stored code and the toast means the app has handled the backend's
        // answer, not just sent the request, so the !! below cannot fail once the wait has passed.
        activity.click(R.id.bt_get_vcode)
        waitUntil { backend.state.smsCodes[to] != null && lastToast() == "验证码已发送" }
        return backend.state.smsCodes[to]!!
    }

    @Test
    fun registerCreatesTheAccount() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready before typing.
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.type(R.id.et_phone, phone)
        val code = requestCode(register)
        register.type(R.id.et_code, code)
        register.type(R.id.et_password, "secret1")
        register.type(R.id.et_password_again, "secret1")
        register.click(R.id.checkbox)
        register.click(R.id.bt_register)

        // Finishing the screen marks a successful registration; the backend then holds the
        // password exactly as typed.
        waitUntil { register.isFinishing }
        assertEquals("secret1", backend.state.userByPhone(phone)!!.password)
    }

    @Test
    fun registerRefusesMismatchedPasswordsAndAWrongCode() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.type(R.id.et_phone, phone)
        val code = requestCode(register)
        register.type(R.id.et_code, code)
        register.type(R.id.et_password, "secret1")
        register.type(R.id.et_password_again, "secret2")
        register.click(R.id.checkbox)
        register.click(R.id.bt_register)
        // A condition that already holds makes waitUntil idle the looper only once, which shows
        // any toast the tap posted; no backend answer is awaited here.
        waitUntil { true }
        assertEquals("两次输入密码不一致", lastToast())

        // Any code other than the real one is wrong: if the code sent was 111111 this types
        // 222222, otherwise 111111.
        val wrong = if (code == "111111") "222222" else "111111"
        register.type(R.id.et_code, wrong)
        register.type(R.id.et_password_again, "secret1")
        // The clock moves on two seconds so the second tap on the register button comes well after
        // the first.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        register.click(R.id.bt_register)
        waitUntil { lastToast() == "验证码错误" }
        // A refused code leaves no user behind and keeps the screen open.
        assertNull(backend.state.userByPhone(phone))
        assertFalse(register.isFinishing)
    }

    @Test
    fun passwordLoginStoresTheSessionThatTheNextStartRestores() {
        val user = backend.state.addUser(phone, "secret1")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.et_phone, phone)
        login.type(R.id.et_psw, "secret1")
        // img_checkbox is the agreement tick; without it the tap opens an agreement prompt
        // instead, as loginChecksPhoneAndAgreementBeforeSending shows.
        login.click(R.id.img_checkbox)
        login.click(R.id.bt_login)

        // Waiting for the /myManage/selectappinfo request as well as the finish lets the work
        // after login run before the session is read.
        waitUntil { login.isFinishing && backend.calls.contains("/myManage/selectappinfo") }
        assertEquals(user.userid, DeviceInfo.userId)
        // The token stored in KvStore must be one the backend issued to this user.
        val token = KvStore.kv.decodeString("token", null)
        assertEquals(user.userid, backend.state.tokens[token])

        // Clearing the in-memory ids and calling loadUserInfo acts out the next start: the values
        // can only come back from what login stored.
        DeviceInfo.updateUserId("")
        DeviceInfo.updateToken("")
        (RuntimeEnvironment.getApplication() as MyApplication).loadUserInfo()
        assertEquals(user.userid, DeviceInfo.userId)
        assertEquals(token, DeviceInfo.token)
    }

    @Test
    fun codeLoginSignsInWithTheSmsCode() {
        val user = backend.state.addUser(phone, "secret1")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // tv_switch changes the form to code login, whose phone and code fields have their own
        // ids.
        login.click(R.id.tv_switch)
        login.type(R.id.et_phone_verifica, phone)
        login.type(R.id.et_vcode, requestCode(login))
        login.click(R.id.img_checkbox)
        login.click(R.id.bt_login)

        waitUntil { login.isFinishing }
        assertEquals(user.userid, DeviceInfo.userId)
    }

    @Test
    fun loginChecksPhoneAndAgreementBeforeSending() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Agreement ticked but no phone: the phone check answers first and nothing is sent.
        login.click(R.id.img_checkbox)
        login.click(R.id.bt_login)
        waitUntil { true }
        assertEquals("请输入手机号", lastToast())

        // A new screen starts with the agreement unticked, so with a phone typed the tap opens the
        // prompt whose button reads 同意并登录, and still no login request reaches the backend.
        val fresh = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fresh.type(R.id.et_phone, phone)
        fresh.click(R.id.bt_login)
        assertNotNull(fresh.findText("同意并登录"))
        assertTrue(backend.calls.none { it.contains("login") })
    }

    @Test
    fun forgotPasswordSetsANewOne() {
        backend.state.addUser(phone, "secret1")
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        forgot.type(R.id.et_phone, phone)
        forgot.type(R.id.et_code, requestCode(forgot))
        forgot.type(R.id.et_password, "better22")
        forgot.type(R.id.et_password_confirm, "better22")
        forgot.click(R.id.bt_submit)

        waitUntil { forgot.isFinishing }
        assertEquals("better22", backend.state.userByPhone(phone)!!.password)
    }

    /**
     * The type extra selects the form ModifyActivity shows; the three tests below pass three
     * different labels.
     */
    private fun modify(type: String) = Robolectric.buildActivity(
        ModifyActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ModifyActivity::class.java).putExtra("type", type)
    ).setup().get()

    @Test
    fun payPasswordIsSetEncoded() {
        // signIn puts the session on the device directly, without the login screen.
        val user = signIn(backend)
        val modify = modify("设置支付密码")
        modify.type(R.id.et_vcode, requestCode(modify))
        modify.type(R.id.et_new_pwd, "123456")
        modify.type(R.id.et_again_new_pwd, "123456")
        modify.click(R.id.bt_complete)

        waitUntil { modify.isFinishing }
        // Neither side keeps the plain digits: the backend user and DeviceInfo both hold
        // PasswordEncoder.encode of them.
        assertEquals(PasswordEncoder.encode("123456"), user.payPassword)
        assertEquals(user.payPassword, DeviceInfo.payPassword)
    }

    @Test
    fun phoneChangeNeedsTheCodeSentToTheNewPhone() {
        val user = signIn(backend)
        val modify = modify("修改手机号")
        modify.type(R.id.et_phone, "13900000002")
        // The code is requested and read under the new number, so a code sent only to the old one
        // would make the wait time out.
        val code = requestCode(modify, "13900000002")
        modify.type(R.id.et_vcode, code)
        modify.click(R.id.bt_complete)

        waitUntil { modify.isFinishing }
        assertEquals("13900000002", user.phone)
        assertEquals("13900000002", DeviceInfo.phone)
    }

    @Test
    fun deletingTheAccountEndsTheSession() {
        val user = signIn(backend)
        val modify = modify("注销账号")
        modify.type(R.id.et_vcode, requestCode(modify))
        modify.click(R.id.bt_complete)

        waitUntil { modify.isFinishing }
        // Deletion removes the user from the backend, empties the device's user id and drops the
        // token key from the app_config store.
        assertNull(backend.state.users[user.userid])
        assertEquals("", DeviceInfo.userId)
        assertFalse(MMKV.mmkvWithID("app_config").containsKey("token"))
    }
}
