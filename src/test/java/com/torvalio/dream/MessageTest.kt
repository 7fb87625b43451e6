/*
 * Runs the chat features under Robolectric against a backend started for each test: money bags,
 * transfers, the messages tab, search, system messages and reports. setUp gives every test the
 * same start: an emptied IM manager, a receiver known only to the backend, and a signed-in sender
 * holding 100 with pay password 123456. A send always takes one path. A chat screen is built, the
 * screen it starts for a result is built from that same intent, the pay panel's keypad is tapped,
 * and the finished screen's result is fed back to the chat. Users take turns on the one device
 * through signInToChat, so all of them share the backend's state within a test.
 */
package com.torvalio.dream

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.User
import com.app.libsview.tui_im.activity.Report1Activity
import com.app.libsview.tui_im.activity.ReportSubmit1Activity
import com.app.libsview.tui_im.activity.SystemMeassActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag.LuckyBagGroupActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag.LuckyBagRecordsActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.LuckyBagLayout
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.TransferMoneyLayout
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.search.SearchActivity
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.util.SkipTUIContact
import com.torvalio.dream.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import unnamed.DeviceInfo
import unnamed.PasswordEncoder
import java.math.BigDecimal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MessageTest {
    /**
     * A new backend is started in each setUp and stopped in tearDown, so each test reads and
     * changes its own backend instance.
     */
    private lateinit var backend: BackendServer
    private lateinit var sender: User
    private lateinit var receiver: User

    @Before
    fun setUp() {
        resetAppState()
        backend = startBackend()
        startServices()
        // The IM stand-in lives as long as the process; each test starts with it empty.
        V2TIMManager.getInstance().users.clear()
        V2TIMManager.getInstance().messages.clear()
        V2TIMManager.getGroupManager().groupMembers.clear()
        // The receiver exists only on the backend until a test signs it in with its phone; after
        // setUp only the sender is signed in.
        receiver = backend.state.addUser("13800000002", "secret2")
        sender = signInToChat("13800000001")
        // The money tests count on these values: a bag of 10 leaves 90.00, a transfer of 20 leaves
        // 80.00, and a bag of 200 is over the balance.
        sender.balance = BigDecimal("100")
        sender.payPassword = PasswordEncoder.encode("123456")
        // The device holds its own copy of the encoded pay password, set here to the same value
        // the backend user has.
        DeviceInfo.payPassword = sender.payPassword
    }

    @After
    fun tearDown() = backend.stop()

    /** Signs a user in on the device and in the chat, as LoginActivity does. */
    private fun signInToChat(phone: String): User {
        val user = signIn(backend, phone)
        // copy keeps every other field of the stored user info and switches only the id and name,
        // so each sign-in replaces the previous user on the device.
        DeviceInfo.userInfo = DeviceInfo.userInfo.copy(userid = user.userid, username = user.username)
        // The chat login uses the backend user's id and the device token left by the sign-in.
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, user.userid, DeviceInfo.token, null)
        // The IM profile's nickname is set to the backend username, so both sides carry the same
        // name.
        V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply { setNickname(user.username) }, null)
        waitUntil { true }
        return user
    }

    /**
     * Both helpers look the view up by id on this activity; an id missing from its layout gives
     * null, and the call on it fails at once.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Each call builds a new one-to-one chat through its whole start-up lifecycle, with the
     * partner's id and name as extras, then calls waitUntil once.
     */
    private fun openChat(with: User) = Robolectric.buildActivity(TUIC2CChatActivity::class.java,
        Intent().putExtra("chatId", with.userid).putExtra("chatName", with.username)).setup().get().also { waitUntil { true } }

    /** Opens the screen that [caller] started for a result. */
    private fun <T : Activity> startedForResult(caller: Activity, type: Class<T>): Pair<Intent, T> {
        // Peeking leaves the start queued for the next line to take; taking it removes it, so a
        // later call waits for a new start rather than seeing this one again.
        waitUntil { shadowOf(caller).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(caller).nextStartedActivityForResult.intent
        // Fails the test if the caller started some other screen.
        assertEquals(type.name, intent.component!!.className)
        // The screen is built from the very intent that started it, so it sees the chat's extras;
        // the intent is returned as well, for handBack to answer that request.
        return intent to Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Types a pay password on the keypad of the pay panel that is showing. */
    private fun enterPayPassword(password: String) {
        // Searches the latest dialog's whole view tree and takes the first GridView it meets as
        // the keypad.
        val grid = findView(ShadowDialog.getLatestDialog().window!!.decorView) { it is GridView } as GridView
        // Digits map to keypad positions: '1' to '9' give 0 to 8 by subtracting '1', and '0' gives
        // 10. So "123456" taps 0, 1, 2, 3, 4, 5, and position 9 is never tapped.
        password.forEach { grid.performItemClick(null, if (it == '0') 10 else it - '1', 0) }
    }

    /** Sends what a send screen hands back to the chat that opened it. */
    private fun handBack(chat: Activity, started: Intent, screen: Activity) {
        // The result is read only once the screen is finishing, so the code and intent passed on
        // are the ones it set before closing.
        waitUntil { screen.isFinishing }
        // Delivered as the answer to the request in started, the path a chat takes when a screen
        // it started returns.
        shadowOf(chat).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitUntil { true }
    }

    private fun <T : View> bubble(chat: Activity, type: Class<T>): T {
        val list = chat.findViewById<RecyclerView>(R.id.chat_message_list)
        // Measured with zero specs and laid out at 1080 by 1920, the list creates its row views;
        // without a layout pass it has no children for findView to reach.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // If no bubble of the type is laid out, findView returns null and the cast fails, stopping
        // the test there.
        @Suppress("UNCHECKED_CAST")
        return findView(list) { type.isInstance(it) } as T
    }

    /**
     * Depth-first and pre-order: the root is checked first, then each child's subtree in turn, and
     * the first match found is returned.
     */
    private fun findView(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun sendLuckyBag(amount: String, password: String = "123456"): Activity {
        // Cleared so that lastToast only sees a toast raised by this send.
        ShadowToast.reset()
        val chat = openChat(receiver)
        chat.click(R.id.chat_lucky_bag)
        // The bag screen must be what the chat started for a result; the request is kept for
        // handBack.
        val (started, luckyBag) = startedForResult(chat, com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag.LuckyBagActivity::class.java)
        luckyBag.type(R.id.et_money, amount)
        luckyBag.click(R.id.tv_sendmess)
        enterPayPassword(password)
        // Either ending is accepted here. A toast means the send was refused and the screen stays
        // open; finishing means it went through.
        waitUntil { lastToast() != null || luckyBag.isFinishing }
        // Only an accepted send has a result to return to the chat.
        if (luckyBag.isFinishing) handBack(chat, started, luckyBag)
        // Returned so a caller can check whether the screen stayed open.
        return luckyBag
    }

    @Test
    fun luckyBagIsPaidFromTheBalanceAndOpenedOnceByTheReceiver() {
        sendLuckyBag("10")
        // BigDecimal equality includes the scale, so the balance must come back with two decimals:
        // 100 less 10 is expected as 90.00, not 90.
        assertEquals(BigDecimal("90.00"), sender.balance)

        // The device switches to the receiver, who then opens the same conversation from its side.
        signInToChat(receiver.phone)
        val chat = openChat(sender)
        bubble(chat, LuckyBagLayout::class.java).findViewById<View>(R.id.ll_bj).performClick()
        // Waits for the dialog that still offers to open the bag.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.icon_luckybagtud) != null }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Cleared so the check below sees only the screen started by opening the bag.
        app.clearNextStartedActivities()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_luckybagtud).performClick()
        // Polls until any amount reaches the receiver, then checks it is the whole 10.00.
        waitUntil { receiver.balance.signum() > 0 }
        assertEquals(BigDecimal("10.00"), receiver.balance)
        waitUntil { app.peekNextStartedActivity() != null }
        assertTrue(app.nextStartedActivity.component!!.className.endsWith("GetLuckyBagActivity"))

        // A second tap shows the bag as opened, and nothing more is paid.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        bubble(chat, LuckyBagLayout::class.java).findViewById<View>(R.id.ll_bj).performClick()
        // This time the dialog shows the details view instead of the open icon.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ll_details) != null }
        assertEquals(BigDecimal("10.00"), receiver.balance)

        // The records screen totals what was received: one bag, shown as +10.00.
        val records = Robolectric.buildActivity(LuckyBagRecordsActivity::class.java).setup().get()
        waitUntil { records.findText("共收到1个金额福袋") != null }
        assertNotNull(records.findText("+10.00"))
    }

    @Test
    fun groupLuckyBagIsSharedOutAmongTheOtherMembers() {
        // The group is filled directly on the IM group manager, with the sender and two other
        // members.
        val third = backend.state.addUser("13800000003", "secret3")
        V2TIMManager.getGroupManager().groupNames["group1"] = "福袋群"
        V2TIMManager.getGroupManager().groupMembers["group1"] = listOf(sender.userid, receiver.userid, third.userid)
        val chat = Robolectric.buildActivity(TUIGroupChatActivity::class.java,
            Intent().putExtra("chatId", "group1").putExtra("chatName", "福袋群")).setup().get()
        chat.click(R.id.chat_lucky_bag)
        val (started, luckyBag) = startedForResult(chat, LuckyBagGroupActivity::class.java)
        // Two shares out of a total of 10.
        luckyBag.type(R.id.et_num, "2")
        luckyBag.type(R.id.et_money, "10")
        luckyBag.click(R.id.tv_sendmess)
        enterPayPassword("123456")
        handBack(chat, started, luckyBag)
        // The whole 10 leaves the sender's balance at once, before anyone opens the bag.
        assertEquals(BigDecimal("90.00"), sender.balance)

        // Each member in turn signs in, opens the group chat and opens the bag from its bubble.
        for (member in listOf(receiver, third)) {
            signInToChat(member.phone)
            val memberChat = Robolectric.buildActivity(TUIGroupChatActivity::class.java, Intent().putExtra("chatId", "group1")).setup().get()
            waitUntil { true }
            bubble(memberChat, LuckyBagLayout::class.java).findViewById<View>(R.id.ll_bj).performClick()
            waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.icon_luckybagtud) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_luckybagtud).performClick()
            waitUntil { member.balance.signum() > 0 }
        }
        // How the 10 is split is not checked, only that the two shares add up to it.
        assertEquals(BigDecimal("10.00"), receiver.balance + third.balance)
        // single() also fails if more than one bag was stored.
        assertEquals(2, backend.state.messageData.bags.values.single().shares.size)
    }

    @Test
    fun luckyBagOverTheBalanceOrWithAWrongPayPasswordIsRefused() {
        // The first send is over the balance of 100.
        val tooMuch = sendLuckyBag("200")
        assertEquals("余额不足", lastToast())
        assertFalse(tooMuch.isFinishing)
        // The clock moves on between the two sends.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // The second send has an affordable amount but the wrong password.
        val wrong = sendLuckyBag("10", "654321")
        assertEquals("支付密码错误", lastToast())
        assertFalse(wrong.isFinishing)
        // Still equal to the value set in setUp, 100 with scale 0, after both refused sends.
        assertEquals(BigDecimal("100"), sender.balance)
    }

    @Test
    fun transferIsClaimedOnceByTheReceiver() {
        val chat = openChat(receiver)
        chat.click(R.id.chat_transfer)
        // The transfer screen must be what the chat started for a result.
        val (started, transfer) = startedForResult(chat, com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag.TransferMoneyActivity::class.java)
        transfer.type(R.id.et_money, "20")
        transfer.click(R.id.bt_submit)
        enterPayPassword("123456")
        handBack(chat, started, transfer)
        // 100 less 20, with two decimals.
        assertEquals(BigDecimal("80.00"), sender.balance)

        signInToChat(receiver.phone)
        val receiverChat = openChat(sender)
        val transferBubble = bubble(receiverChat, TransferMoneyLayout::class.java).findViewById<View>(R.id.ll_bj)
        // The bubble opens the claim screen once it has checked the transfer with the server.
        waitUntil { transferBubble.performClick() && shadowOf(receiverChat).peekNextStartedActivityForResult() != null }
        val (_, claim) = startedForResult(receiverChat, com.tencent.qcloud.tuikit.tuichat.classicui.page.luckybag.GetTransferMoneyActivity::class.java)
        claim.click(R.id.tv_OK)
        waitUntil { lastToast() == "领取成功" }
        assertEquals(BigDecimal("20.00"), receiver.balance)
        // The claim screen's result carries isGet "OK" back to the chat.
        assertEquals("OK", shadowOf(claim).resultIntent.getStringExtra("isGet"))

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // A second claim of the same transfer is refused and pays nothing more.
        claim.click(R.id.tv_OK)
        waitUntil { lastToast() == "领取失败" }
        assertEquals(BigDecimal("20.00"), receiver.balance)

        // The sender's chat shows the claim's notice as a tip.
        signInToChat(sender.phone)
        val senderChat = openChat(receiver)
        waitUntil { senderChat.findText("转账已被领取") != null }
    }

    private fun say(to: User, text: String) {
        // Sends text from whoever is signed in on the device to the given user, then waits until
        // the chat shows it.
        val chat = openChat(to)
        chat.type(R.id.chat_input, text)
        chat.click(R.id.chat_send)
        waitUntil { chat.findText(text) != null }
    }

    @Test
    fun messagesTabListsTheConversationsUnderTheSystemMessagesAndItsEntries() {
        // Signing in the receiver first and the sender last leaves the sender on the device, with
        // the receiver already known to the chat.
        signInToChat(receiver.phone)
        signInToChat(sender.phone)
        say(receiver, "你好")
        // A system notice for the sender, which the tab shows above the conversations.
        backend.state.messageData.notify(sender.userid, "活动通知", "新活动上线")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.click(R.id.rb_msg)
        waitUntil { main.findText("活动通知") != null }
        // The unread notice keeps the red dot shown.
        assertTrue(main.findViewById<View>(R.id.oval_red).isShown)
        assertNotNull(main.findText("你好"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Cleared so the next check sees only the screen started by tapping the conversation row.
        app.clearNextStartedActivities()
        (main.findText(receiver.username)!!.parent as View).performClick()
        // The row, the parent of the name text, opens the chat with that user's name.
        assertEquals(receiver.username, app.nextStartedActivity.getStringExtra("chatName"))
        main.click(R.id.conversation_system)
        assertEquals(SystemMeassActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findText("搜索聊天")!!.performClick()
        // The search entry starts the search screen with type 2, the type the message search below
        // uses.
        assertEquals(2, shadowOf(main).nextStartedActivity.getIntExtra("search_type", 0))
        main.findText("通讯录")!!.performClick()
        assertEquals(SkipTUIContact::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Searches in a search screen of [type] and lays out its rows. */
    private fun search(type: Int, key: String, rows: Int): RecyclerView {
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent().putExtra("search_type", type)).setup().get()
        search.type(R.id.et_search, key)
        search.click(R.id.tv_verify)
        val list = search.findViewById<RecyclerView>(R.id.rv_search)
        // Waits for exactly the expected number of rows, then lays the list out so they exist as
        // views for findText.
        waitUntil { list.adapter!!.itemCount == rows }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun searchFindsAFriendAndTheMessagesOfEachConversation() {
        val third = backend.state.addUser("13800000003", "secret3")
        signInToChat(receiver.phone)
        say(sender, "你好")
        signInToChat(third.phone)
        say(sender, "你好呀")
        // Signing the sender back in last makes its conversations the ones searched.
        signInToChat(sender.phone)

        // Type 1 searches friends by name and must give exactly one row.
        assertNotNull(search(1, receiver.username, 1).findText(receiver.username))
        // A row for each conversation, each with its own message's sender.
        val messages = search(2, "你好", 2)
        assertNotNull(messages.findText(receiver.username))
        assertNotNull(messages.findText(third.username))
    }

    @Test
    fun systemMessagesAreMarkedRead() {
        // notify returns the stored notices, whose read flags are checked at the end.
        val first = backend.state.messageData.notify(sender.userid, "发货通知", "您的订单号2024010112345已发货")
        val second = backend.state.messageData.notify(sender.userid, "活动通知", "新活动上线")
        val list = Robolectric.buildActivity(SystemMeassActivity::class.java).setup().get()
        waitUntil { list.findText("活动通知") != null }
        // The clean button is what marks every notice read.
        list.click(R.id.img_clean)
        waitUntil { lastToast() == "全部标为已读" }
        assertTrue(first.read && second.read)
    }

    @Test
    fun reportNeedsAReasonAndIsSubmittedWithItsLabel() {
        // The report screen gets its serial as an extra.
        val labels = Robolectric.buildActivity(Report1Activity::class.java, Intent().putExtra("serial", "S1")).setup().get()
        waitUntil { labels.findText("色情低俗") != null }
        // Confirming the labels without choosing one starts the submit screen with item_Id 11.
        labels.click(R.id.tv_Ok)
        val started = shadowOf(labels).nextStartedActivity
        assertEquals("11", started.getStringExtra("item_Id"))
        val submit = Robolectric.buildActivity(ReportSubmit1Activity::class.java, started).setup().get()
        // Submitting with no text entered is refused with a toast, and no report is stored.
        submit.click(R.id.bt_submit)
        waitUntil { true }
        assertEquals("请留下您宝贵的建议", lastToast())
        assertTrue(backend.state.messageData.reports.isEmpty())
    }
}
