/*
 * Checks the account and settings screens under Robolectric: password changes against a local
 * BackendServer, teen mode, the invitation QR code, the about page and the agreement page. setUp
 * only resets state and starts the backend and services. Tests that need an account call signIn
 * themselves, and the rest run signed out. Password screens are ModifyPaymentActivity in one of
 * two modes, chosen by the modifyType extra, and fill types the old password once and the new one
 * twice before submitting.
 */
package com.torvalio.dream

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import com.app.apackage.application.MyApp
import androidx.core.graphics.drawable.toBitmap
import com.torvalio.dream.data.MineDate
import com.torvalio.dream.main.MainActivity
import com.torvalio.dream.mine.editme.MyCodeActivity
import com.torvalio.dream.mine.setup.AccountAndSecurityActivity
import com.torvalio.dream.mine.setup.JuvenileActivity
import com.torvalio.dream.mine.setup.ModifyPaymentActivity
import com.torvalio.dream.mine.setup.RegardMyActivity
import com.torvalio.dream.mine.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import unnamed.DeviceInfo
import unnamed.PasswordEncoder
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetAppState()
        backend = startBackend()
        startServices()
    }

    @After
    fun tearDown() = backend.stop()

    private fun modifyPayment(type: String) = Robolectric.buildActivity(
        ModifyPaymentActivity::class.java, Intent(app, ModifyPaymentActivity::class.java).putExtra("modifyType", type)
    ).setup().get()

    private fun ModifyPaymentActivity.fill(old: String, new: String) {
        findViewById<EditText>(R.id.old).setText(old)
        findViewById<EditText>(R.id.et_new).setText(new)
        // The confirm field always matches the new password, so only the old password decides
        // whether the change succeeds.
        findViewById<EditText>(R.id.et_confirm).setText(new)
        findViewById<View>(R.id.bt_complete).performClick()
    }

    @Test
    fun accountSecurityOpensTheLoginPasswordChange() {
        signIn(backend)
        val security = Robolectric.buildActivity(
            AccountAndSecurityActivity::class.java, Intent(app, AccountAndSecurityActivity::class.java).putExtra("type", 1)
        ).setup().get()
        security.findViewById<View>(R.id.password).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ModifyPaymentActivity::class.java.name, next.component!!.className)
        // The login-password mode is chosen by passing the label itself as modifyType.
        assertEquals("修改登录密码", next.getStringExtra("modifyType"))
    }

    @Test
    fun loginPasswordChangeNeedsTheOldPassword() {
        val user = signIn(backend, password = "secret1")
        val modify = modifyPayment("修改登录密码")
        // The verification view is hidden in login-password mode, so the old password is the only
        // check.
        assertEquals(View.GONE, modify.findViewById<View>(R.id.tv_verify).visibility)
        modify.fill("wrong11", "better22")
        waitUntil { lastToast() == "旧密码错误" }
        // A wrong old password leaves the stored password untouched.
        assertEquals("secret1", user.password)

        // fill taps without moving the clock, so the clock is moved here to keep the two submits
        // apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        modify.fill("secret1", "better22")
        waitUntil { modify.isFinishing }
        assertEquals("better22", user.password)
    }

    @Test
    fun payPasswordChangeKeepsItEncoded() {
        val user = signIn(backend)
        user.payPassword = PasswordEncoder.encode("111111")
        val modify = modifyPayment("修改支付密码")
        modify.fill("111111", "222222")
        waitUntil { modify.isFinishing }
        // Both sides hold the encoded form, so the check compares encoded values, never the plain
        // digits.
        assertEquals(PasswordEncoder.encode("222222"), user.payPassword)
        assertEquals(user.payPassword, DeviceInfo.payPassword)
    }

    private fun juvenile(): JuvenileActivity {
        val screen = Robolectric.buildActivity(JuvenileActivity::class.java).setup().get()
        // Tapping the four keys in order enters 1234, which the test later reads from srvPass.
        for (key in listOf(R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4)) screen.findViewById<View>(key).performClick()
        return screen
    }

    @Test
    fun teenModeTurnsOnAndOffWithItsPassword() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val on = juvenile()
        assertEquals("开启青少年模式", on.findViewById<TextView>(R.id.tv_OK).text)
        on.findViewById<View>(R.id.tv_OK).performClick()
        assertTrue(DeviceInfo.juvenileMode)
        assertEquals("1234", DeviceInfo.srvPass)

        // A new screen reads that the mode is on and offers to turn it off. The same 1234 unlocks
        // it, and srvPass is cleared.
        val off = juvenile()
        assertEquals("关闭青少年模式", off.findViewById<TextView>(R.id.tv_OK).text)
        off.findViewById<View>(R.id.tv_OK).performClick()
        assertFalse(DeviceInfo.juvenileMode)
        assertEquals("", DeviceInfo.srvPass)
    }

    /**
     * NATIVE graphics gives bitmaps real pixels, so the drawn QR code can be read back from them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun myCodeShowsAndSavesTheQrCodeOfTheInvitationCode() {
        val user = signIn(backend)
        MineDate.getInstance().getUserInfo()
        // selfma is loaded from the backend first, so the screen already has it when it is
        // created.
        waitUntil { DeviceInfo.bean.selfma!!.startsWith(backend.url) }
        // Made visible so its views are attached and laid out.
        val code = Robolectric.buildActivity(MyCodeActivity::class.java).setup().visible().get()
        val image = code.findViewById<ImageView>(R.id.img_code)
        waitUntil { image.drawable != null }
        assertEquals(user.userid, qrText(image.drawable.toBitmap()))
        code.findViewById<View>(R.id.save_code).performClick()
        // Saving writes the same code as AddFriend_Cade.png under the app's pictures path.
        assertEquals(user.userid, qrText(BitmapFactory.decodeStream(File(MyApp.getInstance().picturesPath, "AddFriend_Cade.png").inputStream())))
    }

    @Test
    fun aboutShowsTheAppsVersion() {
        val about = Robolectric.buildActivity(RegardMyActivity::class.java).setup().get()
        assertEquals("版本号：V1.0.0", about.findViewById<TextView>(R.id.version_text).text.toString())
    }

    @Test
    fun agreementPagesLoadTheirAddress() {
        // WEB_TYPE 1 selects the user agreement, which sets both the title and the address loaded
        // into the WebView.
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("WEB_TYPE", 1)).setup().get()
        assertEquals("用户协议", web.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("http://www.site.example/user.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
