/*
 * Drives the pool (一番赏), card-turning, red-packet and ranking screens under Robolectric against an
 * in-process BackendServer, which the tests seed beforehand and inspect afterwards. Screens are
 * opened through start or next, and both record their controllers in screens so that tearDown can
 * close them. await is the only way a test waits. It polls a condition while moving the main
 * looper's clock on, so that answers posted back from network threads and any delayed work get to
 * run. Some tests replace a route's handler first: with one that answers null, one that holds the
 * answer, or one that rewrites it. fixDraws pins the server's random draws so that outcomes are
 * known in advance.
 */
package com.torvalio.dream

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import backend.PoolRecord
import backend.Run
import backend.GameState
import backend.User
import com.app.app_active_redbag.activity.NumRedbagActivity
import com.app.app_active_redbag.activity.RedbagActivity
import com.app.onereward.activity.OneRewardActivity
import com.app.onereward.activity.OneRewardListActivity
import com.app.onereward.activity.OneRewardSettlementOrderActivity
import com.app.rankinglist.activity.RankingActivity
import com.app.rankinglist.activity.RankingDetail2Activity
import com.app.rankinglist.activity.RankingDetailActivity
import com.app.rankinglist.activity.RankingDetailHeroActivity
import com.app.turn_blind.TurnBlindActivity
import com.bumptech.glide.Glide
import com.app.turn_blind.activity.TurnCardActivity
import com.app.turn_blind.activity.TurnCardFreeActivity
import com.drake.serialize.intent.putExtras
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlin.random.Random
import unnamed.AmountFormatter
import unnamed.AppInitializer
import unnamed.DeviceInfo
import unnamed.PasswordEncoder

@RunWith(RobolectricTestRunner::class)
class GameTest {
    /**
     * A new server is started for each test and stopped in tearDown.
     */
    private lateinit var backend: BackendServer
    private lateinit var user: User
    /**
     * This is a getter, so it always reads the state of the current test's backend and never one
     * left over from an earlier test.
     */
    private val games: GameState get() = backend.state.games

    /**
     * The order matters here. App state is reset before the backend starts, and services start
     * only once it is up. The user signs in last, because signIn needs both.
     */
    @Before
    fun setUp() {
        resetAppState()
        // Clears Glide's state, so image loads from an earlier test do not reach this one.
        Glide.tearDown()
        backend = startBackend()
        startServices()
        user = signIn(backend)
        // The server's user and the client's DeviceInfo must hold the same encoded pay password,
        // because typePayPassword always types 123456. One test later changes only the server
        // side, to get a refusal.
        user.payPassword = PasswordEncoder.encode("123456")
        DeviceInfo.updatePayPass(user.payPassword)
        DeviceInfo.musicFlags.fill(false)
        // These are static fields, so they outlive a test within the process. The gold-purchase
        // test expects stage to move from 1 to 2.
        OneRewardActivity.stage = 1
        OneRewardListActivity.pendingReload = false
    }

    /** Screens of the test, closed at its end with their popups, so no loop of theirs runs on. */
    private val screens = ArrayList<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // Works from the last screen started to the first, so a screen opened on top of another is
        // closed before the one beneath it.
        for (screen in screens.reversed()) {
            // Only the decor's direct children are searched for popups; a popup nested deeper is
            // not dismissed here.
            val decor = screen.get().window.decorView as android.view.ViewGroup
            (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>().forEach { it.dismiss() }
            screen.pause().stop().destroy()
        }
        // The server stops only after every screen is destroyed, so no screen is left calling a
        // server that has gone.
        backend.stop()
    }

    private inline fun <reified A : Activity> start(vararg extras: Pair<String, Any?>): ActivityController<A> {
        val app = RuntimeEnvironment.getApplication()
        // setup() runs create, start and resume, so the returned controller's activity is already
        // showing. The extras go into the intent through the serialize library's putExtras.
        return Robolectric.buildActivity(A::class.java, Intent(app, A::class.java).putExtras(*extras)).setup().also { screens.add(it) }
    }

    /** The activity that [from] started last, created as Android would. */
    private inline fun <reified A : Activity> next(from: Activity): A {
        // nextStartedActivity takes the intent off the shadow's queue, so a second call sees the
        // next start, or null.
        val intent = shadowOf(from).nextStartedActivity
        // Fails here if the app opened a different screen, rather than later at a view lookup that
        // finds nothing.
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().also { screens.add(it) }.get()
    }

