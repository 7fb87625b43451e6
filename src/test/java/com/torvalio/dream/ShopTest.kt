/*
 * Robolectric tests that drive the app's shop, lottery and my-items screens against an in-process
 * BackendServer, then check the backend's stock, orders, packets and wallet. setUp clears app
 * state, starts the backend and services, and signs in a user whose pay password is "111111". Each
 * test builds its first screen with Robolectric and follows the intents that screen starts through
 * startedController. settle runs after every step that sends requests, so answers are handled
 * before the next click. buyFromTheBalance and drawOnce are shared flows; drawOnce also leaves its
 * order screen in the lastOrder field.
 */
package com.torvalio.dream

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.fragment.app.DialogFragment
import backend.Address
import backend.BackendServer
import backend.Packet
import backend.User
import backend.fail
import com.app.app_shop_lottery.activity.ExchangeDetailsActivity
import com.app.app_shop_lottery.activity.ExchangeLotDetailsActivity
import com.app.app_shop_lottery.activity.ShopLotteryActivity
import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.google.gson.Gson
import com.torvalio.dream.main.MainActivity
import com.torvalio.dream.main.fragment.ExchangeSettlementOrderActivity
import com.torvalio.dream.main.fragment.ShopLotteryOrderActivity
import com.torvalio.dream.mine.stuff.MyStuffConfirmActivity
import com.torvalio.dream.mine.stuff.MyStuffListActivity
import com.torvalio.dream.mine.stuff.MyStuffOrderActivity
import com.torvalio.dream.mine.ticket.MyTicketListActivity
import com.torvalio.dream.order.OrderListActivity
import java.math.BigDecimal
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import unnamed.AppInitializer
import unnamed.DeviceInfo
import org.robolectric.android.controller.ActivityController
import unnamed.PasswordEncoder
import unnamed.WinningDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    /**
     * Created anew in each setUp, so it is only valid after setUp has run; tearDown stops it.
     */
    private lateinit var backend: BackendServer
    private lateinit var user: User
    /**
     * Both are getters rather than stored values, so shop always reads the state of the current
     * test's backend.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val shop get() = backend.state.shop

    @Before
    fun setUp() {
        resetAppState()
        // The backend must be up before signIn, which is given it as an argument.
        backend = startBackend()
        startServices()
        // The encoded password is stored on the backend user and in DeviceInfo alike, so both hold
        // the same value for the digits that enterPayPassword types.
        user = signIn(backend).apply { payPassword = PasswordEncoder.encode("111111") }
        DeviceInfo.updatePayPass(user.payPassword)
    }

    /** Lets the last answers reach their screens, so none arrives in the next test. */
    @After
    fun tearDown() {
        settle()
        backend.stop()
    }

    /** Until every request of the app has been answered and its answer handled, and no answer asked for more. */
    private fun settle() {
        val dispatcher = AppInitializer.getInstance().okHttpClient.dispatcher
        // Each pass notes the backend's call count, then waits for OkHttp to have nothing running
        // or queued. The 50 ms sleep gives handlers time to react to an answer.
        do {
            val calls = backend.calls.size
            waitUntil { dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 }
            Thread.sleep(50)
        } while (calls != backend.calls.size || dispatcher.runningCallsCount() > 0)
    }

    /** The main screen, which registers the shop module's bridge to the app. */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /** The screen the app started last, as Android would start it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> startedController(): ActivityController<T> {
        // nextStartedActivity takes the intent off the shadow's queue, so each call consumes the
        // next started screen; an empty queue fails the test.
        val intent = shadowOf(app).nextStartedActivity ?: error("no screen started")
        // The class comes from the intent's component, and the cast to T is unchecked. A wrong T
        // shows up only where the caller uses the result.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().also { settle() }
    }

    private fun <T : Activity> started(): T = startedController<T>().get()

    /**
     * Throws if the screen has no view with that id.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Measuring with zero specs and laying out at 1080×1920 makes the RecyclerView create its row
     * views, so findText can reach them; the screen must have R.id.recycler_view.
     */
    private fun Activity.layOut() = findViewById<View>(R.id.recycler_view).run { measure(0, 0); layout(0, 0, 1080, 1920) }

    /** Clicks the list row that shows [text]. */
    private fun Activity.clickRow(text: String) {
        layOut()
        // findText fails here if no laid-out row shows the text.
        var row: View = findText(text)!!
        // The row is the direct child of the RecyclerView, so this climbs from the text view to
        // the view that holds the row's click listener.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
    }

    /**
     * A JSON round trip turns the backend's goods info into the app's bean, in the shape the app
     * reads from its extras.
     */
    private fun goods(id: String): ShopGoodsListBean =
        Gson().fromJson(Gson().toJson(shop.goods(id).info(0, 0L)), ShopGoodsListBean::class.java)

    /**
     * The address is added on the backend for the signed-in user, and its fields are set on the
     * returned object.
     */
    private fun address(): Address = backend.state.addresses.add(user).apply {
        username = "张三"; phone = "13900000000"; areaName = "北京市北京市东城区"; areaDetaile = "一号院"; areaStatus = "1"
    }

    private fun enterPayPassword(password: String) {
        val keys = ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.MyPwdInput_list)
        // Keypad positions 0 to 8 hold digits 1 to 9, and position 10 holds 0. So '3' clicks
        // position '3' − '1' = 2, and '0' clicks position 10.
        password.forEach { keys.performItemClick(null, if (it == '0') 10 else it - '1', 0) }
    }

    /** On the postage-ticket screen that [screen] opened, picks the first ticket and hands the pick back. */
    private fun pickTicket(screen: Activity) {
        // The picker is the screen that [screen] started last, so this must run right after the
        // click that opens it.
        val picker = started<MyTicketListActivity>()
        picker.clickRow("包邮券")
        picker.click(R.id.tv_apply_shipment)
        // The request [screen] made, taken from its shadow.
        val asked = shadowOf(screen).nextStartedActivityForResult
        // Hands the picker's result code and intent back to [screen], as Android would on
        // returning from the picker.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()
    }

    /** The goods' page; [jumpType] 2 is the shop tab's, whose start shows what was bought. */
    private fun lotDetails(id: String, jumpType: Int = 1): ExchangeLotDetailsActivity = Robolectric.buildActivity(
        ExchangeLotDetailsActivity::class.java,
        Intent(app, ExchangeLotDetailsActivity::class.java).putExtra("mode", 1).putExtra("shopGoodsListBean", goods(id)).putExtra("JumpType", jumpType)
    ).setup().get().also { settle() }

    @Test
    fun goldExchangeFromTheShopTabLowersTheGold() {
        user.gold = BigDecimal(150)
        address()
        val home = main()
        home.click(R.id.rb_video)
        home.click(R.id.rl_dh)
        val list = home.findViewById<View>(R.id.rv_bottom_goods)
        // The goods list loads over the network, so the row may appear only some time after the
        // tab opens.
        waitUntil { list.findText("保温杯") != null }
        var row: View = list.findText("保温杯")!!
        // Climbs to the ll_layout ancestor because that view, not the text, takes the click.
        while (row.id != R.id.ll_layout) row = row.parent as View
        row.performClick()

        val details = started<ExchangeDetailsActivity>()
        details.click(R.id.tv_now_buy)
        details.click(R.id.tv_confirm)
        val order = started<ExchangeSettlementOrderActivity>()
        order.click(R.id.cb_agreement)
        order.click(R.id.tv_pay)
        // With 150 gold, 50 left means 100 were charged for goods 201. The test waits for the
        // backend first, because the payment goes out as a request.
        waitUntil { user.gold.toInt() == 50 }
        settle()
        // One exchange should leave 4 in stock, and a single packet named 保温杯.
        assertEquals(4, shop.goods("201").stock)
        assertEquals(listOf("保温杯"), shop.packetsOf(user).map { it.name })
        assertTrue(order.isFinishing)
    }

    @Test
    fun exchangeNeedsEnoughGold() {
        user.gold = BigDecimal(20)
        // Only main() is used here, to set the app up; its screen is not used again.
        main()
        val details = Robolectric.buildActivity(
            ExchangeDetailsActivity::class.java,
            Intent(app, ExchangeDetailsActivity::class.java).putExtra("mode", 2).putExtra("shopGoodsListBean", goods("202"))
        ).setup().get()
        // setup() on this builder does not settle, so the goods page's own requests are answered
        // here before the click.
        settle()
        details.click(R.id.tv_now_buy)
        // With 20 gold, tapping buy only shows the shortage message, and the gold stays at 20.
        assertNotNull(details.findText("金币数量不足"))
        assertEquals(20, user.gold.toInt())
    }

    /** Buys goods 101 from the balance with the pay password, from the shop tab of the main screen. */
    private fun buyFromTheBalance(): ActivityController<MainActivity> {
        user.balance = BigDecimal("150.0")
        address()
        // Kept as a controller so the tests can later run its lifecycle. Tapping rb_video opens
        // the shop tab, which matches jumpType 2 below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { it.get().click(R.id.rb_video); settle() }
        lotDetails("101", jumpType = 2).click(R.id.tv_now_buy)
        val order = started<ExchangeSettlementOrderActivity>()
        // The order screen must have its balance answer before pay is tapped, so the test waits
        // for that call and settles.
        waitUntil { "/myAsset/accountBalance" in backend.calls }
        settle()
        order.click(R.id.cb_agreement)
        order.click(R.id.tv_pay)
        enterPayPassword("111111")
        // 150 − 51 = 99 is the price taken from the balance for goods 101.
        waitUntil { user.balance.toDouble() == 51.0 }
        settle()
        return main
    }

    @Test
    fun purchaseFromTheBalanceAsksThePayPassword() {
        val main = buyFromTheBalance()
        // Back on the main screen, the 恭喜获得 dialog is wide enough for its picture and its buttons.
        main.pause().stop().restart().resume()
        // Idling the main looper after the screen comes back lets the queued dialog show.
        shadowOf(Looper.getMainLooper()).idle()
        val won = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(won.findViewById<View>(R.id.mview_pager1).width > RuntimeEnvironment.getApplication().resources.displayMetrics.widthPixels / 2)
        assertEquals(4, shop.goods("101").stock)
        // The backend holds a single order, and its type is "3".
        assertEquals("3", shop.orders.values.single().type)
    }

    @Test
    fun turningTheScreenWhileThePurchaseShowsKeepsTheMainScreen() {
        val main = buyFromTheBalance()
        main.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Collects fragments at every depth, since the dialog may sit inside a child fragment
        // manager.
        fun all(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        // A lambda rather than a value, so it reads main.get() again after recreate, when the
        // activity is a new one.
        val won = { all(main.get().supportFragmentManager.fragments).filterIsInstance<WinningDialog>() }
        assertEquals(1, won().size)
        // recreate rebuilds the activity as a configuration change would. The dialog must not come
        // back, and the new main screen must still take the tab click.
        main.recreate()
        settle()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(won().isEmpty())
        main.get().click(R.id.rb_video)
    }

    @Test
    fun purchaseTakesTheVouchersAndAPostageTicketOffThePrice() {
        user.balance = BigDecimal("150.0")
        backend.wallet.moveVoucher(user, BigDecimal("10"), "活动赠送")
        // The ticket is given before any screen opens, so the ticket picker lists it.
        val ticket = backend.wallet.giveTicket(user, "包邮券", 8, 7)
        address()
        main()
        lotDetails("102").click(R.id.tv_now_buy)
        val order = started<ExchangeSettlementOrderActivity>()
        // Waits until the order screen shows (总计10元), matching the 10 yuan of vouchers given
        // above, before any click.
        waitUntil { order.findText("(总计10元)") != null }
        order.click(R.id.cl_youquan)
        pickTicket(order)
        order.click(R.id.cb_voucher)
        order.click(R.id.cb_agreement)
        order.click(R.id.tv_pay)
        enterPayPassword("111111")
        // 59 yuan and 8 of postage, less the ticket's postage and 10 yuan of vouchers.
        waitUntil { user.balance.toDouble() == 101.0 }
        settle()
        // All vouchers are spent, the newest voucher record is the shop deduction, and the
        // ticket's status becomes 2.
        assertEquals(0, backend.wallet.purse(user).voucher.signum())
        assertEquals("商城抵扣", backend.wallet.purse(user).vouchers.first()["pathwayName"])
        assertEquals(2, ticket["status"])
    }

    @Test
    fun purchaseOfGoodsToShipNeedsAnAddress() {
        // No address() call here, so paying must stop at the address prompt and create no order.
        user.balance = BigDecimal("150.0")
        main()
        lotDetails("102").click(R.id.tv_now_buy)
        val order = started<ExchangeSettlementOrderActivity>()
        order.click(R.id.cb_agreement)
        order.click(R.id.tv_pay)
        waitUntil { lastToast() == "请选择收货地址" }
        assertTrue(shop.orders.isEmpty())
    }

    @Test
    fun purchaseOfGoodsNotToShipBeforeTheChargeIsKnownDoesNothing() {
        user.balance = BigDecimal("150.0")
        main()
        // Every toPay request now fails, so the order screen never learns the charge.
        backend.route("/convertMall/toPay") { fail("系统繁忙") }
        // Adding the pair to the info map overrides goodsType with "2" before the JSON round trip.
        val virtual = Gson().fromJson(Gson().toJson(shop.goods("101").info(0, 0L) + ("goodsType" to "2")), ShopGoodsListBean::class.java)
        val order = Robolectric.buildActivity(
            ExchangeSettlementOrderActivity::class.java,
            Intent(app, ExchangeSettlementOrderActivity::class.java).putExtra("mode", "1").putExtra("shopGoodsListBean", virtual)
        ).setup().get()
        // Waits for the failing toPay call and its handling, so pay is tapped only after the
        // failure.
        waitUntil { "/convertMall/toPay" in backend.calls }
        settle()
        order.click(R.id.cb_agreement)
        order.click(R.id.tv_pay)
        // No dialog at all means the pay-password panel never opened.
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(shop.orders.isEmpty())
    }

    /**
     * Set by drawOnce and read by its callers, because drawOnce returns only the lottery screen's
     * controller.
     */
    private lateinit var lastOrder: ShopLotteryOrderActivity

    /** From the paid mall's details, one draw paid from the balance of 100 and 5 yuan of vouchers with [payPassword]. */
    private fun drawOnce(payPassword: String): ActivityController<ShopLotteryActivity> {
        user.balance = BigDecimal("100.0")
        backend.wallet.moveVoucher(user, BigDecimal("5"), "活动赠送")
        main()
        // tv_lot_chou opens the lottery screen, and btn_chou then opens the order screen.
        lotDetails("101").click(R.id.tv_lot_chou)
        val lottery = startedController<ShopLotteryActivity>()
        lottery.get().click(R.id.btn_chou)
        lastOrder = started()
        // The voucher box and pay are tapped only after the balance answer has been handled.
        waitUntil { "/myAsset/accountBalance" in backend.calls }
        settle()
        lastOrder.click(R.id.cb_voucher)
        lastOrder.click(R.id.cb_agreement)
        lastOrder.click(R.id.tv_pay)
        enterPayPassword(payPassword)
        return lottery
    }

    @Test
    fun drawInThePaidMallThenClaimThePrizes() {
        val lotteryScreen = drawOnce("111111")
        val lottery = lotteryScreen.get()
        waitUntil { lastOrder.isFinishing }
        // With the vouchers used, the draw takes 100 − 95.1 = 4.9 from the balance.
        assertEquals(95.1, user.balance.toDouble(), 0.001)
        assertEquals(0, backend.wallet.purse(user).voucher.signum())

        // Bringing the lottery screen back to the front lets its results dialog show.
        lotteryScreen.pause().stop().restart().start().resume()
        // Re-read on every call, because the dialog fragment appears only after later answers.
        val results = { (lottery.supportFragmentManager.findFragmentByTag("GainShopSuccDialog") as DialogFragment?)?.dialog }
        waitUntil { results() != null }
        // Closing the results dialog comes before claiming the prizes.
        results()!!.findViewById<View>(R.id.tv_OK).performClick()
        settle()
        // Claiming moves the prize into the user's packets and leaves the stash empty.
        lottery.click(R.id.btn_lingqu)
        lottery.click(R.id.tv_confirm)
        waitUntil { lottery.isFinishing }
        assertEquals(1, shop.packetsOf(user).size)
        assertTrue(shop.stash.isEmpty())
    }

    @Test
    fun turningTheScreenWhileTheDrawsResultsShowKeepsTheLotteryScreen() {
        val lotteryScreen = drawOnce("111111")
        waitUntil { lastOrder.isFinishing }
        lotteryScreen.pause().stop().restart().start().resume()
        waitUntil { lotteryScreen.get().supportFragmentManager.findFragmentByTag("GainShopSuccDialog") != null }
        // recreate keeps the controller but gives a new activity, and the results dialog must not
        // be restored in it.
        val lottery = lotteryScreen.recreate().get()
        settle()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(lottery.supportFragmentManager.findFragmentByTag("GainShopSuccDialog"))
        lottery.click(R.id.btn_lingqu)
        lottery.click(R.id.tv_confirm)
        waitUntil { lottery.isFinishing }
        assertEquals(1, shop.packetsOf(user).size)
    }

    @Test
    fun wrongPayPasswordBuysNothing() {
        // With "222222" the draw must leave the balance at 100, the vouchers at 5 and no draw
        // results.
        drawOnce("222222")
        waitUntil { lastOrder.findText("支付密码错误，请重试") != null }
        assertEquals(100.0, user.balance.toDouble(), 0.001)
        assertEquals(5, backend.wallet.purse(user).voucher.toInt())
        assertTrue(shop.drawResults.isEmpty())
    }

    @Test
    fun drawWithoutTheBalanceAsksToTryAgain() {
        user.balance = BigDecimal("100.0")
        main()
        // Only the balance query fails. The pay tap then shows a retry toast and no draw is made.
        backend.route("/myAsset/accountBalance") { fail("系统繁忙") }
        lotDetails("101").click(R.id.tv_lot_chou)
        startedController<ShopLotteryActivity>().get().click(R.id.btn_chou)
        val order = started<ShopLotteryOrderActivity>()
        order.click(R.id.cb_agreement)
        order.click(R.id.tv_pay)
        waitUntil { lastToast() == "余额获取失败，请稍后重试！" }
        assertTrue(shop.drawResults.isEmpty())
    }

    private fun myItems(count: Int): MyStuffListActivity {
        // Puts count packets, named 保温杯0, 保温杯1 and so on, straight into the backend, so the list
        // screen loads them.
        repeat(count) { shop.packetsOf(user).add(Packet(shop.nextId(), "201", "保温杯$it", "100", "", "2", "金币兑换")) }
        main()
        return Robolectric.buildActivity(MyStuffListActivity::class.java).setup().get().also { screen ->
            waitUntil { screen.layOut(); screen.findText("保温杯0") != null }
        }
    }

    @Test
    fun threeItemsShipFreeFromMyItems() {
        address()
        val items = myItems(3)
        (0 until 3).forEach { items.clickRow("保温杯$it") }
        items.click(R.id.tv_apply_shipment)
        val confirm = started<MyStuffConfirmActivity>()
        waitUntil { confirm.findViewById<android.widget.TextView>(R.id.tv_freight).text == "包邮" }
        confirm.click(R.id.ll_bottom)
        waitUntil { confirm.isFinishing }
        assertTrue(shop.packetsOf(user).isEmpty())
        assertEquals("shipping", shop.orders.values.single().status)
    }

    @Test
    fun aPostageTicketShipsOneItemFree() {
        address()
        val ticket = backend.wallet.giveTicket(user, "包邮券", 8, 7)
        val items = myItems(1)
        items.clickRow("保温杯0")
        items.click(R.id.tv_apply_shipment)
        val confirm = started<MyStuffConfirmActivity>()
        // Opens the ticket picker from the confirm screen; one ticket should ship the single item
        // free and take the ticket's status to 2.
        confirm.click(R.id.rl_yq)
        pickTicket(confirm)
        confirm.click(R.id.ll_bottom)
        waitUntil { confirm.isFinishing }
        assertTrue(shop.packetsOf(user).isEmpty())
        assertEquals(2, ticket["status"])
    }

    @Test
    fun paidShippingBeforeTheBalanceLoadsIsRefused() {
        user.balance = BigDecimal("100.0")
        address()
        val items = myItems(1)
        // The gold request fails before any row is clicked, so the paid order screen has no
        // balance. Pay then gives 余额不足 despite the 100 set above.
        backend.route("/convertMall/gold") { fail("系统繁忙") }
        items.clickRow("保温杯0")
        items.click(R.id.tv_apply_shipment)
        started<MyStuffConfirmActivity>().click(R.id.ll_bottom)
        val order = started<MyStuffOrderActivity>()
        order.click(R.id.cb_agreement)
        order.click(R.id.tv_pay)
        waitUntil { lastToast() == "余额不足" }
        assertTrue(shop.orders.isEmpty())
    }

    @Test
    fun selfPickUpTakesTheItemOutOfMyItems() {
        val items = myItems(1)
        // Tapping 自提 and confirming removes the row, leaves one order in status picked, and opens
        // the order list.
        items.findText("自提")!!.performClick()
        items.click(R.id.btn_ok)
        waitUntil { items.layOut(); items.findText("保温杯0") == null }
        assertEquals("picked", shop.orders.values.single().status)
        assertEquals(OrderListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun atMostThreeItemsShipAtOnce() {
        val items = myItems(4)
        (0 until 4).forEach {
            // Moves the clock a second before each click, so the four clicks are spaced in time as
            // a user's would be.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            items.clickRow("保温杯$it")
        }
        // Selecting the fourth item is refused with the three-item limit toast.
        waitUntil { lastToast() == "一次最多可选择3件" }
    }
}
