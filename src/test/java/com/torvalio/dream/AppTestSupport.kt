/*
 * Shared helpers for the Robolectric tests. resetAppState clears the process-wide state the app
 * keeps in statics, and startBackend and startServices bring up the backend and the app's
 * services. signIn puts a session on the device without the login screen. The rest wait on the
 * main looper, read toasts, decode QR codes and find views by text. The test classes call
 * resetAppState, startBackend, startServices and usually signIn, in that order, in setUp.
 */
package com.torvalio.dream

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.mmkv.MMKV
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import backend.BackendServer
import backend.User
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import unnamed.AppInitializer
import unnamed.ActivityLauncher
import unnamed.DeviceInfo
import unnamed.KvStore
import unnamed.PvManager

/**
 * Robolectric makes a new application per test but keeps static state; start each test clean,
 * on a device that has an ANDROID_ID as real ones do.
 */
fun resetAppState() {
    // A fixed ANDROID_ID, so every test reads the same device id.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3c9a27d41e08b6")
    // ActivityLauncher and DeviceInfo keep their lists in statics; clearing them drops the
    // activities of earlier tests.
    ActivityLauncher.initialized = false
    ActivityLauncher.activityNames.clear()
    DeviceInfo.activities.clear()
    // KvStore is pointed at the default MMKV again before anything reads it.
    KvStore.kv = MMKV.defaultMMKV()
    // The page-view table outlives a test, and the shop tab counts its views as MainActivity starts.
    PvManager.getInstance().clearAll()
    // The shop tab is one fragment for the process: a test's main screen must not get the last one's.
    unnamed.ExchangeFragment::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    // Screens of earlier tests are never destroyed: a new event bus keeps them from hearing this test's events.
    org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    // So is the mine tab, and the user data it was last sent.
    unnamed.MineFragment::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    // Listeners and data held statically for the mine tab are dropped too.
    unnamed.UserInfoNotifier.listener = null
    DeviceInfo.customerServiceList.clear()
    com.torvalio.dream.data.MineDate.srcgson = null
    // The home tab and its two views are one fragment each for the process, and view 1's danmaku loop is started once.
    for (page in listOf(com.torvalio.dream.main.fragment.MarketFragment::class.java, unnamed.MarketFragment::class.java, unnamed.MarketFragment2::class.java))
        // Each field is private and static, so it is reached by reflection and set to null; the
        // next screen then makes a new fragment.
        page.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    unnamed.MarketFragment.isDanmuRunning = false
}

/** The backend stand-in, with every request of the app pointed at it. */
fun startBackend(): BackendServer =
    BackendServer.start().also { System.setProperty(AppInitializer.SERVER_PROPERTY, it.url) }

/** What the launcher does once the user has agreed: the SDKs and the app's services start. */
fun startServices() {
    // initSdks runs before initServices.
    val app = RuntimeEnvironment.getApplication() as MyApplication
    app.initSdks()
    app.initServices()
}

/** A user of the backend, signed in on the device as LoginActivity leaves it. */
fun signIn(backend: BackendServer, phone: String = "13800000001", password: String = "secret1"): User {
    // Reuses the user when the number is already registered, so a second call signs in the same
    // account instead of adding another.
    val user = backend.state.userByPhone(phone) ?: backend.state.addUser(phone, password)
    // The token comes from the backend's own login, so it maps to this user in
    // backend.state.tokens.
    DeviceInfo.updateToken(backend.state.login(user))
    DeviceInfo.updateUserId(user.userid)
    DeviceInfo.updatePhone(user.phone)
    return user
}

/** The text of the last toast shown. */
fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** Runs the main looper until [done] holds, letting background work of the app finish. */
fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    // The timeout is wall-clock time, not the looper's clock; check throws IllegalStateException
    // with "timed out".
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // idle() runs only tasks already due; the short sleep gives the app's background threads
        // time to post their results.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // One more idle after the condition holds shows what the last step posted; with a condition
    // true from the start this is the only idle, which is how waitUntil { true } flushes pending
    // toasts.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The text of the QR code that [bitmap] shows. */
fun qrText(bitmap: Bitmap): String {
    // Pixels are read row by row with the bitmap's width as stride, the layout RGBLuminanceSource
    // expects; QRCodeReader throws if it finds no code.
    val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
}

/** The first view under the activity's window whose text contains [text]. */
fun Activity.findText(text: String): TextView? = window.decorView.findText(text)

/** The first view under this one whose text contains [text]. */
fun View.findText(text: String): TextView? = findIn(this) { it is TextView && it.text.contains(text) } as TextView?

private fun findIn(view: View, match: (View) -> Boolean): View? {
    // Pre-order search: the view itself, then each child in order, returning the first match.
    if (match(view)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findIn(view.getChildAt(i), match)?.let { return it }
    return null
}
