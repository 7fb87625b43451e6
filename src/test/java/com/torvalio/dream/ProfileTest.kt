/*
 * Drives a signed-in user's profile and settings screens under Robolectric against a local
 * BackendServer. Each change is checked in three places: the backend's User, the DeviceInfo
 * singletons and the chat SDK's user table. setUp resets the app state, starts the backend and
 * services, signs in, copies the user's info into DeviceInfo, logs the chat kit in and starts
 * MainActivity, so every test begins from the same shared state. Editing screens are reached as
 * the app reaches them, by tapping a profile row and building the activity from the intent it
 * started for a result, and each result is handed back by hand.
 */
package com.torvalio.dream

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.User
import com.app.apackage.bean.UserInfoData
import com.drake.serialize.serialize.deserialize
import com.google.gson.Gson
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUILogin
import com.torvalio.dream.main.MainActivity
import com.torvalio.dream.mine.FeedbackActivity
import com.torvalio.dream.mine.editme.EditActivity
import com.torvalio.dream.mine.editme.EditBriefActivity
import com.torvalio.dream.mine.editme.EditNameActivity
import com.torvalio.dream.mine.editme.MyAvatarActivity
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.setup.NewMessAgeActivity
import com.torvalio.dream.mine.setup.PrivacyActivity
import com.torvalio.dream.mine.setup.RealNameActivity
import com.torvalio.dream.mine.setup.SetFocusActivity
import java.io.File
import java.time.Duration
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
import org.robolectric.shadows.ShadowSystemClock
import unnamed.DeviceInfo

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Created anew by setUp for each test and stopped in tearDown, so no server outlives its test.
     */
    private lateinit var backend: BackendServer
    private lateinit var user: User
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetAppState()
        backend = startBackend()
        startServices()
        // The chat SDK's user table is static and outlives a test. Clearing it keeps an earlier
        // test's nickname, avatar or allowType from satisfying this test's asserts.
        V2TIMManager.getInstance().users.clear()
        user = signIn(backend)
        // User and UserInfoData are different types, so the info is written to JSON and parsed
        // back, which carries it across field by field, matched by name.
        DeviceInfo.updateUserInfo(Gson().fromJson(Gson().toJson(user.info(backend.url)), UserInfoData::class.java))
        // The chat kit logs in as the backend user with the token that signIn left in DeviceInfo,
        // so the SDK's profile writes land under user.userid.
        TUILogin.login(app, 0, user.userid, DeviceInfo.token, null)
        // Granted before any screen opens, so the gallery tests do not rely on a permission
        // request being answered.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Built before the screens under test, so they open above a main screen that has already
        // been created.
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() = backend.stop()

    private fun <A : Activity> open(screen: Class<A>, intent: Intent = Intent(app, screen)): A =
        Robolectric.buildActivity(screen, intent).setup().get()

    /** The profile screen, after a tap on [row], with the editing screen that the row starts for a result. */
    private fun <A : Activity> editFromProfile(row: Int, screen: Class<A>): Triple<EditActivity, Intent, A> {
        val profile = open(EditActivity::class.java)
        profile.findViewById<View>(row).performClick()
        // The row starts its screen for a result. This intent is kept so the test can later answer
        // that same request with receiveResult and watch the profile update.
        val started = shadowOf(profile).nextStartedActivityForResult.intent
        // The editing screen is built from the started intent itself, so it gets whatever extras
        // the row put into it.
        return Triple(profile, started, open(screen, started))
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) {
        // Every tap first moves the app's clock on by two seconds, so two taps in one test never
        // fall close together on that clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        findViewById<View>(id).performClick()
    }

    /** The switch of a chat-kit settings row. */
    private fun Activity.toggle(id: Int) = findViewById<ViewGroup>(id).getChildAt(1).performClick()

    private fun layOut(view: View): View = view.apply {
        // The width is exactly 1080 and the height at most 2400, and the view is then laid out at
        // the height it measured. A RecyclerView makes no view holders before layout, so without
        // this findViewHolderForAdapterPosition would return null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /** Answers the picker that [activity] opened with one photo, as the user would pick it. */
    private fun pickPhoto(activity: Activity) {
        // Must follow the tap that opened the picker, because it answers whichever activity was
        // last started for a result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The file only has to exist, since only its path is handed back, through
        // LocalMedia.realPath.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { realPath = photo.path })))
    }

    /** The picker ignores an open within 600 ms of the last one, a time it keeps across tests. */
    private fun allowPicker() =
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)

    @Test
    fun nicknameEditRenamesTheUser() {
        val (profile, started, edit) = editFromProfile(R.id.rl_name, EditNameActivity::class.java)
        // An empty name is rejected with a toast, and the screen stays open for the second try.
        edit.type(R.id.nam_edit, "")
        edit.click(R.id.tv_verify)
        waitUntil { lastToast() == "昵称不能为空！" }

        edit.type(R.id.nam_edit, "小明")
        edit.click(R.id.tv_verify)
        waitUntil { edit.isFinishing }
        // Saving writes both the backend user and the chat SDK profile before the screen finishes.
        assertEquals("小明", user.username)
        assertEquals("小明", V2TIMManager.getInstance().users[user.userid]!!.nickName)
        // Separately built activities do not pass results to each other. The edit screen's result
        // intent is therefore delivered to the profile as the answer to the original request.
        shadowOf(profile).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        assertEquals("小明", profile.findViewById<TextView>(R.id.tv_name).text)
        // After taking the result, the profile also asks the backend again for the user's info,
        // which shows up as a call to this path.
        waitUntil { backend.calls.contains("/myManage/selectappinfo") }
    }

    @Test
    fun briefEditSavesTheSignature() {
        val (profile, started, edit) = editFromProfile(R.id.rl_brief, EditBriefActivity::class.java)
        // Nothing has been typed yet, so the first confirm is rejected.
        edit.click(R.id.tv_verify)
        waitUntil { lastToast() == "个性签名不能为空！" }

        edit.type(R.id.et_brief, "热爱生活")
        // With four characters typed, the counter reads 96.
        assertEquals("96", edit.findViewById<TextView>(R.id.tv_count).text)
        edit.click(R.id.tv_verify)
        waitUntil { edit.isFinishing }
        assertEquals("热爱生活", user.title)
        // The nickname keeps the value it had from sign-in, so saving the signature leaves the
        // other fields alone.
        assertEquals("用户0001", user.username)
        shadowOf(profile).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        assertEquals("热爱生活", profile.findViewById<TextView>(R.id.tv_brief).text.toString())
    }

    @Test
    fun avatarPickedFromTheGalleryIsUploadedAndSaved() {
        val (_, _, avatar) = editFromProfile(R.id.rl_avatar, MyAvatarActivity::class.java)
        // This tap shows a popup of choices, and popup_txt1 inside it opens the picker.
        avatar.click(R.id.right_icon)
        // Reset between the popup and its item, because the item's tap is the one that opens the
        // picker.
        allowPicker()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.popup_txt1).performClick()
        pickPhoto(avatar)
        waitUntil { lastToast() == "修改成功" }
        // An http address, rather than the local temp path, shows the photo was uploaded and the
        // stored icon was replaced by the address that came back.
        assertTrue(user.icon.startsWith("http"))
        assertEquals(user.icon, DeviceInfo.userInfo.icon)
        assertEquals(user.icon, V2TIMManager.getInstance().users[user.userid]!!.faceUrl)
        // The same address goes back to the caller under EditPathUrl_key.
        assertEquals(user.icon, shadowOf(avatar).resultIntent.getStringExtra("EditPathUrl_key"))
    }

    @Test
    fun realNameVerificationNeedsAFullIdNumber() {
        val screen = open(RealNameActivity::class.java)
        screen.type(R.id.et_real_name, "张三")
        // Ten characters is rejected for length; the eighteen-character number below passes.
        screen.type(R.id.et_id_num, "1101051949")
        screen.click(R.id.tv_confirm)
        waitUntil { lastToast() == "证件号码长度不够" }

        screen.type(R.id.et_id_num, "11010519491231002X")
        screen.click(R.id.tv_confirm)
        waitUntil { screen.isFinishing }
        assertEquals("张三" to "11010519491231002X", user.realName to user.idNum)
        assertEquals("张三", DeviceInfo.userInfo.isAuthen!!.realName)
    }

    @Test
    fun feedbackNeedsTextAndAnImageAndSendsBoth() {
        val screen = open(FeedbackActivity::class.java)
        // Three submits follow, each missing less than the last: first no text, then no image,
        // then both present.
        screen.click(R.id.bt_submit)
        waitUntil { lastToast() == "请留下您宝贵的建议" }
        screen.type(R.id.et_content, "希望多上新品")
        screen.click(R.id.bt_submit)
        waitUntil { lastToast() == "请上传至少一张图片" }

        allowPicker()
        // Laid out so the first tile, whose tap opens the picker, has a view holder to tap.
        val grid = layOut(screen.findViewById(R.id.rv_images)) as RecyclerView
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickPhoto(screen)
        // The grid grows from one child to two once the picked photo is in.
        waitUntil { grid.childCount == 2 }
        screen.click(R.id.bt_submit)
        waitUntil { screen.isFinishing }
        // single() also fails if the submit reached the backend more than once.
        val sent = backend.state.feedbacks.single()
        assertEquals(listOf(user.userid, "希望多上新品", user.phone), listOf(sent["userid"], sent["content"], sent["phone"]))
        // img holds the uploaded addresses as a bracketed list, not local paths.
        assertTrue(sent["img"]!!.matches(Regex("\\[http.+]")))
        waitUntil { lastToast() == "提交成功" }
    }

    @Test
    fun settingsClearTheCacheAndLogOut() {
        val settings = open(SetFocusActivity::class.java)
        // Written into cacheDir so the clear has a file to delete.
        val cached = File(settings.cacheDir, "picked.tmp").apply { writeText("x") }
        settings.click(R.id.bt_clear_cache)
        // Each of the two actions goes through only after tv_confirm in its prompt is tapped.
        settings.findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(cached.exists())

        settings.click(R.id.bt_log_off)
        settings.findViewById<View>(R.id.tv_confirm).performClick()
        // Logging off starts LoginActivity. peek leaves that intent queued instead of taking it.
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        // The session is gone everywhere (backend tokens, DeviceInfo ids and the chat kit's
        // login), yet the phone number is still stored under USER_PHONE.
        assertTrue(backend.state.tokens.isEmpty())
        assertEquals("" to "", DeviceInfo.userId to DeviceInfo.token)
        assertEquals("", TUILogin.getLoginUser())
        assertEquals(user.phone, deserialize("USER_PHONE", ""))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun privacySwitchesSetTheFriendPermission() {
        val privacy = open(PrivacyActivity::class.java)
        // The verify switch sets moyou on both sides and the chat kit's allowType together.
        privacy.toggle(R.id.swith_verify)
        waitUntil { DeviceInfo.userInfo.moyou == "1" }
        assertEquals("1", user.moyou)
        assertEquals(1, V2TIMManager.getInstance().users[user.userid]!!.allowType)

        privacy.toggle(R.id.swith_code)
        waitUntil { DeviceInfo.userInfo.istianer == "1" }
        // Turning the second switch on leaves allowType at 1.
        assertEquals("1" to 1, user.istianer to V2TIMManager.getInstance().users[user.userid]!!.allowType)
    }

    @Test
    fun newMessageSettingsAreKept() {
        val screen = open(NewMessAgeActivity::class.java)
        screen.toggle(R.id.switch_audio)
        // Turning sound on shows the sound list.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_sound).visibility)
        val sounds = layOut(screen.findViewById(R.id.rv_sound)) as RecyclerView
        // Row 1 of the sound list is the one stored as R.raw.msg under new_mess_age.
        sounds.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.toggle(R.id.switch_vibration)
        assertEquals(Triple(true, true, R.raw.msg),
            Triple(deserialize("new_mess_audio", false), deserialize("new_mess_vibration", false), deserialize("new_mess_age", 0)))

        // A fresh instance reads the stored settings back, so the sound list shows again without
        // any tap.
        val again = open(NewMessAgeActivity::class.java)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.ll_sound).visibility)
    }
}
