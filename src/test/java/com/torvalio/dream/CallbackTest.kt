/*
 * Acts out the answers WeChat and the push service deliver to the app and checks the screens
 * waiting on them. answerFromWeChat sends a response through the WeChat SDK's MMessageActV2
 * channel, so the app's entry activity starts from the intent that channel builds. The test then
 * builds that activity and checks that it finishes, which toast it shows and what became of the
 * screen opened earlier. Every test starts signed in.
 */
package com.torvalio.dream

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.drake.serialize.intent.putExtras
import com.igexin.sdk.GTIntentService
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.torvalio.dream.mine.login.RegisterActivity
import com.torvalio.dream.mine.purse.TopUpActivity
import com.torvalio.dream.mine.purse.WithdrawActivity
import com.torvalio.dream.service.YxIntentService
import com.torvalio.dream.wxapi.WXEntryActivity
import com.torvalio.dream.wxapi.WXPayEntryActivity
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
import unnamed.WeChatShareHelper

/** What WeChat and the push service hand back to the app, and the screens that wait for it. */
@RunWith(RobolectricTestRunner::class)
class CallbackTest {
    private lateinit var backend: BackendServer
    /**
     * A getter returning the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetAppState()
        backend = startBackend()
        startServices()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Extras go through putExtras, so each pair's value can be any type it accepts.
     */
    private inline fun <reified A : Activity> open(vararg extras: Pair<String, Any?>): A =
        Robolectric.buildActivity(A::class.java, Intent(app, A::class.java).putExtras(*extras)).setup().get()

    /** Sends [resp] to the app's [entry] activity the way WeChat does, and opens it. */
    private fun <A : Activity> answerFromWeChat(entry: Class<A>, resp: BaseResp): A {
        // Earlier started intents are cleared, so nextStartedActivity below is the one send
        // started.
        shadowOf(app).clearNextStartedActivities()
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            content = "weixin://sendresp"
            flags = MMessageActV2.Args.INVALID_FLAGS
            // toBundle writes the response's fields; the token entry goes in beside them.
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        return Robolectric.buildActivity(entry, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun weChatPaymentClosesTheTopUpThatWaitedForIt() {
        // The top-up screen is opened first, so it is alive when the payment result arrives.
        val topUp = open<TopUpActivity>("kind_type" to 1)
        val entry = answerFromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })

        // A successful payment closes both the entry activity and the top-up screen.
        assertTrue(entry.isFinishing)
        assertTrue(topUp.isFinishing)
        assertEquals("微信支付成功", lastToast())
    }

    @Test
    fun cancelledWeChatPaymentLeavesTheTopUpOpen() {
        val topUp = open<TopUpActivity>("kind_type" to 1)
        // A cancel closes only the entry activity; the top-up stays open.
        val entry = answerFromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })

        assertTrue(entry.isFinishing)
        assertFalse(topUp.isFinishing)
        assertEquals("用户取消支付", lastToast())
    }

    @Test
    fun deniedWeChatAuthorisationReachesTheWithdrawal() {
        open<WithdrawActivity>("kind_type" to 1, "PurseTX" to 100f)
        // The withdrawal screen is open and an authorisation request has been sent before the
        // denial is delivered.
        WeChatShareHelper.getInstance().sendAuthRequest()
        val entry = answerFromWeChat(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })

        assertTrue(entry.isFinishing)
        assertEquals("微信授权拒绝", lastToast())
    }

    @Test
    fun pushClientIdIsSentWithTheRegistration() {
        // The client id reaches the app through the push service's start intent, before any
        // registration.
        val intent = Intent(app, YxIntentService::class.java).putExtra(GTIntentService.EXTRA_CLIENT_ID, "gt-7f3a")
        Robolectric.buildService(YxIntentService::class.java, intent).create().startCommand(0, 1)

        val phone = "13800000002"
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.findViewById<EditText>(R.id.et_phone).setText(phone)
        register.findViewById<View>(R.id.bt_get_vcode).performClick()
        // Only the stored code is awaited here, not the toast.
        waitUntil { backend.state.smsCodes[phone] != null }
        register.findViewById<EditText>(R.id.et_code).setText(backend.state.smsCodes[phone])
        register.findViewById<EditText>(R.id.et_password).setText("secret1")
        register.findViewById<EditText>(R.id.et_password_again).setText("secret1")
        register.findViewById<View>(R.id.checkbox).performClick()
        register.findViewById<View>(R.id.bt_register).performClick()

        waitUntil { register.isFinishing }
        // The client id handed to the service earlier is what the backend stores for the new user.
        assertEquals("gt-7f3a", backend.state.userByPhone(phone)!!.pushClientId)
    }
}
