package com.torvalio.dream

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.torvalio.dream.blindbox_reward.StrategyActivity
import com.torvalio.dream.data.MineDate
import com.torvalio.dream.mine.invite.InviteRecordsActivirt
import com.torvalio.dream.mine.invite.InviteUserActivity
import com.torvalio.dream.mine.sign_in.SignInActivity2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import unnamed.DeviceInfo
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        resetAppState()
        backend = startBackend()
        startServices()
    }

    @After
    fun tearDown() = backend.stop()

    private fun signInWithProfile(phone: String) = signIn(backend, phone).also { user ->
        MineDate.getInstance().getUserInfo()
        waitUntil { DeviceInfo.userInfo.id == user.userid }
    }

    @Test
    fun signInContinuesTheRunOnceADay() {
        val user = signInWithProfile("13800000001")
        user.signedDays = 2
        user.lastSignDate = LocalDate.now().minusDays(1).toString()
        val screen = Robolectric.buildActivity(SignInActivity2::class.java).setup().get()
        val days = screen.findViewById<TextView>(R.id.sign_days_text)
        waitUntil { days.text == "2天" }

        screen.findViewById<View>(R.id.iv_sign).performClick()
        waitUntil { days.text == "3天" }
        assertEquals(30, user.gold.toInt())
        assertEquals("恭喜获得第3天签到奖励", screen.findViewById<TextView>(R.id.tv_title).text.toString())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        screen.findViewById<View>(R.id.iv_sign).performClick()
        waitUntil { lastToast() == "今日已签到" }
        assertEquals(1, backend.calls.count { it == "/signAct/signIn2" })
    }

    @Test
    fun inviterCodeIsBoundOnceAndNotToOneself() {
        val inviter = signIn(backend, "13800000002")
        val user = signInWithProfile("13800000001")
        val screen = Robolectric.buildActivity(InviteUserActivity::class.java).setup().get()
        val entry = screen.findViewById<View>(R.id.ll_etcard)
        assertEquals(View.VISIBLE, entry.visibility)

        fun enter(code: String) {
            entry.performClick()
            waitUntil { screen.findViewById<EditText>(R.id.popup_card_edit) != null }
            screen.findViewById<EditText>(R.id.popup_card_edit).setText(code)
            screen.findViewById<View>(R.id.tv_confirm).performClick()
        }
        enter(user.userid)
        waitUntil { lastToast() == "不能绑定自己的邀请码" }
        assertEquals(View.VISIBLE, entry.visibility)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        enter(inviter.userid)
        waitUntil { lastToast() == "绑定成功" }
        assertEquals(inviter.userid, user.inviter)
        assertEquals(View.GONE, entry.visibility)
    }

    @Test
    fun inviteRecordsListTheInvitees() {
        val inviter = signIn(backend, "13800000002")
        val invitee = backend.state.addUser("13800000003", "secret1").apply { this.inviter = inviter.userid; invitedAt = "2026-12-01 10:00:00" }
        backend.state.addUser("13800000004", "secret1")
        val screen = Robolectric.buildActivity(InviteRecordsActivirt::class.java).setup().get()
        waitUntil { screen.findViewById<TextView>(R.id.tv_total).text == "1" }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(invitee.username, screen.findText(invitee.username)?.text.toString())
    }

    @Test
    fun strategyTabsSwitchTheGuide() {
        val screen = Robolectric.buildActivity(StrategyActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.rl_lft).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.indicator_lft).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.indicator_bbh).visibility)
    }
}
