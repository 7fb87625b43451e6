/*
 * Robolectric tests of the first-launch consent flow. Each test builds SplashActivity itself and
 * reads the next intent it started from the application's shadow, so the screen change is checked
 * as an intent rather than as a real transition. Consent is stored in MMKV under "AgreePrivacy".
 * Agreeing stores it and starts MainActivity, refusing finishes with nothing stored, and a launch
 * with consent stored skips the agreement text. firstLaunchShowsPrivacyDialog expects the
 * agreement text, so every test relies on setUp leaving no consent stored.
 */
package com.torvalio.dream

import android.widget.RadioGroup
import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import com.torvalio.dream.main.MainActivity
import com.torvalio.dream.mine.login.SplashActivity
import com.torvalio.dream.utils.NoScrollViewPager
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each use gives the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetAppState()

    @Test
    fun firstLaunchShowsPrivacyDialog() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(splash.findText("《用户协议》"))
        assertFalse(splash.isFinishing)
    }

    @Test
    fun agreeingStoresConsentAndOpensMainWithItsTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Per the asserts that follow, tv_set is the agree action: afterwards consent must be
        // stored and the splash finishing.
        splash.findViewById<android.view.View>(R.id.tv_set).performClick()

        assertTrue(MMKV.defaultMMKV().decodeBool("AgreePrivacy", false))
        assertTrue(splash.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // Passing next hands MainActivity the very intent the splash started, including any extras
        // on it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<RadioGroup>(R.id.tabs_rg)
        assertEquals(4, tabs.childCount)
        assertEquals(R.id.rb_market, tabs.checkedRadioButtonId)
        // The mine tab must move the pager to index 3, the last of the four pages.
        main.findViewById<android.view.View>(R.id.rb_mine).performClick()
        assertEquals(3, main.findViewById<NoScrollViewPager>(R.id.mview_pager).currentItem)

        // The launcher opens the app again in the same process: it asks no more.
        assertNull(Robolectric.buildActivity(SplashActivity::class.java).setup().get().findText("《用户协议》"))
    }

    @Test
    fun disagreeingFinishesAndStoresNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<android.view.View>(R.id.tv_cancel).performClick()

        assertTrue(splash.isFinishing)
        // containsKey rather than decodeBool: refusing must write nothing at all, not even false.
        assertFalse(MMKV.defaultMMKV().containsKey("AgreePrivacy"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun laterLaunchGoesStraightToMain() {
        MMKV.defaultMMKV().encode("AgreePrivacy", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(splash.findText("《用户协议》"))

        // The splash may finish only some time after start, so the test polls rather than
        // asserting at once.
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
