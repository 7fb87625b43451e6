/*
 * Opens the blind box and card-turning screens by name through TUICore.startActivity, then checks
 * their effects against the backend's state: gold, balance and stock, records, packets and game
 * runs. setUp resets the app state, starts the backend and services and signs a user in. Each test
 * then changes that user or the backend's tables before routing, so the screen loads the changed
 * data. Screens are driven by taps and by waiting on toasts, dialogs and view text, and the clock
 * is moved on before any tap that must not look like a repeat.
 */
package com.torvalio.dream

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.User
import com.tencent.qcloud.tuicore.TUICore
import com.torvalio.dream.blindbox.BlindBoxActivity
import com.torvalio.dream.blindbox.BlindBoxPrizeDisplayDialog
import com.torvalio.dream.main.TurnTappyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import unnamed.scaleWidthToInt
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.math.BigDecimal
import java.time.Duration
import kotlin.random.Random
import unnamed.DeviceInfo
import unnamed.PasswordEncoder

/** The screens that the home tab opens by name: the blind box and the free card turning. */
@RunWith(RobolectricTestRunner::class)
class RoutedTest {
    private lateinit var backend: BackendServer
    private lateinit var user: User
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetAppState()
        backend = startBackend()
        startServices()
        user = signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    /** Starts [name] as its callers do, by name, and creates what was started. */
    private fun <A : Activity> route(name: String, cls: Class<A>, extras: Bundle? = null): A {
        // Robolectric records the start by name. The recorded intent, extras included, is then
        // built and set up as the real activity.
        TUICore.startActivity(name, extras)
        return Robolectric.buildActivity(cls, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * The tests use mode "2" for the gold-priced box and "1" for the paid one. mActivityId picks
     * the box from the backend's table.
     */
    private fun blindBox(mode: String, id: String) =
        route("BlindBoxActivity", BlindBoxActivity::class.java, bundleOf("mode" to mode, "mActivityId" to id))

    /** Taps the [index]th way of opening, then the prompt's confirm. */
    private fun BlindBoxActivity.open(index: Int) {
        val options = findViewById<LinearLayout>(R.id.ll_sel)
        // The three ways of opening arrive from the backend, so the tap waits until all of them
        // are shown.
        waitUntil { options.childCount == 3 }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        options.getChildAt(index).performClick()
        // A tap ends either in a confirm prompt or straight in a toast, so confirm is tapped only
        // when it exists.
        waitUntil { findViewById<View>(R.id.tv_confirm) != null || lastToast() != null }
        findViewById<View>(R.id.tv_confirm)?.performClick()
    }

    /** Lays [view] out on a phone-sized screen, so that its lists make their rows. */
    private fun layOut(view: View): View = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    private fun toast(): String? {
        // Toasts posted to the main looper appear only once it runs, so it is idled before the
        // last toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        return lastToast()
    }

    @Test
    fun aGoldBoxOpensThreePrizesIntoMyItemsAndShowsThemInItsRecords() {
        user.gold = BigDecimal(500)
        val box = backend.state.blindBoxes.boxes.getValue("12")
        val page = blindBox("2", "12")
        waitUntil { page.findText("50金币/盒") != null }
        // Option 1 opens three boxes at once, as the three records show.
        page.open(1)
        waitUntil { backend.state.blindBoxes.records.size == 3 }

        // Three boxes at 50 gold each: 500 − 3 × 50 = 350.
        assertEquals(BigDecimal(350), user.gold)
        assertEquals(7, box.left)
        val won = backend.state.blindBoxes.records.map { it.goods.name }
        // Each prize is added to the user's packets, in the order it was won.
        assertEquals(won, backend.state.shop.packetsOf(user).map { it.name })
        val decor = page.window.decorView as ViewGroup
        // The prize display is a view added to the window's decor, not a Dialog, so the test
        // searches for it among the decor's children.
        waitUntil { (0 until decor.childCount).any { decor.getChildAt(it) is BlindBoxPrizeDisplayDialog } }
        assertEquals(3, page.findViewById<RecyclerView>(R.id.rv_prize).adapter!!.itemCount)
        waitUntil { page.findViewById<TextView>(R.id.tv_count).text == "已开出3盒" }
        waitUntil { page.findViewById<TextView>(R.id.tv_records).text.contains(won[0]) }
    }

    @Test
    fun aGoldBoxNeedsEnoughGoldAndStock() {
        val page = blindBox("2", "12")
        page.open(0)
        // No gold has been set yet, so the first try is refused and no record is written.
        waitUntil { toast() == "金币不足" }
        assertTrue(backend.state.blindBoxes.records.isEmpty())

        user.gold = BigDecimal(500)
        // With every prize out of stock the box is sold out. Gold staying at 500 shows that a
        // refused open charges nothing.
        backend.state.blindBoxes.boxes.getValue("12").goods.forEach { it.stock = 0 }
        page.open(0)
        waitUntil { toast() == "已售罄" }
        assertEquals(BigDecimal(500), user.gold)
    }

    @Test
    fun aPaidBoxPaidFromTheBalanceNeedsTheRightPayPassword() {
        user.balance = BigDecimal(100)
        // The encoded pay password is set on both the backend user and DeviceInfo.
        user.payPassword = PasswordEncoder.encode("654321")
        DeviceInfo.updatePayPass(user.payPassword)
        val page = blindBox("1", "11")
        page.open(0)
        // latestPopupWindow is null until a popup appears, and runCatching turns that into false
        // so the wait can keep going.
        waitUntil { runCatching { shadowOf(app).latestPopupWindow.isShowing }.getOrDefault(false) }
        (layOut(shadowOf(app).latestPopupWindow.contentView).findText("余额")!!.parent as View).performClick()
        val keys = ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.MyPwdInput_list)
        // Taps on key positions 0 to 5 make a six-key entry that is not the set password, so the
        // payment is refused and the balance stays at 100.
        for (position in 0..5) keys.performItemClick(null, position, 0)
        waitUntil { toast() == "支付密码有误，请重新输入" }
        assertEquals(BigDecimal(100), user.balance)
        assertTrue(backend.state.blindBoxes.records.isEmpty())
    }

    @Test
    fun theSharedCardGameTurnsACardStopsAndTakesThePrizeOnceADay() {
        val games = backend.state.games
        // With nextBits always 0, every draw the game makes from this Random is fixed, so each run
        // of the test gets the same outcome.
        games.random = object : Random() {
            override fun nextBits(bitCount: Int) = 0
        }
        val game = route("TurnTappyActivity", TurnTappyActivity::class.java)
        val plays = game.findViewById<TextView>(R.id.tv_play_nums)
        // One free play is offered, and the card tap uses it up.
        waitUntil { plays.text == "今日免费次数：1" }
        game.findViewById<View>(R.id.tv_card2).performClick()
        waitUntil { game.findText("翻中了！已到第1关") != null }
        assertEquals("今日免费次数：0", plays.text)

        // The clock is moved on before the stop and before the later card tap, so neither looks
        // like a quick repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        game.findViewById<View>(R.id.tv_stop).performClick()
        val prizes = game.findViewById<LinearLayout>(R.id.ll_prizes)
        waitUntil { prizes.childCount == 3 }
        prizes.getChildAt(0).performClick()
        val run = games.runs.single()
        waitUntil { run.claimed && game.findText("奖品已领取") != null }
        // The first prize tile is levels[1][0] of game "3", and a free play spends nothing.
        assertEquals(games.acts.getValue("3").levels[1][0], run.prize)
        assertEquals(BigDecimal.ZERO, run.spent)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        game.findViewById<View>(R.id.tv_card1).performClick()
        // A second card on the same day is refused once the free play is gone.
        waitUntil { toast() == "今日免费次数已用完" }
        game.findViewById<View>(R.id.tv_record).performClick()
        // The record dialog lists the claimed prize by name. Its decor is laid out first so its
        // list has rows to search.
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { layOut(it).findText(run.prize!!.name) } != null }
        // The dialog's width is set from 980f through scaleWidthToInt.
        assertEquals(980f.scaleWidthToInt(), ShadowDialog.getLatestDialog().window!!.attributes.width)
    }
}
