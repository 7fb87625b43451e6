/*
 * Tests the home tab (MainActivity and its MarketFragment), daily sign-in, invitations, the 乐翻天
 * and 百宝盒 lists, and share codes read from the clipboard, all against a BackendServer started for
 * each test. signInWithProfile signs in and then waits until DeviceInfo holds the user's profile,
 * because the screens read the user from there. layOut measures and lays out a screen at
 * 1080×1920, so that lists create their rows and rows can be found. post calls the backend
 * directly with the user's token, changing the server's state without the screen knowing, to test
 * what happens when the same user also acts on another phone.
 */
package com.torvalio.dream

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.apackage.utils.statistical.rect.CanvasT
import com.app.app_active_redbag.activity.NumRedbagActivity
import com.app.onereward.activity.OneRewardActivity
import com.torvalio.dream.blindbox_reward.BlindBoxRewardActivity
import com.torvalio.dream.main.MainActivity
import com.torvalio.dream.mine.login.LoginActivity
import com.youth.banner.Banner
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import org.robolectric.annotation.GraphicsMode
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Pool
import backend.PoolRecord
import com.torvalio.dream.blindbox_reward.StrategyActivity
import com.torvalio.dream.data.MineDate
import com.torvalio.dream.mine.invite.InviteRecordsActivirt
import com.torvalio.dream.mine.invite.InviteUserActivity
import com.torvalio.dream.mine.sign_in.SignInActivity2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import unnamed.DeviceInfo
import unnamed.TipDialog
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Clears app-wide state before any server or service starts.
        resetAppState()
        backend = startBackend()
        startServices()
    }

    @After
    fun tearDown() {
        // View 1's loops end with their test, so none touches its screen while the next test starts.
        resetAppState()
        // The server stops only after app state has been reset.
        backend.stop()
    }

    private fun signInWithProfile(phone: String) = signIn(backend, phone).also { user ->
        MineDate.getInstance().getUserInfo()
        // The profile loads in the background, so the screen cannot be opened until its id matches
        // the user's.
        waitUntil { DeviceInfo.userInfo.id == user.userid }
    }

    @Test
    fun signInContinuesTheRunOnceADay() {
        val user = signInWithProfile("13800000001")
        user.signedDays = 2
        // The user has signed in on 2 days, ending yesterday, so today continues the run.
        user.lastSignDate = LocalDate.now().minusDays(1).toString()
        val screen = Robolectric.buildActivity(SignInActivity2::class.java).setup().get()
        val days = screen.findViewById<TextView>(R.id.sign_days_text)
        waitUntil { days.text == "2天" }

        screen.findViewById<View>(R.id.iv_sign).performClick()
        waitUntil { days.text == "3天" }
        // Signing in on day 3 pays 30 gold.
        assertEquals(30, user.gold.toInt())
        assertEquals("恭喜获得第3天签到奖励", screen.findViewById<TextView>(R.id.tv_title).text.toString())

        // Moves the clock on before a second tap on the same day.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        screen.findViewById<View>(R.id.iv_sign).performClick()
        waitUntil { lastToast() == "今日已签到" }
        // The server receives only the first sign-in.
        assertEquals(1, backend.calls.count { it == "/signAct/signIn2" })
    }

    @Test
    fun inviterCodeIsBoundOnceAndNotToOneself() {
        // The inviter signs in first, so that the later sign-in leaves the user as the current
        // session.
        val inviter = signIn(backend, "13800000002")
        val user = signInWithProfile("13800000001")
        val screen = Robolectric.buildActivity(InviteUserActivity::class.java).setup().get()
        val entry = screen.findViewById<View>(R.id.ll_etcard)
        assertEquals(View.VISIBLE, entry.visibility)

        // Opens the code popup, types the code and confirms it.
        fun enter(code: String) {
            entry.performClick()
            waitUntil { screen.findViewById<EditText>(R.id.popup_card_edit) != null }
            screen.findViewById<EditText>(R.id.popup_card_edit).setText(code)
            screen.findViewById<View>(R.id.tv_confirm).performClick()
        }
        enter(user.userid)
        waitUntil { lastToast() == "不能绑定自己的邀请码" }
        // A refused code leaves the entry visible, so the user can try again.
        assertEquals(View.VISIBLE, entry.visibility)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        enter(inviter.userid)
        waitUntil { lastToast() == "绑定成功" }
        assertEquals(inviter.userid, user.inviter)
        // Once bound, the entry is hidden.
        assertEquals(View.GONE, entry.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun invitationShowsTheQrCodeOfTheUsersCode() {
        val user = signInWithProfile("13800000001")
        val image = Robolectric.buildActivity(InviteUserActivity::class.java).setup().visible().get().findViewById<ImageView>(R.id.img_code)
        waitUntil { image.drawable != null }
        assertEquals(user.userid, qrText(image.drawable.toBitmap()))
    }

    @Test
    fun inviteRecordsListTheInvitees() {
        val inviter = signIn(backend, "13800000002")
        // One user invited by the inviter, and one user with no inviter, who must not be counted.
        val invitee = backend.state.addUser("13800000003", "secret1").apply { this.inviter = inviter.userid; invitedAt = "2026-12-01 10:00:00" }
        backend.state.addUser("13800000004", "secret1")
        val screen = Robolectric.buildActivity(InviteRecordsActivirt::class.java).setup().get()
        waitUntil { screen.findViewById<TextView>(R.id.tv_total).text == "1" }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured and laid out by hand so that it makes its rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(invitee.username, screen.findText(invitee.username)?.text.toString())
    }

    @Test
    fun inviteRecordsLoadTheNextPageAfterAFullOne() {
        val inviter = signIn(backend, "13800000002")
        // Eleven users are invited by the same inviter.
        for (i in 10..20) backend.state.addUser("138000001$i", "secret1").apply { this.inviter = inviter.userid; invitedAt = "2026-12-01 10:$i:00" }
        val screen = Robolectric.buildActivity(InviteRecordsActivirt::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolled to the end of the list until the server has no more.
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); screen.helper.trailingLoadState.endOfPaginationReached }
        // The list ends holding all 11 invitees.
        assertEquals(11, screen.adapter.items.size)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun strategyTabsSwitchTheGuide() {
        val screen = Robolectric.buildActivity(StrategyActivity::class.java).setup().get()
        // The guide's image comes from its fixed host through the server setting.
        waitUntil { screen.layOut(); screen.findViewById<android.widget.ImageView>(R.id.iv_content).drawable != null }
        // Tapping rl_lft shows that tab's indicator and hides the other tab's.
        screen.findViewById<View>(R.id.rl_lft).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.indicator_lft).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.indicator_bbh).visibility)
    }

    /** Lays the screen out as a phone's would, so that lists make their rows. */
    private fun android.app.Activity.layOut() = window.decorView.run {
        // EXACTLY makes the decor take the full size, as it would on a phone.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun openHome() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The action button of task row [row] of the gold centre. */
    private fun MainActivity.task(row: Int): CanvasT? {
        // Lays the list out first, so that getChildAt finds rows. Because it counts the children
        // on screen, the row number matches the list position only while every row fits.
        layOut()
        return findViewById<RecyclerView>(R.id.market2_list1).getChildAt(row)?.findViewById(R.id.ct_GoActivity)
    }

    /** What a second phone of the same user would ask the server. */
    private fun post(path: String, token: String, json: String) = OkHttpClient().newCall(
        Request.Builder().url(backend.url + "/app" + path).header("token", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }

    @Test
    fun homeShowsTheServersGoldGoodsPoolsAndBannersAndKeepsTheViewChosen() {
        val user = signInWithProfile("13800000001")
        // 30 gold is credited through the wallet, so it counts as gold earned today.
        backend.wallet.move(user, 1, BigDecimal(30), "签到奖励")
        // A winning record for the home's danmaku to show.
        backend.state.games.poolRecords.add(PoolRecord(user, "1", "星河一番赏·A赏", backend.state.now()))
        val home = openHome()
        val main = home.get()
        waitUntil { main.layOut(); main.findText("手机壳") != null && main.findText("保温杯") != null }
        assertEquals("30", main.findViewById<TextView>(R.id.tv_gold_coin).text.toString())
        assertEquals("我的金币，今日获得  30.0", main.findViewById<TextView>(R.id.tv_DayGold).text.toString())
        // The two pools' prices show in two slots, in an order the test does not rely on.
        assertEquals(setOf("100金币", "50金币"), setOf(R.id.tv_jinbi1, R.id.tv_jinbi2).map { main.findViewById<TextView>(it).text.toString() }.toSet())

        // Switches to the other home view, which lists the pools and the acts.
        main.findViewById<View>(R.id.img_Toggle).performClick()
        waitUntil { main.layOut(); main.findText("星河一番赏") != null && main.findText("10元翻倍乐") != null }
        // The price is read from the row that holds the pool's name.
        assertEquals("￥10/抽", (main.findText("星河一番赏")!!.parent as View).findViewById<TextView>(R.id.tv_price).text.toString())
        waitUntil { main.findViewById<Banner<*, *>>(R.id.banner).realCount == 2 }
        // The danmaku shows who won what, moving across the screen.
        waitUntil { main.findViewById<View>(R.id.cl_danmu).findViewById<TextView>(R.id.tv_name).text == "恭喜${user.username}抽中了星河一番赏·A赏" }
        // Frames follow the clock from here, as on a phone, so that the danmaku is seen on its way.
        ShadowChoreographer.setPaused(true)
        waitUntil(8000) { main.layOut(); unnamed.MarketFragment.getInstance().danmuView?.parent != null }
        val star = unnamed.MarketFragment.getInstance().danmuView!!
        // Records the danmaku view's position, to compare after 10 seconds of looper time.
        val start = star.position.x
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The view is still attached, and has moved to the left.
        assertTrue(star.parent != null && star.position.x < start)
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The label beside iv_qd still reads 签到, because the user has not signed in today.
        assertEquals("签到", ((main.findViewById<View>(R.id.iv_qd).parent as android.view.ViewGroup).getChildAt(1) as TextView).text)

        // Back closes the app and the launcher opens it again in the same process: the home tab
        // opens on the view chosen last, filled.
        home.pause().stop().destroy()
        val again = openHome().get()
        waitUntil { again.layOut(); again.findText("星河一番赏") != null }
        // The reopened home shows the view chosen last: market_layout1 visible and market_layout2
        // hidden.
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.market_layout1).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.market_layout2).visibility)
    }

    @Test
    fun taskGoldIsTakenOnceAndARefusedClaimLeavesTheTask() {
        val user = signInWithProfile("13800000001")
        // One invitee makes the invitation task's gold claimable.
        backend.state.addUser("13800000005", "secret1").inviter = user.userid
        val home = openHome()
        val main = home.get()
        waitUntil { main.task(0)?.text == "领  取" }
        assertEquals(listOf("去完成", "去购物"), listOf(1, 2).map { main.task(it)!!.text.toString() })
        main.task(0)!!.performClick()
        waitUntil { main.task(0)?.text == "去邀请" }
        // The claim pays 20 gold, after which the task goes back to asking for more invitations.
        assertEquals(20, user.gold.toInt())

        // A second invitee joins, whose gold is taken on another phone: the claim here is refused and the task stays.
        backend.state.addUser("13800000006", "secret1").inviter = user.userid
        // Pausing and resuming makes the home load the tasks again.
        home.pause().resume()
        waitUntil { main.task(0)?.text == "领  取" }
        val token = backend.state.tokens.entries.first { it.value == user.userid }.key
        // Takes the second invitee's gold on behalf of the same user, as another phone would.
        assertTrue(post("/flipCard/receiveAward", token, """{"userId":"${user.userid}","rType":"1"}""").contains("\"code\":200"))
        main.task(0)!!.performClick()
        // That makes three receiveAward calls: the first claim, the one posted above, and this
        // tap, which the server refuses.
        waitUntil { backend.calls.count { it == "/flipCard/receiveAward" } == 3 }
        waitUntil { main.task(0)?.text == "领  取" }
        // Worked figures: 20 for each of the two claims gives 40. The refused tap adds nothing,
        // and the task stays claimable.
        assertEquals(40, user.gold.toInt())
    }

    @Test
    fun shoppingGoldFollowsAPaidMallOrderAndSigningInShowsDone() {
        val user = signInWithProfile("13800000001")
        // Marks today as signed, so the sign-in task shows as done.
        user.lastSignDate = LocalDate.now().toString()
        backend.wallet.move(user, 1, BigDecimal(100), "充值金币")
        val token = backend.state.tokens.entries.first { it.value == user.userid }.key
        // A paid mall order placed through the server, which makes the shopping task claimable.
        post("/lotteryOrder/otherOrderGenerate", token, """{"type":"3","orders":[{"shopId":"202","payType":4,"quantity":1,"payMoeny":"50"}]}""")
        val main = openHome().get()
        waitUntil { main.task(2)?.text == "领  取" }
        assertEquals("已完成", main.task(1)!!.text.toString())
        main.task(2)!!.performClick()
        waitUntil { main.task(2)?.text == "已完成" }
        assertEquals(60, user.gold.toInt())
        // A second shopping claim on the same day is refused.
        assertTrue(post("/flipCard/receiveAward", token, """{"userId":"${user.userid}","rType":"4"}""").contains("今日购物奖励已领取"))
    }

    @Test
    fun blindBoxRewardListOpensAPoolThatExists() {
        val main = openHome().get()
        main.findViewById<View>(R.id.cl_one_reward).performClick()
        val next = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(BlindBoxRewardActivity::class.java, next).setup().get()
        // The list opened from the home is titled 乐翻天.
        assertEquals("乐翻天", screen.findViewById<TextView>(R.id.title_text).text.toString())
        waitUntil { screen.layOut(); screen.findText("星河一番赏") != null }
        // Only pools the server has are listed.
        assertNull(screen.findText("金币一番赏"))
        (screen.findText("星河一番赏")!!.parent as View).performClick()
        val pool = shadowOf(screen).nextStartedActivity
        assertEquals(OneRewardActivity::class.java.name, pool.component!!.className)
        // The pool opens with activity 1 and mode 1.
        assertEquals("1", pool.getStringExtra("activityId"))
        assertEquals("1", pool.getStringExtra("mode"))
    }

    @Test
    fun blindBoxRewardListTurnedStillOpensAPool() {
        val main = openHome().get()
        main.findViewById<View>(R.id.cl_one_reward).performClick()
        val next = shadowOf(main).nextStartedActivity
        // Recreates the list before it has loaded, as a rotation would.
        val screen = Robolectric.buildActivity(BlindBoxRewardActivity::class.java, next).setup().recreate().get()
        waitUntil { screen.layOut(); screen.findText("星河一番赏") != null }
        (screen.findText("星河一番赏")!!.parent as View).performClick()
        assertEquals(OneRewardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun blindBoxRewardListThatFailsToLoadStopsTheSpinner() {
        // The list request always fails.
        backend.route("/huangheBox/findMhActivityList") { null }
        val screen = openRewardList()
        // Waits both for the call and for the spinner to stop.
        waitUntil { "/huangheBox/findMhActivityList" in backend.calls && !screen.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing }
    }

    @Test
    fun blindBoxRewardListLoadsTheNextPageAfterAFullOne() {
        // Ten more pools, so the list needs a second page.
        for (i in 3..12) backend.state.games.pools["$i"] = Pool("$i", "1", "一番赏$i", BigDecimal(10), 5, emptyList(), kotlin.random.Random)
        val screen = openRewardList()
        // Scrolled to the end of the list until the server has no more.
        waitUntil { screen.layOut(); screen.findViewById<View>(R.id.no_more_view).visibility == View.VISIBLE }
        // The list is loaded in exactly two requests.
        assertEquals(2, backend.calls.count { it == "/huangheBox/findMhActivityList" })
    }

    /** The 乐翻天 list of 一番赏 pools, as the home tab opens it. */
    private fun openRewardList() = Robolectric.buildActivity(BlindBoxRewardActivity::class.java,
        android.content.Intent(RuntimeEnvironment.getApplication(), BlindBoxRewardActivity::class.java).putExtra("srcType", 1)).setup().get()

    @Test
    fun theGoldCentresLuckyRedPacketOpensTheRedPacketHub() {
        val main = openHome().get()
        main.findViewById<View>(R.id.rl_numred).performClick()
        // The start goes through the application, so its shadow holds the intent.
        assertEquals(NumRedbagActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun treasureBoxListOpensEachBox() {
        // srcType 2 selects the 百宝盒 list.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), BlindBoxRewardActivity::class.java).putExtra("srcType", 2)
        val screen = Robolectric.buildActivity(BlindBoxRewardActivity::class.java, intent).setup().get()
        assertEquals("百宝盒", screen.findViewById<TextView>(R.id.title_text).text.toString())
        waitUntil { screen.layOut(); screen.findText("惊喜百宝盒") != null && screen.findText("金币百宝盒") != null }
        (screen.findText("金币百宝盒")!!.parent as View).performClick()
        val box = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.torvalio.dream.blindbox.BlindBoxActivity", box.component!!.className)
        assertEquals("12", box.getStringExtra("mActivityId"))
        // The 金币百宝盒 box opens with activity 12 and mode 2.
        assertEquals("2", box.getStringExtra("mode"))
    }

    @Test
    fun anotherUsersFreeTurnCodeOffersTheFreeGameAndOnesOwnIsCleared() {
        val inviter = signIn(backend, "13800000002")
        val user = signInWithProfile("13800000001")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A free-turn code made with the other user's id.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "${inviter.userid}_YMFREEFK:来翻卡"))
        // Stores 1 under 首页展示种类 before the home opens.
        com.drake.serialize.serialize.serialize("首页展示种类" to 1)
        val home = openHome()
        val main = home.get()
        // The home has loaded the free game's act id, which it needs before it can act on the
        // code.
        waitUntil { unnamed.MarketFragment.TURNCARD_ID == "3" }
        // Gives the clipboard check, which runs after a delay, time to run.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        // The prompt is a dialog fragment tagged MarketFragment.
        val prompt = main.supportFragmentManager.findFragmentByTag("MarketFragment") as DialogFragment
        prompt.requireDialog().findViewById<View>(R.id.tv_confirm).performClick()
        val game = shadowOf(main).nextStartedActivity
        // Confirming opens the free game for act 3.
        assertEquals("com.app.turn_blind.activity.TurnCardFreeActivity", game.component!!.className)
        assertEquals("3", game.getStringExtra("accId"))

        clipboard.setPrimaryClip(ClipData.newPlainText("", "${user.userid}_YMFREEFK:来翻卡"))
        home.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        // The user's own code is cleared from the clipboard, and no prompt is shown.
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertNull(main.supportFragmentManager.findFragmentByTag("MarketFragment"))

        // A card-turning share code gets the home tab's own prompt, which 取消 closes.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "YMFK_${inviter.userid}:来翻卡"))
        home.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        // A code with the YMFK_ prefix gets a TipDialog, the home's own prompt.
        val tip = main.supportFragmentManager.findFragmentByTag("MarketFragment") as TipDialog
        tip.requireDialog().findViewById<View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("MarketFragment"))
        // Cancelling starts no screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun turningTheScreenWhileAShareCodePromptShowsKeepsTheHome() {
        val inviter = signIn(backend, "13800000002")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "YMFK_${inviter.userid}:来翻卡"))
        val home = openHome()
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        // The prompt is showing before the home is recreated.
        assertTrue(home.get().supportFragmentManager.findFragmentByTag("MarketFragment") is TipDialog)
        // An empty clipboard means the recreated home finds no code to prompt for again.
        clipboard.clearPrimaryClip()
        val main = home.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The TipDialog restored by the framework has no listener, so it closes itself in onCreate
        // and leaves nothing tagged.
        assertNull(main.supportFragmentManager.findFragmentByTag("MarketFragment"))
    }

    @Test
    fun loggedOutTheGoldCentreAsksNothingAndSendsInvitingToLogin() {
        val main = openHome().get()
        waitUntil { main.task(0)?.text == "去邀请" }
        assertEquals("0.00", main.findViewById<TextView>(R.id.tv_gold_coin).text.toString())
        // With no user signed in, neither the tasks nor the gold are requested from the server.
        assertEquals(0, backend.calls.count { it == "/flipCard/findList" || it == "/convertMall/gold" })
        main.task(0)!!.performClick()
        // The invitation task sends a signed-out user to log in.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // With the server stopped, changing the view cannot load anything, so the home reports
        // 加载失败.
        backend.stop()
        main.findViewById<View>(R.id.img_Toggle).performClick()
        waitUntil { lastToast() == "加载失败" }
    }
}