    /** Lets the app work, moving the clock on a step a turn, until [done] holds. */
    private fun await(timeoutMs: Long = 8000, done: () -> Boolean) {
        // The time limit is measured in real time. The app's own time moves only through idleFor,
        // 100 ms per turn.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs everything due within the next 100 ms of looper time, which includes delayed
            // posts and throttles.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep gives OkHttp's threads a chance to finish and post their
            // results back before the next check.
            Thread.sleep(10)
        }
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The last toast, once the toasts posted so far are shown. */
    private fun toast(): String? {
        // A toast posted from a callback shows only once the main looper has run it.
        shadowOf(Looper.getMainLooper()).idle()
        return lastToast()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The main button's word is its background's image, which marks what a tap does; it has no text over it. */
    private fun Activity.endButton(): Int {
        // If any text sat over the button this assertion would fail, so the background's resource
        // is the only thing that tells the states apart.
        assertEquals("", text(R.id.tv_endOK))
        // createdFromResId is the id of the resource the drawable was created from, which the
        // tests compare with R.mipmap values.
        return shadowOf(findViewById<View>(R.id.tv_endOK).background).createdFromResId
    }

    private fun RecyclerView.clickRow(position: Int) {
        // Rows bind only after a layout pass, so the view holder can be null until the list has
        // loaded and laid itself out.
        await { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Types 123456 on the pay-password keyboard. */
    private fun typePayPassword() {
        // The keyboard is taken to be the most recently shown dialog.
        val keys = ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.MyPwdInput_list)
        // Six item clicks at positions 0 to 5. These give 123456 only while the grid lists the
        // digits from 1 upwards.
        for (position in 0..5) keys.performItemClick(null, position, 0)
    }

    @Test
    fun ticketsPickedAndPaidWithGoldAreDrawnFromThePoolAndShowInTheRecords() {
        // Worked figures: two tickets at 50 gold each make 100, so 500 gold falls to 400, and 12
        // tickets fall to 10 left.
        user.gold = BigDecimal(500)
        val pool = games.pools.getValue("2")
        val list = start<OneRewardListActivity>("mode" to "2", "activityId" to "2").get()
        val tickets = list.findViewById<RecyclerView>(R.id.recycler_view)
        // The list is ready once the remaining count shows the pool's 12 tickets.
        await { list.text(R.id.tv_remaining).contains("12") }
        tickets.clickRow(0)
        tickets.clickRow(2)
        assertEquals("已选2张", list.text(R.id.tv_selected))
        list.click(R.id.ll_confirm)

        val order = next<OneRewardSettlementOrderActivity>(list)
        await { order.text(R.id.tv_total) == "100金币" }
        order.click(R.id.tv_pay)
        // A successful payment finishes the order screen.
        await { order.isFinishing }

        assertEquals(BigDecimal(400), user.gold)
        // Rows 0 and 2 are ticket numbers 1 and 3, because the pool counts tickets from 1.
        assertEquals(setOf(1, 3), pool.sold)
        assertEquals(10, pool.left)
        val won = listOf(pool.tickets[0].name, pool.tickets[2].name)
        // Each picked ticket is drawn as the good at its own place in pool.tickets, and the goods
        // are listed in the order they were picked.
        assertEquals(won, OneRewardActivity.lotteryGoods!!.map { it.goodsName })
        assertEquals(2, OneRewardActivity.stage)

        val page = start<OneRewardActivity>("mode" to "2", "minPrice" to "50", "activityId" to "2").get()
        await { page.text(R.id.tv_remain_count) == "10/12" }
        page.click(R.id.ll_tab_reward2)
        val level = pool.goods.filter { it.level == "A赏" }
        // The expected rate is the A赏 goods still left, times 100, divided by the tickets left,
        // rounded half-up to 2 decimals. For example, 1 good left among 10 tickets gives 100/10,
        // shown as 概率：10.00%.
        val rate = BigDecimal(level.sumOf { it.left } * 100).divide(BigDecimal(pool.left), 2, java.math.RoundingMode.HALF_UP)
        await { page.findText("概率：$rate%") != null }
        page.click(R.id.ll_winning_record)
        await { page.findText(won[0]) != null }
    }

    @Test
    fun turningTheScreenWhileThePrizeShowsKeepsThePoolPage() {
        user.gold = BigDecimal(500)
        val list = start<OneRewardListActivity>("mode" to "2", "activityId" to "2").get()
        await { list.text(R.id.tv_remaining).contains("12") }
        list.findViewById<RecyclerView>(R.id.recycler_view).clickRow(0)
        list.click(R.id.ll_confirm)
        val order = next<OneRewardSettlementOrderActivity>(list)
        await { order.text(R.id.tv_total) == "50金币" }
        order.click(R.id.tv_pay)
        await { order.isFinishing }

        val page = start<OneRewardActivity>("mode" to "2", "minPrice" to "50", "activityId" to "2")
        // After a purchase the page shows the prize in a fragment tagged OneRewardActivity.
        await { page.get().supportFragmentManager.findFragmentByTag("OneRewardActivity") != null }
        // recreate destroys the page and builds it again, as a rotation would.
        page.recreate()
        await { page.get().text(R.id.tv_remain_count) == "11/12" }
        // The restored page reloads the pool (11 of 12 left after one sale) and must not bring the
        // prize fragment back.
        assertEquals(null, page.get().supportFragmentManager.findFragmentByTag("OneRewardActivity"))
    }

    @Test
    fun winningRecordsThatFailToLoadStopTheSpinner() {
        // A handler that returns null is how this test makes the load fail.
        backend.route("/yifanshang/getRecords") { null }
        val page = start<OneRewardActivity>("mode" to "2", "minPrice" to "50", "activityId" to "2").get()
        page.click(R.id.ll_winning_record)
        // Waits both for the request to be made and for the refresh spinner to stop, so the test
        // cannot pass before the request has even been sent.
        await { "/yifanshang/getRecords" in backend.calls && page.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing == false }
    }

    @Test
    fun winningRecordsOfATabLeftWhileLoadingDoNotShowInTheOther() {
        val other = backend.state.addUser("13800000002", "secret1")
        // Ten records of another user and one of the user's own, so the two tabs show different
        // things.
        repeat(10) { games.poolRecords.add(PoolRecord(other, "2", "别人的赏品", backend.state.now())) }
        games.poolRecords.add(PoolRecord(user, "2", "我的赏品", backend.state.now()))
        val page = start<OneRewardActivity>("mode" to "2", "minPrice" to "50", "activityId" to "2").get()
        val getRecords = backend.handler("/yifanshang/getRecords")!!
        // A slow network: the records of all are answered once the user has chosen their own.
        val held = CountDownLatch(1)
        // Only the all-users request (allFlag Y) blocks, on the server's thread. The user's own
        // request, and everything else, is answered at once.
        backend.route("/yifanshang/getRecords") { call -> if (call.str("allFlag") == "Y") held.await(); getRecords(call) }
        page.click(R.id.ll_winning_record)
        await { "/yifanshang/getRecords" in backend.calls }
        // Switches to the user's own tab while the all-users answer is still held back.
        page.click(R.id.cl_my)
        held.countDown()
        val dispatcher = AppInitializer.getInstance().okHttpClient.dispatcher
        // A dispatcher with no running calls means the held answer has reached the app, so the
        // assertion below sees what that late answer did to the screen.
        await { backend.calls.count { it == "/yifanshang/getRecords" } >= 2 && dispatcher.runningCallsCount() == 0 }
        await { page.findText("我的赏品") != null }
        assertNull(page.findText("别人的赏品"))
    }

    @Test
    fun anEmptyPoolOpensNoTicketsAndTheServerSellsNoMore() {
        val pool = games.pools.getValue("1")
        // Every ticket number from 1 up to the pool's size is marked sold, and every good is set
        // to none left, so the pool is empty for both client and server.
        pool.sold.addAll(1..pool.tickets.size)
        pool.goods.forEach { it.left = 0 }
        val page = start<OneRewardActivity>("mode" to "1", "minPrice" to "10", "activityId" to "1").get()
        await { page.text(R.id.tv_remain_count) == "0/12" }
        page.click(R.id.rl_bottom)
        assertEquals("当前已抽完，请选择其他", toast())
        assertEquals(null, shadowOf(page).nextStartedActivity)

        // Clears earlier toasts, so lastToast can only match a toast raised by the order screen.
        ShadowToast.reset()
        // The order screen is opened directly, skipping the page's check, to show that the server
        // refuses the sale by itself.
        val order = start<OneRewardSettlementOrderActivity>("mode" to "1", "allFlag" to "Y", "activityId" to "1").get()
        await { lastToast() == "当前已抽完，请选择其他" }
        assertEquals("", order.text(R.id.tv_total))
    }

    @Test
    fun withNoPerPickLimitFromTheServerANumberCanBePicked() {
        // Keeps the stock handler and wraps it.
        val board = backend.handler("/yifanshang/toLottery")!!
        @Suppress("UNCHECKED_CAST")
        backend.route("/yifanshang/toLottery") { call ->
            (board(call) as Map<String, Any?>).let { it + ("data" to ((it["data"] as Map<String, Any?>) + ("xianzhiCount" to 0))) }
        }
        val list = start<OneRewardListActivity>("mode" to "2", "activityId" to "2").get()
        await { list.text(R.id.tv_remaining).contains("12") }
        list.findViewById<RecyclerView>(R.id.recycler_view).clickRow(0)
        assertEquals("已选1张", list.text(R.id.tv_selected))
    }

    /** The server's draws: every card flip wins (bits 0) or loses (bits 4); red packets draw 0.01. */
    private fun fixDraws(bits: Int) {
        games.random = object : Random() {
            // Every method of kotlin.random.Random is built on nextBits, so each draw the server
            // makes comes from these same bits.
            override fun nextBits(bitCount: Int) = bits
        }
    }

    private fun cardGame(actId: String) = start<TurnCardActivity>("acctName" to games.acts.getValue(actId).name, "consume" to "10",
        "accId" to actId, "turnType" to "0").get()

    /**
     * Adds a run that is already paid, dated today, for the act given, as though the payment had
     * gone through.
     */
    private fun paidRun(actId: String) = Run("FK-T", user, games.acts.getValue(actId), BigDecimal(10), true, backend.state.today()).also { games.runs.add(it) }

    @Test
    fun theCardListOpensTheGameOfTheActivityTapped() {
        val list = start<TurnBlindActivity>().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_list)
        // The two rows are the server's two card acts.
        await { rows.adapter!!.itemCount == 2 }
        rows.clickRow(1)
        val game = shadowOf(list).nextStartedActivity
        assertEquals(TurnCardActivity::class.java.name, game.component!!.className)
        assertEquals("2", game.getStringExtra("accId"))
        // Row 1 opens act 2, and carries a turnType of 1 where the other tests pass 0.
        assertEquals("1", game.getStringExtra("turnType"))
    }

    @Test
    fun aPaidRoundAdvancesALevelAndCashesOutTheLevelsPrize() {
        user.balance = BigDecimal(100)
        // Every flip is drawn to win.
        fixDraws(0)
        val game = cardGame("1")
        // The level counter reads 1/10 before any card is turned.
        await { game.text(R.id.tv_progress) == "1/10" }
        assertEquals(R.mipmap.turn_card46, game.endButton())
        game.click(R.id.turn_img1)
        val popup = game.payPopup!!.popupWindow!!.contentView
        // The pay popup shows the balance the server reported.
        await { popup.findViewById<TextView>(R.id.tv_pay_name1).text.contains("100.00") }
        popup.findViewById<View>(R.id.rl_yd).performClick()
        popup.findViewById<View>(R.id.tv_payOK).performClick()
        typePayPassword()
        await { lastToast() == "支付成功，请翻卡！" }
        val run = games.runs.single()
        // Worked figures: a round costs 10, so the balance goes from 100 to 90. The run is created
        // only after the password has been accepted.
        assertEquals(BigDecimal(90), user.balance)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(4))
        game.click(R.id.turn_img1)
        await { game.text(R.id.tv_progress) == "2/10" }
        // One winning flip moves step from 0 to 1, and the counter from 1/10 to 2/10.
        assertEquals(1, run.step)
        assertEquals(R.mipmap.turn_card33, game.endButton())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        game.click(R.id.tv_endOK)
        // Cashing out asks for confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_bottom_OK).performClick()
        await { run.claimed }
        // The prize is chosen by the step reached: step 1 gives levels[1][0].
        val prize = games.acts.getValue("1").levels[1][0]
        assertEquals(prize, run.prize)
        await { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_pic_name)?.text == prize.name }
    }

    @Test
    fun aLostFlipEndsTheRunWithAConsolationPrizeTakenOnce() {
        val run = paidRun("1")
        // Every flip is drawn to lose.
        fixDraws(4)
        val game = cardGame("1")
        // The screen must have loaded the paid run's orderId before a flip can belong to that run.
        await { backend.calls.contains("/flipCard/findListFCHB") && game.orderId == run.orderId }
        game.click(R.id.turn_img2)
        await { run.ended }
        assertEquals(false, run.isWin)
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.cardfailure_list) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_bottom_OK).performClick()
        await { run.claimed }
        // A lost run pays levels[0][0], the prize of the first level.
        assertEquals(games.acts.getValue("1").levels[0][0], run.prize)

        ShadowToast.reset()
        // Asks the server again. Because the prize has already been taken, this second answer must
        // leave both flags cleared.
        game.requestUnclaimedPrizes()
        await { backend.calls.count { it == "/flipCard/unclaimedPrizes" } >= 2 }
        await { !game.unclaimedPrize && !game.needsPrizeCheck }
    }

    @Test
    fun theCardGameIsPaidOnlyWithEnoughBalanceAndTheRightPassword() {
        // A balance of 5 is less than the round's cost of 10.
        user.balance = BigDecimal(5)
        val game = cardGame("1")
        await { game.activityData != null }
        game.click(R.id.turn_img1)
        val popup = game.payPopup!!.popupWindow!!.contentView
        await { popup.findViewById<TextView>(R.id.tv_pay_name1).text.contains("5.00") }
        popup.findViewById<View>(R.id.rl_yd).performClick()
        popup.findViewById<View>(R.id.tv_payOK).performClick()
        // The refusal comes from the client before any password is asked for, so no keyboard is
        // shown.
        assertEquals("余额不足", toast())

        user.balance = BigDecimal(100)
        // Changes only the server's password, so the 123456 that is typed no longer matches.
        user.payPassword = PasswordEncoder.encode("654321")
        // The popup keeps the balance it loaded, so it is set by hand to agree with the server's
        // new 100.
        game.payPopup!!.balance = "100.00"
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        popup.findViewById<View>(R.id.tv_payOK).performClick()
        typePayPassword()
        await { game.findText("支付密码错误，请重试") != null }
        // A wrong password creates no run and leaves the balance at 100.
        assertTrue(games.runs.isEmpty())
        assertEquals(BigDecimal(100), user.balance)
    }

    @Test
    fun tappingACardBeforeTheGameHasLoadedOpensNoPayment() {
        // The game data never arrives, so activityData stays null.
        backend.route("/flipCard/findListFCHB2") { null }
        val game = cardGame("1")
        await { backend.calls.contains("/flipCard/findListFCHB2") }
        game.click(R.id.turn_img1)
        // A tap before the data has loaded builds no pay popup at all.
        assertEquals(null, game.payPopup)
    }

    @Test
    fun theFreeRoundAdvancesALevelAndCashesOutItsPrize() {
        fixDraws(0)
        // Act 3 is the free game, priced at 50.
        val game = start<TurnCardFreeActivity>("acctName" to "免费翻倍乐", "consume" to "50", "accId" to "3", "turnType" to "0").get()
        // Before the round starts, the server reports a new and free round.
        await { game.isNew == true && game.isFree == true }
        assertEquals(R.mipmap.turn_card48, game.endButton())
        game.click(R.id.tv_endOK)
        await { game.isNew == false }
        assertEquals(R.mipmap.turn_card46, game.endButton())
        // Starting the round makes a run at no cost.
        val run = games.runs.single()
        assertEquals(BigDecimal.ZERO, run.spent)

        game.click(R.id.turn_img2)
        await { run.step == 1 && game.text(R.id.tv_progress) == "2/10" }
        // Waits until the flip has settled, so the tap on the end button below is not taken while
        // the card is still turning.
        await { game.stage == 0 && game.turnPhase == 0 }
        assertEquals(R.mipmap.turn_card33, game.endButton())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        game.click(R.id.tv_endOK)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_bottom_OK).performClick()
        await { run.claimed }
        // As in the paid round, step 1 pays levels[1][0].
        assertEquals(games.acts.getValue("3").levels[1][0], run.prize)
    }

    @Test
    fun aGoldRoundNeedsFiftyGoldAndSpendsThem() {
        // Marks today's free round as used, so this round has to be paid in gold.
        games.freeRuns[user.userid] = java.time.LocalDate.now()
        user.gold = BigDecimal(10)
        val game = start<TurnCardFreeActivity>("acctName" to "免费翻倍乐", "consume" to "50", "accId" to "3", "turnType" to "0").get()
        // The gold the screen loads as it opens (the layout reads 0.00), shown before the balance
        // changes, so that answer cannot land after the one that resumeData asks for.
        await { game.isNew == true && game.isFree == false && game.text(R.id.tv_gold) == "我的金币:10.00" }
        assertEquals(R.mipmap.turn_card47, game.endButton())
        game.click(R.id.tv_endOK)
        // Worked figures: 10 gold is short of the 50 needed, so nothing is sent to the server.
        assertEquals("金币不足", toast())

        user.gold = BigDecimal(80)
        // Reloads the figures, so the screen sees the server's new 80 gold.
        game.resumeData()
        await { game.gold == 80.0 }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        game.click(R.id.tv_endOK)
        await { game.findViewById<View>(R.id.btn_ok) != null }
        game.click(R.id.btn_ok)
        await { game.isNew == false }
        // Worked figures: 80 minus 50 leaves 30, and the run records 50 as spent.
        assertEquals(BigDecimal(30), user.gold)
        assertEquals(BigDecimal(50), games.runs.single().spent)
    }

    @Test
    fun theRedPacketHubListsBothPoolsAndTheFreeBoxOpensOnce() {
        val hub = start<NumRedbagActivity>().get()
        // The hub has loaded once the second pool's amount of 30 is shown.
        await { hub.text(R.id.tv_list2_amount) == "30" }
        hub.click(R.id.img_redgif)
        // The box is drawn on the server the first time it is tapped.
        await { games.boxDraws.containsKey(user.userid) }
        val gold = user.gold
        assertTrue(gold > BigDecimal.ZERO)
        await { hub.findText(AmountFormatter.format(gold)) != null }
        hub.click(R.id.ll_lingqu)
        // Claiming asks for the box again.
        await { backend.calls.count { it == "/freeBox/showBox" } >= 2 }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        hub.click(R.id.img_redgif)
        // A second tap reaches the server, but the assertion below shows it pays nothing more.
        await { backend.calls.count { it == "/freeBox/drawBox" } == 2 }
        // Leaves time for any late change to the balance to come through before it is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(gold, user.gold)

        hub.click(R.id.rl_list2)
        val pools = shadowOf(hub).nextStartedActivity
        // The second pool opens with type 1 and act 2.
        assertEquals(1, pools.getIntExtra("type", 0))
        assertEquals("2", pools.getStringExtra("actId1"))
    }

    private fun redPackets() = start<RedbagActivity>("currConsume0" to "10", "currConsume1" to "30", "actId0" to "1", "actId1" to "2",
        "type" to 0, "maxn" to 20).get()

    @Test
    fun openingANumberRedPacketSpendsGoldAndPaysTheNumberDrawn() {
        user.gold = BigDecimal(100)
        val packets = redPackets()
        val rewards = packets.findViewById<RecyclerView>(R.id.recycler_view)
        // The reward rows are shown before the opening, whose play then unlocks the first of them.
        await { rewards.adapter!!.itemCount > 0 }
        packets.click(R.id.img_open)
        await { games.openings.isNotEmpty() }
        val opening = games.openings.single()
        // Worked figures: opening costs 10, so 100 gold becomes 90, plus the prize that was drawn.
        assertEquals(BigDecimal(90) + opening.prize, user.gold)
        // tv_num4 shows the last character of the number written with 2 decimals. For example, 3.5
        // becomes "3.50", which shows "0".
        val digits = opening.number.setScale(2).toPlainString()
        await { packets.text(R.id.tv_num4) == digits.takeLast(1) && packets.findText(AmountFormatter.format(opening.prize)) != null }

        // The row claims once the opening has shown it claimable; taps before that are refused.
        await { games.extraClaims.isNotEmpty() || false.also { rewards.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.img_gift)?.performClick() } }
        // Only one claim is recorded, however many taps came before the row became claimable.
        assertEquals(1, games.extraClaims.size)
        // Worked figures: the claim adds 2, giving 100 − 10 + prize + 2.
        assertEquals(BigDecimal(92) + opening.prize, user.gold)
    }

    @Test
    fun aRedPacketNeedsItsGold() {
        user.gold = BigDecimal(5)
        val packets = redPackets()
        // The extraReward call shows that the screen has loaded before the tap.
        await { backend.calls.contains("/numRedPacket/extraReward") }
        packets.click(R.id.img_open)
        await { packets.findText("金币不足，快去赚金币吧") != null }
        assertTrue(games.openings.isEmpty())
        // 5 gold is less than the 10 an opening costs, so nothing changes on the server.
        assertEquals(BigDecimal(5), user.gold)
    }

    @Test
    fun aRedPacketThatFailsToOpenLetsTheUserGoBack() {
        user.gold = BigDecimal(100)
        // The opening request always fails.
        backend.route("/numRedPacket/openNumRed") { null }
        val packets = redPackets()
        await { backend.calls.contains("/numRedPacket/extraReward") }
        packets.click(R.id.img_open)
        // Taps back on every turn until the screen finishes, so a dialog shown after the failure
        // cannot hide the fact that back works.
        await { packets.isFinishing || false.also { packets.click(R.id.img_back) } }
        assertTrue(games.openings.isEmpty())
    }

    /**
     * Borrows act, spent and date from a fresh paid run and then removes it. The replacement is
     * dated daysAgo days back, with the given step. Its orderId adds the player and the step,
     * which keeps the runs of one test apart.
     */
    private fun rankedRun(player: User, step: Int, daysAgo: Long) = paidRun("1").apply {
        games.runs.remove(this)
        games.runs.add(Run(orderId + player.userid + step, player, act, spent, true, date.minusDays(daysAgo)).also { it.step = step })
    }

    @Test
    fun yesterdaysRankingShowsThePodiumAndItsPrizeIsTakenOnce() {
        val rival = backend.state.addUser("13800000002", "secret1")
        rankedRun(rival, 5, 1)
        // Yesterday the rival reached step 5 and the user step 3, which places the user second.
        rankedRun(user, 3, 1)
        val ranking = start<RankingActivity>("ActidLest" to "1", "ActidRight" to "2", "ConsumeLest" to "10", "ConsumeRight" to "30").get()
        await { ranking.text(R.id.tv_my_grade) == "2" }
        assertNotNull(ranking.findText(rival.username))
        ranking.click(R.id.rl_ranking_btn)
        await { games.rankClaims.size == 1 }
        // The expected podium prize is levels[10][1] of act 1.
        val prize = games.acts.getValue("1").levels[10][1]
        await { ranking.window.decorView.findViewById<TextView>(R.id.tv_goods_name1)?.text == prize.name }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        ranking.click(R.id.rl_ranking_btn)
        // Gives a second tap time to reach the server, if it were going to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Counts every receivePrize call: the prize is taken only once.
        assertEquals(1, backend.calls.count { it == "/flipCard/receivePrize" })
    }

    @Test
    fun theDetailListsRankTodaysRunsTheWeeksScoreAndTheSpending() {
        val rival = backend.state.addUser("13800000002", "secret1")
        rankedRun(rival, 2, 0)
        rankedRun(user, 4, 0)
        // Among today's runs the user's 4 beats the rival's 2. The rival's 6 comes from three days
        // ago.
        rankedRun(rival, 6, 3)
        val ranking = start<RankingActivity>("ActidLest" to "1", "ActidRight" to "2", "ConsumeLest" to "10", "ConsumeRight" to "30").get()
        await { backend.calls.contains("/flipCard/yesterdayRanking") }
        ranking.click(R.id.iv_detail_y1)
        val today = next<RankingDetail2Activity>(ranking)
        // Waits for the placeholder text to go, so the list has finished loading.
        await { today.text(R.id.tv_step) == "4" && today.findText("加载中") == null }
        assertEquals("10元奖池", today.text(R.id.tv_jackpot))
        ranking.click(R.id.iv_detail_jf)
        val week = next<RankingDetailActivity>(ranking)
        await { week.text(R.id.tv_score) == "4" }
        // The rival stands above the user in the week's list.
        assertEquals("2", week.text(R.id.tv_rank))
        ranking.click(R.id.iv_detail_hero)
        val hero = next<RankingDetailHeroActivity>(ranking)
        await { hero.text(R.id.tv_rank) == "2" }
    }
}
