/*
 * Robolectric tests that open the app's purse, balance, top-up, withdrawal, history, card-wallet,
 * ticket-picker and coupon-centre screens against an in-process backend. Each test seeds the
 * wallet through the backend, opens a screen with extras, and clicks its bound views. It then
 * waits for the text, toast or backend state those clicks must produce. setUp starts every test
 * with a balance of 100. loadProfile must run before screens that read the signed-in profile from
 * DeviceInfo. click moves the clock before each tap, so taps are spaced in time.
 */
package com.torvalio.dream

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.User
import backend.fail
import com.app.apackage.bean.UserInfoData
import com.app.apackage.utils.payment.InputPwdView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.serialize.intent.putExtras
import com.google.gson.Gson
import com.torvalio.dream.data.AccountDetailList
import com.torvalio.dream.data.Tickets
import com.torvalio.dream.data.VoucherData
import com.torvalio.dream.mine.MyPointsActivity
import com.torvalio.dream.mine.MyVoucherActivity
import com.torvalio.dream.mine.coupon.DJQListFragment
import com.torvalio.dream.mine.coupon.MyCouponActivity
import com.torvalio.dream.mine.coupon.YQListFragment
import com.torvalio.dream.mine.discounts.CouponCenterActivity
import com.torvalio.dream.mine.discounts.CouponFragment
import com.torvalio.dream.mine.purse.MeBalanceActivity
import com.torvalio.dream.mine.purse.MePurseActivity
import com.torvalio.dream.mine.purse.TopUpActivity
import com.torvalio.dream.mine.purse.WithdrawActivity
import com.torvalio.dream.mine.purse.WithdrawalRecordActivity
import com.torvalio.dream.mine.ticket.MyTicketListActivity
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import unnamed.DeviceInfo

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * Created anew in each setUp and stopped in tearDown.
     */
    private lateinit var backend: BackendServer
    private lateinit var user: User
    private val app get() = RuntimeEnvironment.getApplication()
    private val wallet get() = backend.wallet
    /**
     * A getter, so each read returns the purse's balance at that moment.
     */
    private val balance get() = wallet.purse(user).balance

    @Before
    fun setUp() {
        resetAppState()
        // A shared static, so it is set at the start of every test.
        InputPwdView.remainingMillis = 0L
        backend = startBackend()
        startServices()
        user = signIn(backend)
        // The second argument picks the account; the tests read 0 back as balance and 1 as gold.
        wallet.move(user, 0, BigDecimal("100"), "充值")
    }

    @After
    fun tearDown() = backend.stop()

    /** The profile the app keeps after login, as the backend holds it now. */
    private fun loadProfile(realName: String = "") {
        user.realName = realName
        // An ID number is set only together with a real name, so loadProfile() with no argument
        // leaves the user unauthenticated.
        if (realName.isNotEmpty()) user.idNum = "11010519491231002X"
        // A JSON round trip turns the backend's view of the user into the app's UserInfoData, as
        // login would.
        DeviceInfo.updateUserInfo(Gson().fromJson(Gson().toJson(user.info(backend.url)), UserInfoData::class.java))
    }

    /**
     * Extras are added through the serialize library's putExtras, so each pair becomes an extra of
     * the intent.
     */
    private inline fun <reified A : Activity> open(vararg extras: Pair<String, Any?>): A =
        Robolectric.buildActivity(A::class.java, Intent(app, A::class.java).putExtras(*extras)).setup().get()

    private fun click(view: View) {
        // The clock moves two seconds before each tap, so taps are spaced in time as a user's
        // would be.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
    }

    /** Lets the screen lay itself out, as the frames after a change would. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun popup(): View = shadowOf(app).latestPopupWindow.contentView

    /** The items of a list, whether or not a load-more footer wraps its adapter. */
    private fun RecyclerView.rows(): List<*> =
        ((adapter as? ConcatAdapter)?.adapters?.first() ?: adapter as BaseQuickAdapter<*, *>).let { (it as BaseQuickAdapter<*, *>).items }

    private fun RecyclerView.clickRow(position: Int) {
        // Exact 1080×1920 specs make the list bind its rows. Without a layout,
        // findViewHolderForAdapterPosition returns null and the !! fails.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        click(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Types [code] on the keypad of the panel that asks for the SMS code, then lets it send. */
    private fun enterCode(code: String) {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val keys = ShadowDialog.getLatestDialog().findViewById<GridView>(com.app.apackage.R.id.MyPwdInput_list)
        // Keypad positions 0 to 8 hold digits 1 to 9, and position 10 holds 0. So '7' clicks
        // position 6, and '0' clicks position 10.
        for (digit in code) keys.performItemClick(null, if (digit == '0') 10 else digit - '1', 0)
        // A second of main-looper time lets the panel act on the last digit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Asks to withdraw [amount] of the balance to Alipay, up to where the SMS code is due. */
    private fun startWithdrawal(withdraw: WithdrawActivity, amount: String) {
        withdraw.binding.etAmount.setText(amount)
        click(withdraw.binding.tvOk)
        // Row 0 of the payment popup is the way chosen for the withdrawal.
        popup().findViewById<RecyclerView>(R.id.my_recycler).clickRow(0)
        // The backend keeps the code it sent per phone number, and tests read it from there.
        waitUntil { backend.state.smsCodes[user.phone] != null }
    }

    @Test
    fun purseShowsTheAccountAndFiltersItsBills() {
        wallet.move(user, 1, BigDecimal("30"), "签到奖励")
        wallet.moveVoucher(user, BigDecimal("5"), "活动赠送")
        loadProfile()
        val purse = open<MePurseActivity>()
        // Three moves were made, but the bill list should show only the two balance and gold
        // moves, not the voucher.
        waitUntil { purse.binding.tvBalance.text == "100" && purse.binding.tvGold.text == "金币\n30" }
        assertEquals("代金券\n5", purse.binding.tvVoucher.text)
        waitUntil { purse.binding.recyclerView.rows().size == 2 }

        click(purse.binding.llWater)
        popup().findViewById<View>(R.id.tv_income).performClick()
        popup().findViewById<View>(R.id.tv_gold).performClick()
        popup().findViewById<View>(R.id.tv_ok).performClick()
        // Filtering to income and gold leaves only the 30 gold reward.
        waitUntil { purse.binding.recyclerView.rows().size == 1 }
        assertEquals("收入-金币", purse.binding.tvBillTitle.text)
        assertEquals("签到奖励", (purse.binding.recyclerView.rows()[0] as AccountDetailList.Data).title)
    }

    @Test
    fun purseShowsTheBalanceOfAUserWithoutRealNameAuthentication() {
        loadProfile()
        // A profile whose isAuthen is null must still show the balance.
        DeviceInfo.updateUserInfo(DeviceInfo.userInfo.copy(isAuthen = null))
        val purse = open<MePurseActivity>()
        waitUntil { purse.binding.tvBalance.text == "100" }
    }

    @Test
    fun withdrawingAsksForRealNameFirst() {
        loadProfile()
        val screen = open<MeBalanceActivity>()
        waitUntil { screen.binding.tvBalance.text.toString() == "￥100" }
        click(screen.binding.tvWithdraw)
        // Without a real name, tapping withdraw opens no screen; a popup asks for name and ID
        // instead.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        popup().findViewById<EditText>(R.id.et_name).setText("张三")
        // A ten-character ID is rejected, and the popup stays open.
        popup().findViewById<EditText>(R.id.et_id_num).setText("1101051949")
        popup().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { lastToast() == "身份证号格式错误" }
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)

        // The full eighteen-character ID is accepted. The name reaches the backend user, the ID
        // reaches DeviceInfo, and the popup closes.
        popup().findViewById<EditText>(R.id.et_id_num).setText("11010519491231002X")
        popup().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { lastToast() == "认证成功" }
        assertEquals("张三", user.realName)
        assertEquals("11010519491231002X", DeviceInfo.userInfo.isAuthen!!.idNum)
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
    }

    @Test
    fun withdrawalLowersTheBalanceAndIsRecorded() {
        loadProfile("张三")
        // kind_type 1 with PurseTX 100 opens the withdrawal for the balance of 100.
        val withdraw = open<WithdrawActivity>("kind_type" to 1, "PurseTX" to 100f)
        startWithdrawal(withdraw, "30")
        // The code panel has one title, the one the withdrawal gives it.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val panel = ShadowDialog.getLatestDialog().window!!.decorView
        // The code panel must show only its own title, not the pay-password prompt.
        assertEquals("输入验证码", panel.findViewById<TextView>(com.app.apackage.R.id.tv_cardName).text.toString())
        assertNull(panel.findText("请输入支付密码"))
        enterCode(backend.state.smsCodes[user.phone]!!)
        waitUntil { withdraw.isFinishing }
        assertEquals("提现成功", lastToast())
        // 100 − 30 = 70 left after the withdrawal.
        assertEquals(BigDecimal("70"), balance)

        val records = open<WithdrawalRecordActivity>()
        // llstype1 picks the record filter under which the one withdrawal must be listed.
        records.findViewById<View>(R.id.llstype1).performClick()
        waitUntil { records.adapter.count == 1 }
    }

    @Test
    fun withdrawalRefusesBadAmountsAndAWrongCode() {
        loadProfile("张三")
        val withdraw = open<WithdrawActivity>("kind_type" to 1, "PurseTX" to 100f)
        click(withdraw.binding.tvOk)
        // An empty amount fails the format check, and 100.01 exceeds the balance of 100.
        waitUntil { lastToast() == "金额格式错误,请输入2位小数点的金额" }
        withdraw.binding.etAmount.setText("100.01")
        click(withdraw.binding.tvOk)
        waitUntil { lastToast() == "提现金额超出自身可提现范围" }
        // Neither bad amount reaches the SMS request.
        assertFalse(backend.calls.contains("/myManage/sendMessage"))

        startWithdrawal(withdraw, "30")
        val code = backend.state.smsCodes[user.phone]!!
        // Types a code sure to differ from the one sent, so the backend must refuse it and keep
        // the balance at 100.
        enterCode(if (code == "111111") "222222" else "111111")
        waitUntil { lastToast() == "验证码错误" }
        assertEquals(BigDecimal("100"), balance)
        assertFalse(withdraw.isFinishing)
    }

    @Test
    fun topUpThatIsNotPaidChangesNothing() {
        val topUp = open<TopUpActivity>("kind_type" to 1)
        click(topUp.binding.tvOk)
        waitUntil { lastToast() == "请输入金额" }

        topUp.binding.etAmount.setText("50")
        click(topUp.binding.tvOk)
        // Row 1 of the payment popup leads to a cancelled payment. Its recharge record stays
        // unpaid.
        popup().findViewById<RecyclerView>(R.id.my_recycler).clickRow(1)
        waitUntil { lastToast() == "支付取消" }
        assertEquals(false, wallet.purse(user).recharges.single()["paid"])

        click(topUp.binding.tvOk)
        popup().findViewById<RecyclerView>(R.id.my_recycler).clickRow(0)
        // Row 0 stops at the missing-app toast without adding a second recharge record, and the
        // balance stays at 100.
        waitUntil { lastToast() == "未安装微信" }
        assertEquals(1, wallet.purse(user).recharges.size)
        assertEquals(BigDecimal("100"), balance)
        assertFalse(topUp.isFinishing)
    }

    @Test
    fun goldIsToppedUpFromTheBalance() {
        // kind_type 2 pays for gold from the balance. 150 is more than the balance of 100, and 40
        // leaves 60 of balance and 40 of gold.
        val topUp = open<TopUpActivity>("kind_type" to 2)
        topUp.binding.etAmount.setText("150")
        click(topUp.binding.tvOk)
        waitUntil { lastToast() == "余额不足" }

        topUp.binding.etAmount.setText("40")
        click(topUp.binding.tvOk)
        waitUntil { topUp.isFinishing }
        assertEquals(BigDecimal("60"), balance)
        assertEquals(BigDecimal("40"), wallet.purse(user).gold)
    }

    @Test
    fun goldHistoryListsEveryChange() {
        wallet.move(user, 1, BigDecimal("30"), "签到奖励")
        wallet.move(user, 1, BigDecimal("-10"), "兑换商品")
        val points = open<MyPointsActivity>()
        // 30 − 10 = 20 gold, with one row for each change.
        waitUntil { points.binding.tvGold.text == "20" && points.binding.recyclerView.rows().size == 2 }

        click(points.binding.llDesc)
        assertNotNull(points.findText("金币说明"))
    }

    @Test
    fun voucherHistoryListsEveryChange() {
        wallet.moveVoucher(user, BigDecimal("5"), "活动赠送")
        wallet.moveVoucher(user, BigDecimal("-2"), "商城抵扣")
        val vouchers = open<MyVoucherActivity>()
        // 5 − 2 = 3 in vouchers, with one row for each change.
        waitUntil { vouchers.binding.tvVoucher.text == "3" && vouchers.binding.recyclerView.rows().size == 2 }

        click(vouchers.binding.llDesc)
        assertNotNull(vouchers.findText("代金券说明"))
    }

    /** Whether the list, scrolled to its end, offers to retry the next page as it does when that page failed. */
    private fun RecyclerView.showsLoadFailed(): Boolean {
        // Scrolling to the last item brings the load-more footer into view, and frames lets it
        // bind and ask for the next page.
        scrollToPosition(adapter!!.itemCount - 1)
        frames()
        return findViewById<View>(R.id.load_more_load_fail_view)?.visibility == View.VISIBLE
    }

    @Test
    fun goldHistoryOffersARetryWhenTheNextPageIsRefused() {
        repeat(10) { wallet.move(user, 1, BigDecimal("1"), "签到奖励") }
        val history = backend.handler("/supermarket/signInHistory")!!
        // Keeps the backend's own handler for pageNum 0 and fails every later page.
        backend.route("/supermarket/signInHistory") { call -> if (call.str("pageNum") == "0") history(call) else fail("系统繁忙") }
        val points = open<MyPointsActivity>()
        waitUntil { points.binding.recyclerView.showsLoadFailed() }
        assertEquals("系统繁忙", lastToast())
    }

    @Test
    fun voucherHistoryOffersARetryWhenTheNextPageFails() {
        repeat(10) { wallet.moveVoucher(user, BigDecimal("1"), "活动赠送") }
        val history = backend.handler("/supermarket/findVrs")!!
        // Unlike the gold test, later pages answer null from this handler instead of calling fail.
        backend.route("/supermarket/findVrs") { call -> if (call.str("pageNum") == "0") history(call) else null }
        val vouchers = open<MyVoucherActivity>()
        waitUntil { vouchers.binding.recyclerView.showsLoadFailed() }
    }

    @Test
    fun cardWalletListsVouchersAndPostageTickets() {
        wallet.moveVoucher(user, BigDecimal("5"), "活动赠送")
        wallet.moveVoucher(user, BigDecimal("-2"), "商城抵扣")
        wallet.giveTicket(user, "包邮券", 10, 7)
        val cards = open<MyCouponActivity>()
        // 5 − 2 = 3 in vouchers, and one ticket shows as 1张.
        waitUntil { cards.binding.tvDjqCount.text == "3" && cards.binding.tvYqCount.text == "1张" }

        val spent = (cards.couponFragments[1] as DJQListFragment).binding.recyclerView
        // The tab's page first loads every change, as a user would see before tapping the tab.
        waitUntil { spent.rows().size == 2 }
        cards.binding.tabDjq.getTabAt(1)!!.select()
        frames()
        // After selecting the second tab, only the spending row remains in that page.
        waitUntil { spent.rows().size == 1 }
        assertEquals("商城抵扣", (spent.rows()[0] as VoucherData).pathwayName)

        click(cards.binding.llYq)
        // Tapping llYq shows the ticket section, and its first page lists the one ticket.
        assertEquals(View.VISIBLE, cards.binding.layoutYq.visibility)
        frames()
        val tickets = (cards.yqFragments[0] as YQListFragment).binding.recyclerView
        waitUntil { tickets.rows().size == 1 }
        click(cards.binding.llExplain)
        waitUntil { cards.findText("单笔订单最多使用2张邮券") != null }
    }

    @Test
    fun ticketPickerTakesAtMostTwo() {
        // Three tickets are offered for an order of two goods, with none picked yet.
        repeat(3) { wallet.giveTicket(user, "包邮券", 10, 7) }
        val intent = Intent(app, MyTicketListActivity::class.java)
            .putExtra("goodsCount", 2).putParcelableArrayListExtra("tickets", ArrayList<Tickets>())
        val controller = Robolectric.buildActivity(MyTicketListActivity::class.java, intent).setup()
        val list = controller.get().binding.recyclerView
        waitUntil { list.rows().size == 3 }
        list.clickRow(0)
        list.clickRow(1)
        list.clickRow(2)
        // The third pick is refused with the two-ticket limit toast.
        waitUntil { lastToast() == "单笔订单最多使用2张邮券~" }

        click(controller.get().binding.tvApplyShipment)
        assertTrue(controller.get().isFinishing)
        val picked = shadowOf(controller.get()).resultIntent.getParcelableArrayListExtra<Tickets>("tickets")!!
        // The result carries the first two tickets' ids, in list order.
        assertEquals(listOf(list.rows()[0], list.rows()[1]).map { (it as Tickets).id }, picked.map { it.id })
    }

    @Test
    fun couponCentreListsTheCouponsAnOrderMayPick() {
        // Added straight to the backend's purse, so the usable tab should list this one coupon.
        wallet.purse(user).coupons.add(mapOf("id" to "1", "title" to "满20减5", "price" to "5"))
        val centre = open<CouponCenterActivity>("showSelect" to true)
        assertEquals("未使用", centre.binding.tabLayout.getTabAt(0)!!.text)
        assertEquals("已失效/过期", centre.binding.tabLayout.getTabAt(1)!!.text)
        val usable = centre.supportFragmentManager.fragments.filterIsInstance<CouponFragment>().first().binding.recyclerView
        waitUntil { usable.rows().size == 1 }
    }

    @Test
    fun couponCentreTurnedKeepsTheMarkOfTheCouponAnOrderMayPick() {
        wallet.purse(user).coupons.add(mapOf("id" to "1", "title" to "满20减5", "price" to "5"))
        val centre = Robolectric.buildActivity(CouponCenterActivity::class.java, Intent(app, CouponCenterActivity::class.java).putExtra("showSelect", true))
            .setup().recreate().get()
        val usable = centre.supportFragmentManager.fragments.filterIsInstance<CouponFragment>().first().binding.recyclerView
        waitUntil { usable.rows().size == 1 }
        usable.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        usable.layout(0, 0, 1080, 1920)
        // The mark on row 0 must still be visible after the rebuild.
        assertEquals(View.VISIBLE, usable.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_select).visibility)
    }
}
