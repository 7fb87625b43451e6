/*
 * Checks the mine tab of MainActivity under Robolectric against a backend started per test. It
 * covers the user's name, ID and assets, what the menu rows open, contacting service after a
 * login, and the update download. Every test reaches the tab through openMineTab and taps menu
 * rows by title through tapRow, which waits on the real clock first.
 */
package com.torvalio.dream

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.app.apackage.application.MyApp
import com.example.app_update.downloadService.DownloadService
import com.torvalio.dream.main.MainActivity
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.stuff.MyStuffListActivity
import java.io.File
import java.math.BigDecimal
import unnamed.DeviceInfo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private lateinit var backend: BackendServer
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        resetAppState()
        backend = startBackend()
        startServices()
    }

    @After
    fun tearDown() = backend.stop()

    /** MainActivity on its mine tab. */
    private fun openMineTab() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_mine).performClick()
        // Idling the main looper lets the work posted by the tab switch run before the test reads
        // the tab.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    /** The menu's rows ignore a tap within 800 ms of the last one, by the real clock. */
    private fun tapRow(title: String) {
        // Sleeping 850 ms leaves a 50 ms margin over that window; moving the shadow clock would
        // not count.
        Thread.sleep(850)
        (main.findViewById<View>(R.id.ns_scroll).findText(title)!!.parent as View).performClick()
    }

    @Test
    fun mineTabShowsTheUserAndOpensTheMenu() {
        val user = signIn(backend)
        // Type 0 moves money into the balance and type 1 into points, as the checks below show:
        // 12.5 shows as 12.50 and 30 as 30.00.
        backend.wallet.move(user, 0, BigDecimal("12.5"), "充值")
        backend.wallet.move(user, 1, BigDecimal("30"), "签到")
        // One ticket is given, so its count reads 1.
        backend.wallet.giveTicket(user, "邮券", 10, 7)
        openMineTab()
        // Amounts start hidden as four stars.
        assertEquals("****", text(R.id.tv_money))

        main.findViewById<View>(R.id.rl_eye).performClick()
        waitUntil { text(R.id.tv_money) == "12.50" }
        assertEquals(listOf("30.00", "0.00", "1"), listOf(R.id.tv_points, R.id.tv_voucher, R.id.tv_byq).map(::text))
        // A second tap hides them again, points included.
        main.findViewById<View>(R.id.rl_eye).performClick()
        assertEquals("****", text(R.id.tv_points))

        user.username = "小明"
        // The name is read again after it changed on the backend.
        main.validateTabTitle()
        waitUntil { text(R.id.user_name) == "小明" }
        assertEquals("ID:${user.userid}", text(R.id.user_id))

        tapRow("我的物品")
        assertEquals(MyStuffListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun afterALoginContactingServiceOpensTheChatOfAServiceAccount() {
        // The service account is listed on the backend; the device only has it once the login
        // below has fetched the list.
        val service = backend.state.addUser("13800000099", "secret9")
        backend.state.messageData.customerService.add(service.userid)
        backend.state.addUser("13800000001", "secret1")
        openMineTab()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        login.findViewById<EditText>(R.id.et_psw).setText("secret1")
        // The checkbox is ticked before the login button is tapped.
        login.findViewById<View>(R.id.img_checkbox).performClick()
        login.findViewById<View>(R.id.bt_login).performClick()
        // Waits for both the login screen closing and the service list reaching the device.
        waitUntil { login.isFinishing && DeviceInfo.customerServiceList.isNotEmpty() }

        tapRow("联系客服")
        // The chat's start is read from the application, not from main.
        assertEquals(service.userid, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("chatId"))
    }

    @Test
    fun loggedOutTheTabOpensLogin() {
        openMineTab()
        // Logged out, the login prompt is visible.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_login).visibility)
        tapRow("邀请好友")
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun updateDownloadsTheNewVersion() {
        signIn(backend)
        openMineTab()
        // With no version on the server, the row only toasts that there is no version information.
        backend.update.versionNum = null
        tapRow("版本更新")
        waitUntil { lastToast() == "暂无版本信息" }
        // The same code as the app's gives the already-latest toast and no dialog.
        backend.update.versionNum = MyApp.versionCode
        tapRow("版本更新")
        waitUntil { lastToast() == "已是最新版本！" }
        assertNull(ShadowDialog.getLatestDialog())

        // One above the app's code makes the update dialog appear.
        backend.update.versionNum = MyApp.versionCode + 1
        tapRow("版本更新")
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        // The download service is registered for binding before the dialog's button is pressed, so
        // the bind the app makes reaches this service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(main, DownloadService::class.java), service.onBind(null))
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()

        waitUntil { !dialog.isShowing }
        // Once the dialog closes, the app starts a view intent for the install.
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The file sits under the app path in a folder named from 1.0.1 joined with the version
        // code, and its bytes must equal the backend's apk.
        val apk = File(MyApp.getInstance().appPath, "1.0.1${MyApp.versionCode}/dream-1.0.1.apk")
        assertArrayEquals(backend.update.apk, apk.readBytes())
    }
}
