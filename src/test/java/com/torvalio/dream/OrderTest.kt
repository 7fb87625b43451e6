/*
 * Drives the order screens through Robolectric against an in-process backend server, checking what
 * the screens show and what the server's state holds afterwards. Each test starts from a reset app
 * state, a running backend and a signed-in buyer, seeds orders straight into the backend's state,
 * opens activities with the intents a tap would build, and then acts through views, popups and
 * dialogs. Helpers lay views out at a fixed 1080-pixel width so RecyclerViews bind their rows, and
 * follow launched screens by taking the shadow's next started intent. Some tests swap a backend
 * route for a wrapper that holds, drops or filters calls to act out slow and failing networks.
 */
package com.torvalio.dream

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Order
import backend.User
import com.google.gson.Gson
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.torvalio.dream.data.Orders
import com.torvalio.dream.order.ExpressDeliveryActivity
import com.torvalio.dream.order.OrderDetailsActivity
import com.torvalio.dream.order.OrderListActivity
import com.torvalio.dream.order.OrderListFragment
import com.torvalio.dream.order.ProductEvaluateActivity
import com.torvalio.dream.order.after_sales.AfterSalesTypeActivity
import com.torvalio.dream.order.after_sales.ExchangeGoodsActivity
import com.torvalio.dream.order.after_sales.OnlyRefundActivity
import com.torvalio.dream.order.after_sales.ReturnGoodsActivity
import com.torvalio.dream.order.material_flow.ViewLogisticsActivity
import java.io.File
import java.math.BigDecimal
import java.time.Duration
import java.util.concurrent.CountDownLatch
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
import com.torvalio.dream.main.MainActivity
import unnamed.DeviceInfo
import unnamed.PasswordEncoder

@RunWith(RobolectricTestRunner::class)
class OrderTest {
    /**
     * Created fresh for every test and stopped after it; seeded orders, users, evaluations and
     * after-sales requests are all read back from its state.
     */
    private lateinit var backend: BackendServer
    /**
     * The signed-in account: orders made by order() belong to it, and tests change its balance and
     * pay password directly on this object.
     */
    private lateinit var buyer: User
    /**
     * A getter, so each use reads the application Robolectric holds at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // signIn needs the running backend, so the backend has to be started before it.
        resetAppState()
        backend = startBackend()
        startServices()
        buyer = signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The title is what row() matches on, and the status is an int code; the returned Order is
     * live server state, so tests read and change its fields after the screens have loaded it.
     */
    private fun order(title: String, price: String, status: Int) = backend.state.orders.add(buyer, title, price, status)

    /**
     * setClass points the intent at cls even when it came from another activity's start request,
     * and setup() takes the activity through create, start and resume so its views are ready to
     * click.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /**
     * The "kind_type" extra picks the tab shown first; tests pass the same index to row() and
     * waitForRow().
     */
    private fun list(tab: Int) = open(OrderListActivity::class.java, Intent().putExtra("kind_type", tab))

    /** The details screen of [order] as a tap on its row opens it. */
    private fun details(order: Order) = open(OrderDetailsActivity::class.java,
        Intent().putExtra("itemData", Gson().fromJson(Gson().toJson(order.json()), Orders::class.java)))

