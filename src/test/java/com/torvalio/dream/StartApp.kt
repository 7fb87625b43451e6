/*
 * A single Robolectric test that runs the app from its launcher and replays a script of user and
 * server actions, printing toasts and saving a picture of every screen. The stack list mirrors the
 * app's screens, newest last. open() pauses and stops the covered top before pushing the new
 * screen, and settle() hands a finishing screen's result to the screen below, destroys finished
 * screens, resumes a screen that shows again, prints new toasts and takes the picture. Each script
 * step goes through act() and is always followed by settle(). Views are found first on the popup
 * shown last, then on the dialog shown last, then on the screen.
 */
package com.torvalio.dream

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import unnamed.ActivityLauncher

/**
 * The README's start: runs the backend stand-in and the app from its launcher as Android would,
 * starting each activity the app starts, and writes a PNG of each screen shown (with the dialog it
 * shows, if any) to target/screens/.
 * The user's actions come from the system property dream.script, steps split by ';':
 * click:<view id name>, type:<view id name>=<text>, back, wait:<ms>, and open:<activity simple
 * name>[?name=value&...] for what a user would open from outside the app, with those string
 * extras (name:int=n an int extra), launch the launcher opening the app again; fund:gold=<n>,balance=<n>,voucher=<n>,ticket=<n>,coupon=<n> is the backend's back office crediting the
 * signed-in user (vouchers and a shop coupon worth n yuan, n postage tickets), service:<phone> its making that
 * user a customer-service account, notify:<title>=<text> its posting of a system message to them, ship:<tracking number> its shipping
 * their oldest order that awaits shipment (the app never shows its seller's 去发货); group:<name>=<user id>,...
 * is the IM server's console creating a group of those users, nextday a day passing on the server and the phone; copy:<text>
 * puts text on the clipboard, as another app would, and wxpay:cancel (or wxpay:error) is WeChat
 * answering the payment the app asked it for as cancelled (or failed), never as paid; allow answers the system's
 * permission prompt shown last with yes, and pick:<name> picks a photo in the gallery screen that
 * shows (the phone's gallery is empty here, so the start makes a plain one). In typed text, $code stands for
 * the last SMS code the backend sent. Typing into a keypad (a grid, such as the pay-password
 * panel's) taps its keys; <view id name>#<n> is the n-th view of that id on the screen. A view is
 * looked for on the popup window shown last, the dialog shown last and the screen; a name that is
 * no view id names the view that shows that text on screen, and a click on a view that takes none reaches
 * the nearest one around it that does, as a tap would (a list row, a dialog's button). A screen
 * that another covers is paused and stopped, and started and resumed again when it shows; one that
 * finishes is destroyed, and a service the app binds is created and connected. Each toast is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A common phone's screen; the app's dates (unnamed.DateUtils) read the phone's clock, which nextday moves.
@Config(instrumentedPackages = ["unnamed.DateUtils"], qualifiers = "w360dp-h780dp")
class StartApp {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers in start order; the last one is the screen on top.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * The intent each screen was started with. settle() passes it to receiveResult so the screen
     * below can match the result to its request.
     */
    private val intents = HashMap<Activity, Intent>()
    /**
     * Screens that open() paused and stopped because another covered them. settle() uses this set
     * so it does not stop a screen twice, and so it restarts one that shows again.
     */
    private val stopped = HashSet<ActivityController<out Activity>>()
    /**
     * Cleared each time the class is created, so a run holds only its own pictures.
     */
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    /**
     * Numbers the pictures in the order they are taken.
     */
    private var shot = 0
    /**
     * How many of the shadow's toasts have already been printed.
     */
    private var toasts = 0

    @Test
    fun start() {
        // resetAppState runs before the backend and the first screen start.
        resetAppState()
        // The screen's frames follow the clock, as a phone's do, so an animation is seen on its way.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // The phone's clock shows the time of day (Robolectric's starts at 1970).
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // A service the app binds is created and connected, as Android would.
        System.setProperty("robolectric.bindRealServices", "true")
        // Started before the launcher, so the first screen's requests have a server to answer
        // them.
        val backend = startBackend()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launcher)
        settle()
        // Steps are split on ';', trimmed, and empty ones dropped, so "click:x; ;back" gives two
        // steps. With no property set there are none, and only the first screen is pictured.
        for (step in System.getProperty("dream.script", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            act(step, backend)
            settle()
        }
        // Prints every path the backend was asked for and, for each user, whether a pay password
        // was set.
        println("backend calls: ${backend.calls}")
        backend.state.users.values.forEach { println("backend user ${it.userid}: phone ${it.phone}, pay password set ${it.payPassword.isNotEmpty()}") }
        backend.stop()
        System.clearProperty("robolectric.bindRealServices")
    }

    private fun open(intent: Intent) {
        // An intent without a component is only printed, because no screen of the app can be built
        // from it.
        if (intent.component == null) return println("asked Android for ${intent.action} ${intent.extras?.keySet()}, no screen of the app")
        // Only a top screen that is not finishing is paused and stopped. stopped.add returns false
        // for one already stopped, so it is never stopped twice.
        stack.lastOrNull()?.takeIf { !it.get().isFinishing && stopped.add(it) }?.pause()?.stop()
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() runs the new screen up to resumed and visible, and its intent is recorded for
        // results.
        stack.add(Robolectric.buildActivity(cls, intent).setup().also { intents[it.get()] = intent })
    }

    private fun current() = stack.last().get()

    /** The view on the popup window or dialog shown last, or else on the screen; name#n is the n-th of that id. */
    private fun view(name: String): View = name.substringBefore('#').let { if (it.all(Char::isDigit)) 0 else app.resources.getIdentifier(it, "id", app.packageName) }.let { id ->
        val roots = listOfNotNull(popup(), dialog()?.window?.decorView, current().window.decorView)
        // For example, "登录" is no id name, so the first root with a shown view whose trimmed text
        // is 登录 gives the view.
        if (id == 0) return roots.firstNotNullOfOrNull { shownText(it, name) } ?: error("no view $name on ${current().javaClass.simpleName}")
        // With '#', only the screen itself is searched and n counts from 1. For example, "item#2"
        // is the second view with id item in depth-first order.
        if ('#' in name) return views(current().window.decorView, id).getOrNull(name.substringAfter('#').toInt() - 1)
            ?: error("no view $name on ${current().javaClass.simpleName}")
        // Without '#', the first root that holds the id wins, so a view on a showing dialog hides
        // one with the same id on the screen.
        roots.firstNotNullOfOrNull { it.findViewById<View>(id) } ?: error("no view $name on ${current().javaClass.simpleName}")
    }

    /** The content of the popup window shown last, while it shows. */
    private fun popup(): View? = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView

    /** The dialog shown last, or else the screen's dialog shown last of those still showing (one shown later may have closed over it). */
    private fun dialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?: org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.context.activity() == current() }

    /** The view under [root] that shows [text] on screen (not one on a tab page or a part scrolled out of sight). */
    private fun shownText(root: View, text: String): View? = root.takeIf { it.isShown && (it as? android.widget.TextView)?.text?.toString()?.trim() == text && it.getGlobalVisibleRect(android.graphics.Rect()) }
        ?: (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shownText(group.getChildAt(it), text) } }

    /**
     * Collects, depth-first, every view under [root] with [id], root first.
     */
    private fun views(root: View, id: Int): List<View> = listOfNotNull(root.takeIf { it.id == id }) +
        ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), id) } } ?: emptyList())

    /** Taps [target] as a finger would: the nearest view around it that takes the tap, or the row of a list that holds it. */
    private fun tap(target: View) {
        for (view in generateSequence(target) { it.parent as? View }) {
            // The first clickable view found walking up from the target takes the click.
            if (view.isClickable) return run { view.performClick() }
            // A view that is not clickable but sits directly in an AdapterView is that list's row,
            // so the list's item click fires with the row's position and id.
            val list = view.parent as? AdapterView<*> ?: continue
            val position = list.getPositionForView(view)
            return run { list.performItemClick(view, position, list.getItemIdAtPosition(position)) }
        }
        // Reached only when no view up the chain is clickable or is a list row.
        target.performClick()
    }

    /** Taps the keys of a keypad that show each character of [text]. */
    private fun tapKeys(keypad: AdapterView<*>, text: String) = text.forEach { char ->
        val key = (0 until keypad.count).first { keypad.adapter.getView(it, null, keypad).findText(char.toString()) != null }
        keypad.performItemClick(null, key, 0)
    }

    private fun act(step: String, backend: BackendServer) {
        // Splits at the first ':' only, and the added empty string gives steps without an
        // argument, such as "back", the argument "".
        val (verb, rawArg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
        // The literal $code is replaced by the backend's last SMS code before the step runs.
        val arg = rawArg.replace("\$code", backend.state.lastCode)
        when (verb) {
            "click" -> tap(view(arg))
            "type" -> arg.split('=', limit = 2).let { (id, text) ->
                view(id).let { if (it is AdapterView<*>) tapKeys(it, text) else (it as EditText).setText(text) }
            }
            "back" -> current().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                .also { if (!it) current().onBackPressed() }
            "wait" -> run(arg.toLong())
            "open" -> {
                // "Name?a=1&b:int=2" gives the string extra a="1" and the int extra b=2. Parts
                // without '=' are skipped.
                val (name, query) = (arg.split('?', limit = 2) + "").let { it[0] to it[1] }
                // Looks up the activity's class name by its simple name, and fails for a name the
                // launcher does not know.
                val intent = Intent().setClassName(app, ActivityLauncher.activityNames[name] ?: error("no activity $name"))
                query.split('&').filter { it.contains('=') }.map { it.substringBefore('=') to it.substringAfter('=') }.forEach { (name, value) ->
                    if (name.endsWith(":int")) intent.putExtra(name.removeSuffix(":int"), value.toInt()) else intent.putExtra(name, value)
                }
                open(intent)
            }
            "launch" -> open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            "fund" -> backend.state.users.getValue(unnamed.DeviceInfo.userId).apply {
                // Each comma-separated part must be kind=amount. Any kind other than gold,
                // voucher, ticket or coupon sets the balance, which includes "balance".
                arg.split(',').map { it.split('=') }.forEach { (kind, amount) ->
                    when (kind) {
                        "gold" -> gold = java.math.BigDecimal(amount)
                        "voucher" -> backend.wallet.moveVoucher(this, java.math.BigDecimal(amount), "后台发放")
                        "ticket" -> repeat(amount.toInt()) { backend.wallet.giveTicket(this, "包邮券", 10, 7) }
                        "coupon" -> backend.wallet.giveCoupon(this, java.math.BigDecimal(amount))
                        else -> balance = java.math.BigDecimal(amount)
                    }
                }
            }
            "allow" -> shadowOf(current()).lastRequestedPermission.let { asked ->
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                // The results are an array of zeros, which is PackageManager.PERMISSION_GRANTED
                // for every permission asked.
                current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            }
            "pick" -> current().apply {
                // Written next to the screens directory, so it is not deleted with the pictures.
                val photo = File(screens.parentFile, "photo-$arg.png")
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3A7BD5.toInt()) }
                    .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
                // Returns the photo as the picker's selection. finish() then lets settle() deliver
                // the result to the screen below and destroy this one.
                setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION,
                    arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { realPath = photo.path; path = photo.path; mimeType = "image/png" })))
                finish()
            }
            "ship" -> backend.state.orders.byId.values.filter { it.buyer == unnamed.DeviceInfo.userId && it.status == 3 }
                .minByOrNull { it.createTime }!!.apply { kuaidan = arg; status = 5 }
            "copy" -> (app.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
                .setPrimaryClip(android.content.ClipData.newPlainText("", arg))
            "wxpay" -> com.tencent.mm.opensdk.channel.MMessageActV2.send(app, com.tencent.mm.opensdk.channel.MMessageActV2.Args().apply {
                targetPkgName = app.packageName
                targetClassName = com.torvalio.dream.wxapi.WXPayEntryActivity::class.java.name
                content = "weixin://sendresp"
                flags = com.tencent.mm.opensdk.channel.MMessageActV2.Args.INVALID_FLAGS
                bundle = android.os.Bundle().also {
                    // "cancel" sets errCode -2; any other argument sets -1.
                    com.tencent.mm.opensdk.modelpay.PayResp().apply { errCode = if (arg == "cancel") -2 else -1 }.toBundle(it)
                    it.putString("wx_token_key", "com.tencent.mm.openapi.token")
                }
            })
            "service" -> backend.state.messageData.customerService.add(backend.state.userByPhone(arg)!!.userid)
            "group" -> arg.split('=', limit = 2).let { (name, ids) ->
                val groups = com.tencent.imsdk.v2.V2TIMManager.getGroupManager()
                // Ids count up from the number of existing groups, so the first group is group1.
                val id = "group${groups.groupNames.size + 1}".also { groups.groupNames[it] = name; groups.groupMembers[it] = ids.split(',') }
                println("group $id: $name")
            }
            // A day passes: the server's clock and the phone's move on.
            "nextday" -> {
                // The server's clock keeps its earlier offsets and gains one more day.
                backend.state.clock = java.time.Clock.offset(backend.state.clock, java.time.Duration.ofDays(1))
                SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 86_400_000L)
            }
            "notify" -> arg.split('=', limit = 2).let { (title, text) -> backend.state.messageData.notify(unnamed.DeviceInfo.userId, title, text) }
            else -> error("unknown step $step")
        }
    }

    /** Lets the app's work finish, opens what it started, drops what it finished, then shoots. */
    private fun settle() {
        // The first run lets the step's work, and any screens it starts, finish before results are
        // handed over.
        run(2500)
        // A screen that finishes with a result hands it to the one below, if that one asked for it.
        for (done in stack.filter { it.get().isFinishing && shadowOf(it.get()).resultIntent != null }) {
            val below = stack.getOrNull(stack.indexOf(done) - 1)?.get() ?: continue
            // runCatching lets a result that the screen below never asked for pass without ending
            // the script.
            runCatching { shadowOf(below).receiveResult(intents[done.get()], shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
            // Lets the screen below handle the result before the finished screen is destroyed.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        // A finished screen is paused, stopped and destroyed, as Android does.
        stack.filter { it.get().isFinishing }.forEach { done ->
            if (!stopped.remove(done)) done.pause().stop()
            // Destroyed and then dropped from the stack, so the screen below it becomes the top.
            done.destroy()
            stack.remove(done)
        }
        // A screen shown again runs as long as after any other step before the shot.
        stack.lastOrNull()?.takeIf { stopped.remove(it) }?.restart()?.resume()?.also { run(2500) }
        // The toast's text is read from the shadow's field. Only toasts after the last count are
        // printed, and the count is then brought up to date.
        shadowOf(app).shownToasts.drop(toasts).forEach { println("toast: ${org.robolectric.util.ReflectionHelpers.getField<CharSequence>(shadowOf(it), "text")}") }
        toasts = shadowOf(app).shownToasts.size
        if (stack.isEmpty()) println("the app has closed") else screenshot(current())
    }

    /** Runs the app for [ms]: its clock moves on, so its delayed work and animations happen, and what it starts opens. */
    private fun run(ms: Long) {
        // Each round sleeps at least 50 ms, so run(2500) makes at most 50 rounds, each moving the
        // main looper's clock 50 ms.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // A screen that the app started during the round opens at once, so a later round runs
            // its work too.
            shadowOf(app).nextStartedActivity?.let { open(it) }
            // Real time lets the app's background threads, such as network calls, move on between
            // rounds.
            Thread.sleep(50)
        }
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        // At least 1 by 1, because a bitmap cannot have zero width or height before the first
        // layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // A popup window of this screen that shows is drawn over it, dimmed behind, where its gravity puts it.
        popup()?.takeIf { it.context.activity() == activity }?.rootView?.let { popup ->
            canvas.save()
            canvas.drawColor(0x66000000)
            // A bottom popup is placed against the bottom edge, and any other is centred. For
            // example, a 400-high popup on a 1560-high screen goes to y 1160 at the bottom or y
            // 580 when centred.
            val bottom = ((popup.layoutParams as? android.view.WindowManager.LayoutParams)?.gravity ?: 0) and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            canvas.translate((bitmap.width - popup.width) / 2f, (bitmap.height - popup.height) / if (bottom) 1f else 2f)
            popup.draw(canvas)
            // Undoes the popup's shift, so a dialog drawn next is placed from the screen's own
            // corner.
            canvas.restore()
        }
        // A dialog of this screen that shows is drawn over it, dimmed behind, where its gravity puts it.
        dialog()?.takeIf { it.context.activity() == activity }?.window?.let { window ->
            val dialog = window.decorView
            canvas.drawColor(0x66000000)
            // The window's own gravity decides whether the dialog sits at the bottom or in the
            // centre, with the same sums as for the popup.
            val bottom = window.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            canvas.translate((bitmap.width - dialog.width) / 2f, (bitmap.height - dialog.height) / if (bottom) 1f else 2f)
            dialog.draw(canvas)
        }
        // For example, the third picture of MainActivity is 03-MainActivity.png.
        val file = File(screens, "%02d-%s.png".format(++shot, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }

    /**
     * Unwraps ContextWrapper base contexts until an Activity is found, and returns null when the
     * chain has none.
     */
    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()
}