    /** Opens what [from] started last, as Android would. */
    private fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        // This consumes the most recent start request of that activity, so each launch can be
        // followed only once.
        val intent = shadowOf(from).nextStartedActivity
        // Comparing class names makes the test fail at this point if the tap opened some other
        // screen.
        assertEquals(cls.name, intent.component?.className)
        return open(cls, intent)
    }

    private fun layOut(view: View): View = view.apply {
        // Width is exact and height at most 2400, so a list measures to its content up to that
        // limit and is then laid out at the measured height; rows past that height are not bound
        // and cannot be found.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Lays out the most recently shown popup's content so its children have bounds before they are
     * searched or clicked.
     */
    private fun popup(): View = layOut(shadowOf(app).latestPopupWindow.contentView)

    /**
     * Confirms the latest dialog; used for cancelling, receipt, deleting and refunding.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

    /** The row of the tab's list that shows [title], once the list has loaded it. */
    private fun OrderListActivity.row(tab: Int, title: String): View? {
        // Lays out the tab fragment's list and searches only the bound children, so it returns
        // null until the list has loaded the row, or when the row lies beyond the laid-out height.
        val rows = layOut((fragments[tab] as OrderListFragment).binding.recyclerView) as RecyclerView
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.item_name)?.text == title }
    }

    private fun OrderListActivity.waitForRow(tab: Int, title: String): View {
        // The lambda's result is not kept, so the row is looked up once more after the wait.
        waitUntil { row(tab, title) != null }
        return row(tab, title)!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks a photo in the screen's media grid through the app's picker, as a user would. */
    private fun pickImage(activity: Activity, grid: RecyclerView): File {
        // Laying out first makes position 0 have a view holder to click.
        layOut(grid)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The picker ignores an open within 600 ms of the last one, a time it keeps across tests.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // Picks the first choice of the popup that the grid click opened.
        popup().findViewById<View>(R.id.popup_txt1).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // These four bytes are what the evaluation test later finds stored on the server.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val chosen = arrayListOf(LocalMedia().apply { realPath = photo.path })
        // The picker screen is never run; its result is delivered directly with a selection whose
        // realPath is the temp file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen))
        // Returned so a caller can delete it and make the upload fail.
        return photo
    }

    @Test
    fun eachTabListsItsOrdersAndARowOpensItsDetails() {
        // Only the status 3 order is expected on tab 1; the status 5 one must be absent there.
        val waiting = order("蓝牙耳机", "99", 3)
        order("保温杯", "39", 5)
        val list = list(1)
        val row = list.waitForRow(1, "蓝牙耳机")
        assertEquals("待发货", row.text(R.id.order_state))
        assertNull(list.row(1, "保温杯"))

        row.performClick()
        val details = next(list, OrderDetailsActivity::class.java)
        assertEquals("待发货", details.findViewById<TextView>(R.id.tv_order_status).text)
        assertEquals(waiting.orderNo, details.findViewById<TextView>(R.id.tv_order_no).text)
    }

    @Test
    fun completedOrdersShowEachTimeTheirTabIsChosen() {
        order("小说", "25", 7)
        order("台灯", "59", 7)
        val list = list(0)
        list.waitForRow(0, "小说")
        // The original handler is kept so the held wrapper can still answer once released.
        val findOrders = backend.handler("/sm_order/findOrders")!!
        // Going to tab 1 and back makes tab 3 load again; only the visits to tab 3 check its rows.
        for (tab in listOf(3, 1, 3)) {
            // A slow network: the lists are answered once the pager has scrolled to the tab and let go of the pages out of reach.
            val held = CountDownLatch(1)
            // countDown runs on the test thread, so this wait ends only if the server handles the
            // call on another thread.
            backend.route("/sm_order/findOrders") { call -> held.await(); findOrders(call) }
            list.binding.tabLayout.getTabAt(tab)!!.select()
            // Each pass moves the clock one second and draws the whole window, letting the pager
            // finish scrolling before the answers come.
            repeat(2) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
                layOut(list.window.decorView).draw(Canvas(Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888)))
            }
            held.countDown()
            // For tab 1 the condition holds at once; for tab 3 both completed orders must be shown
            // again.
            waitUntil { tab != 3 || list.row(3, "小说") != null && list.row(3, "台灯") != null }
        }
    }

    @Test
    fun aNextPageOfOrdersThatFailsOffersARetry() {
        // Ten orders are expected to fill more than the first page, so the list asks for a next
        // one.
        repeat(10) { order("小说$it", "25", 3) }
        val findOrders = backend.handler("/sm_order/findOrders")!!
        // Page "0" is answered as usual; every later page gets null, so its request fails.
        backend.route("/sm_order/findOrders") { call -> if (call.str("pageNum") == "0") findOrders(call) else null }
        val rows = (list(0).fragments[0] as OrderListFragment).binding.recyclerView
        waitUntil {
            // Scrolling to the last item on each poll asks for the next page again once the list
            // has grown.
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            layOut(rows).findViewById<View>(R.id.load_more_load_fail_view)?.visibility == View.VISIBLE
        }
    }

    @Test
    fun anUnpaidOrderIsPaidFromTheBalanceWithThePayPassword() {
        buyer.balance = BigDecimal("100")
        // The encoded password is stored both on the server's user and on the device, so the app's
        // local check and the server agree.
        buyer.payPassword = PasswordEncoder.encode("123456")
        DeviceInfo.updatePayPass(buyer.payPassword)
        val lamp = order("台灯", "30", 1)
        val list = list(0)
        val row = list.waitForRow(0, "台灯")
        // Waiting for the balance request keeps the balance option from reporting that the balance
        // is still loading, as the later test expects.
        waitUntil { backend.calls.contains("/myAsset/accountBalance") }

        row.findViewById<View>(R.id.tv_button3).performClick()
        (popup().findText("余额")!!.parent as View).performClick()
        val keys = ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.MyPwdInput_list)
        // Six key presses fill the six-digit entry.
        for (position in 0..5) keys.performItemClick(null, position, 0)

        waitUntil { lamp.status == 3 }
        // 100 minus the 30 price leaves 70, and payment moves the order from status 1 to 3.
        assertEquals(BigDecimal("70"), buyer.balance)
        waitUntil { lastToast() == "支付成功" }
        waitUntil { list.row(0, "台灯")?.text(R.id.order_state) == "待发货" }
    }

    @Test
    fun anUnpaidOrderIsPaidWithAlipayFromTheDetails() {
        val details = details(order("台灯", "30", 1))
        // Calls the screen's button handler with the label, as a tap on that button would.
        details.onOrderButtonClick("继续付款", details.binding.tvButton3)
        (popup().findText("支付宝")!!.parent as View).performClick()
        // The Alipay stand-in answers that the user cancelled.
        waitUntil { lastToast() == "支付取消" }
    }

    @Test
    fun anUnpaidOrderOffersPaymentBeforeTheBalanceHasLoaded() {
        // The balance can't be had: the server doesn't answer its request.
        backend.route("/myAsset/accountBalance") { null }
        order("台灯", "30", 1)
        val row = list(0).waitForRow(0, "台灯")
        // Waiting for the request makes the toast below about a pending balance rather than one
        // never asked for.
        waitUntil { backend.calls.contains("/myAsset/accountBalance") }

        row.findViewById<View>(R.id.tv_button3).performClick()
        (popup().findText("余额")!!.parent as View).performClick()
        waitUntil { lastToast() == "正在获取余额，请稍后重试" }
    }

    @Test
    fun onlyAnUnpaidOrderCanBeCancelled() {
        val umbrella = order("雨伞", "20", 1)
        val cup = order("水杯", "15", 1)
        val list = list(0)
        list.waitForRow(0, "雨伞")
        // Changed on the server after the list loaded, so the row still offers cancelling while
        // the server refuses it.
        cup.status = 3

        list.row(0, "水杯")!!.findViewById<View>(R.id.tv_button2).performClick()
        confirmDialog()
        waitUntil { lastToast() == "订单已支付，无法取消" }
        assertEquals(3, cup.status)

        list.row(0, "雨伞")!!.findViewById<View>(R.id.tv_button2).performClick()
        confirmDialog()
        // A cancelled order goes to status 8 and its row's state text updates in place.
        waitUntil { umbrella.status == 8 && list.row(0, "雨伞")?.text(R.id.order_state) == "交易取消" }
    }

    @Test
    fun contactingServiceOpensTheChatOfAnAccountTheServerLists() {
        val service = backend.state.addUser("13800000099", "secret9")
        // Listing the account as customer service is what lets the app find a chat to open.
        backend.state.messageData.customerService.add(service.userid)
        order("台灯", "59", 3)
        val list = list(1)
        list.waitForRow(1, "台灯").findText("联系客服")!!.performClick()
        // Before the service list is loaded into DeviceInfo, the tap starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        // Starting MainActivity is what fetches the service list into DeviceInfo.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { DeviceInfo.customerServiceList.isNotEmpty() }
        // Drops whatever MainActivity started, so the next intent read is the chat the tap opens.
        shadowOf(app).clearNextStartedActivities()
        list.row(1, "台灯")!!.findText("联系客服")!!.performClick()
        assertEquals(service.userid, shadowOf(app).nextStartedActivity.getStringExtra("chatId"))
    }

    @Test
    fun receiptIsConfirmedFromTheDetails() {
        // The tracking number set on the order is what the details screen shows.
        val bag = order("背包", "120", 5).apply { kuaidan = "SF1234567" }
        val details = details(bag)
        assertEquals("SF1234567", details.findViewById<TextView>(R.id.tv_kd_cord).text)

        details.findViewById<View>(R.id.tv_button3).performClick()
        confirmDialog()
        waitUntil { details.isFinishing }
        assertEquals(7, bag.status)
        // Confirming receipt moves status 5 to 7 and sets the flag that makes the order lists
        // reload.
        assertTrue(OrderListFragment.needRefresh)
    }

    @Test
    fun aRefundIsAskedWithAReasonAndPaidBackToTheBalance() {
        val phones = order("耳机", "50", 3)
        val details = details(phones)
        details.onOrderButtonClick("申请退款", details.binding.tvButton1)
        val reasons = popup()
        layOut(reasons.findViewById(R.id.my_recycler))
        (reasons.findViewById<RecyclerView>(R.id.my_recycler)).getChildAt(2).findViewById<View>(R.id.rl_item).performClick()
        reasons.findViewById<View>(R.id.tv_ok).performClick()
        waitUntil { details.isFinishing }
        // A request marks refunds as "-1"; paying it back in the second step marks it "1" and
        // leaves the balance at 50, the order's price.
        assertEquals("-1", phones.refunds)
        assertEquals("拍错", phones.refundReason)

        val again = details(phones)
        again.onOrderButtonClick("去退款", again.binding.tvButton1)
        confirmDialog()
        waitUntil { backend.calls.contains("/sm_order/backForPaySucc") && lastToast() == "退款成功" }
        assertEquals("1", phones.refunds)
        assertEquals(BigDecimal("50"), buyer.balance)
    }

    @Test
    fun theSellerShipsWithACourierAndATrackingNumber() {
        val customer = backend.state.addUser("13800000002", "secret1")
        // Here the signed-in buyer is the seller and the other account placed the order.
        val camera = backend.state.orders.add(customer, "相机", "800", 3, seller = buyer.userid)
        val details = details(camera)
        details.onOrderButtonClick("去发货", details.binding.tvButton1)
        val form = popup()

        form.findViewById<View>(R.id.tv_express_name).performClick()
        val pick = shadowOf(details).nextStartedActivityForResult
        val express = open(ExpressDeliveryActivity::class.java, pick.intent)
        layOut(express.findViewById(R.id.recycler_view))
        express.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        express.findViewById<View>(R.id.tv_verify).performClick()
        // The express list's result is handed back to the details screen by hand, since each
        // activity here runs on its own.
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(express).resultIntent)
        assertEquals("顺丰快递", form.text(R.id.tv_express_name))

        form.findViewById<View>(R.id.tv_ok).performClick()
        // With no tracking number the form only warns, and the order stays at status 3.
        waitUntil { lastToast() == "请输入快递单号" }
        assertEquals(3, camera.status)

        form.findViewById<EditText>(R.id.et_kuaidan).setText("SF998877")
        form.findViewById<View>(R.id.tv_ok).performClick()
        waitUntil { details.isFinishing }
        assertEquals(5, camera.status)
        assertEquals("SF998877", camera.kuaidan)
    }

    @Test
    fun aReceivedOrderShowsItsTrackingNumberAndItsLogistics() {
        // A status 6 order shows its tracking number, and its second button opens the logistics
        // screen.
        val shoes = order("跑鞋", "200", 6).apply { kuaidan = "YT123" }
        val details = details(shoes)
        assertEquals("YT123", details.findViewById<TextView>(R.id.tv_kd_cord).text)

        details.findViewById<View>(R.id.tv_button2).performClick()
        val logistics = next(details, ViewLogisticsActivity::class.java)
        layOut(logistics.findViewById(R.id.recycler_view))
        assertNotNull(logistics.findText("包裹正在揽收"))
    }

    @Test
    fun aCompletedOrderIsDeleted() {
        val book = order("小说", "25", 7)
        val list = list(3)
        list.waitForRow(3, "小说").findViewById<View>(R.id.tv_button3).performClick()
        confirmDialog()
        waitUntil { lastToast() == "删除成功" }
        // Deleting removes the order from the server's byId map and its row from the list.
        assertNull(backend.state.orders.byId[book.id])
        assertNull(list.row(3, "小说"))
    }

    @Test
    fun anEvaluationIsSentWithItsTextAndAnUploadedImage() {
        val evaluate = open(ProductEvaluateActivity::class.java)
        evaluate.findViewById<EditText>(R.id.et_evaluate_content).setText("很好用")
        pickImage(evaluate, evaluate.findViewById(R.id.rv_picture))
        evaluate.findViewById<View>(R.id.tv_submit).performClick()

        waitUntil { evaluate.isFinishing }
        val evaluation = backend.state.orders.evaluations.single()
        assertEquals("很好用", evaluation["content"])
        assertEquals(buyer.userid, evaluation["userid"])
        // The part of the image URL after "/files/" names the stored file whose bytes are
        // compared.
        val file = evaluation["zhuimg"]!!.substringAfterLast("/files/")
        assertEquals(listOf<Byte>(1, 2, 3, 4), backend.state.orders.files[file]!!.toList())
    }

    @Test
    fun onlyRefundNeedsAReasonAndSendsItWithTheImage() {
        val type = open(AfterSalesTypeActivity::class.java)
        type.findViewById<View>(R.id.cl_refund).performClick()
        val refund = next(type, OnlyRefundActivity::class.java)
        refund.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { lastToast() == "请填写退货说明" }

        refund.findViewById<EditText>(R.id.et_reason).setText("少发了一件")
        pickImage(refund, refund.findViewById(R.id.rv_media))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        refund.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { refund.isFinishing }
        val request = backend.state.orders.afterSales.single()
        assertEquals("仅退款", request["kind"])
        assertEquals("少发了一件", request["content"])
        assertTrue(request["zhuimg"]!!.contains("/files/"))
    }

    @Test
    fun onlyRefundIsSentWithoutTheImageThatFailedToUpload() {
        val refund = open(OnlyRefundActivity::class.java)
        refund.findViewById<EditText>(R.id.et_reason).setText("少发了一件")
        // Deleting the picked file makes its upload fail.
        pickImage(refund, refund.findViewById(R.id.rv_media)).delete()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        refund.findViewById<View>(R.id.tv_submit).performClick()
        // Three tries a second apart, then the image is given up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { refund.isFinishing }
        val request = backend.state.orders.afterSales.single()
        // The request is still sent, with an empty image field.
        assertEquals(listOf("仅退款", ""), listOf(request["kind"], request["zhuimg"]))
    }

    @Test
    fun returnAndExchangeSendTheParcelsTrackingNumber() {
        val returns = open(ReturnGoodsActivity::class.java)
        returns.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        returns.findViewById<EditText>(R.id.et_explain).setText("尺码不合适")
        returns.findViewById<View>(R.id.tv_submit).performClick()
        // A return is refused until it has a tracking number.
        waitUntil { lastToast() == "请输入快递单号" }

        returns.findViewById<EditText>(R.id.et_express_number).setText("ZT5566")
        pickImage(returns, returns.findViewById(R.id.rv_media))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        returns.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { returns.isFinishing }

        val exchange = open(ExchangeGoodsActivity::class.java)
        exchange.findViewById<EditText>(R.id.et_express_no).setText("YD7788")
        exchange.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        exchange.findViewById<EditText>(R.id.et_reason).setText("颜色发错")
        pickImage(exchange, exchange.findViewById(R.id.rv_media))
        exchange.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { exchange.isFinishing }

        // Destructuring relies on exactly two requests, stored in the order they were sent: the
        // return first, the exchange second.
        val (returned, exchanged) = backend.state.orders.afterSales
        assertEquals(listOf("退货退款", "ZT5566", "尺码不合适"), listOf(returned["kind"], returned["courierNo"], returned["content"]))
        assertEquals(listOf("换货", "YD7788", "颜色发错"), listOf(exchanged["kind"], exchanged["courierNo"], exchanged["content"]))
    }
}
