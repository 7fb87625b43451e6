/*
 * Runs a wallet screen. The header shows a money balance, gold and voucher totals, and below it
 * sits a paged, filterable list of account detail records. init wires the navigation clicks and
 * pull-to-refresh, then builds the RecyclerView with a trailing load-more adapter before calling
 * refreshList, which resets pageIndex and fetches the first page. Each loadDetailList response
 * replaces or appends items and advances pageIndex only after a full page. The filter popup
 * rewrites detailFlag and detailType and restarts paging. The picker popups pass a kind code to
 * the withdraw or top-up screens, and the real-name popup posts its input through
 * RealNameAuthCallback.
 */
package com.torvalio.dream.mine.purse

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.drake.serialize.intent.putExtras
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.AccountBalance
import com.torvalio.dream.data.AccountDetailList
import com.torvalio.dream.data.Cash
import com.torvalio.dream.data.PointsBean
import com.torvalio.dream.mine.MyPointsActivity
import com.torvalio.dream.mine.MyVoucherActivity
import unnamed.ActivityMePurseBinding
import unnamed.AmountFormatter
import okhttp3.Call
import unnamed.BillFilterPopup
import unnamed.DeviceInfo
import unnamed.DetailAdapter
import unnamed.EventTracker
import unnamed.HttpClient
import unnamed.KindPickerPopup
import unnamed.RealNamePopup
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.setThrottledClickListener
import org.json.JSONException
import org.json.JSONObject

class MePurseActivity : BaseActivity<ActivityMePurseBinding>() {

    /**
     * Set from balanceMoney in loadAccountBalance and sent as the amount when "金额" is picked in
     * showWithdrawPicker; it stays 0 until a successful response arrives.
     */
    var balance: Float = 0F
    /**
     * Set from canWithdraw and sent as the amount when "金币" is picked in showWithdrawPicker.
     */
    var withdrawable: Float = 0F
    /**
     * Next page number to request; refreshList resets it to 0, and it is incremented only after a
     * page comes back full.
     */
    private var pageIndex = 0
    /**
     * Assigned in setupRecyclerView, and refreshList reads it, so setupRecyclerView must run
     * before the first refresh.
     */
    private lateinit var helper: QuickAdapterHelper
    /**
     * typeFilter and kindFilter hold the current popup selections and are passed back into
     * BillFilterPopup so it opens with them preselected.
     */
    var typeFilter = "全部"
    var kindFilter = "全部"
    var idNum = ""
    /**
     * A response with fewer items than this is treated as the last page.
     */
    private var pageSize = 10
    private val adapter = DetailAdapter()

    // 1 支出, 2 收入, 3 全部
    var detailFlag = 3
    // 0 金额, 1 金币, 2 全部
    var detailType = 2

    override fun createBinding(): ActivityMePurseBinding {
        return ActivityMePurseBinding.inflate(layoutInflater)
    }

    /**
     * setupRecyclerView is called before refreshList because refreshList writes
     * helper.trailingLoadState, and the lateinit helper is not set until then.
     */
    override fun init() {
        RewardCodes.track("0402", "1")
        binding.includeTitle.titleRight.visibility = View.GONE
        binding.includeTitle.tvTitle.text = "我的钱包"
        binding.includeTitle.imgBack.setThrottledClickListener {
            EventTracker.track("GR0301", "2", "", "")
            finish()
        }

        val authInfo = DeviceInfo.userInfo.isAuthen
        // idNum stays empty when isAuthen is null or idNum is null.
        idNum = authInfo?.idNum ?: ""

        binding.clLayout.setThrottledClickListener {
            EventTracker.track("GR0302", "2", "", "")
            val intent = Intent(this, MeBalanceActivity::class.java)
            startActivity(intent)
        }
        binding.llPoints.setThrottledClickListener {
            EventTracker.track("GR0303", "2", "", "")
            val intent = Intent(this, MyPointsActivity::class.java)
            startActivity(intent)
        }
        binding.llVoucher.setThrottledClickListener {
            EventTracker.track("GR0304", "2", "", "")
            val intent = Intent(this, MyVoucherActivity::class.java)
            startActivity(intent)
        }
        binding.llWater.setThrottledClickListener {
            EventTracker.track("GR0305", "2", "", "")
            showFilterPopup()
        }

        // SwipeRefresh 设置
        binding.swipeRefresh.setColorSchemeColors(Color.rgb(76, 175, 243))
        // Pull-to-refresh restarts paging from page 0 with the current filters.
        binding.swipeRefresh.setOnRefreshListener { refreshList() }

        setupRecyclerView()
        refreshList()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(binding.includeTitle.titleBar)
        bar.init()
    }

    /**
     * The header values are requested in onStart rather than init, so they reload whenever the
     * screen becomes visible again, for example after returning from the balance or withdraw
     * screens.
     */
    override fun onStart() {
        super.onStart()
        loadAccountBalance()
        loadPointsSummary()
    }

    private fun loadAccountBalance() {
        val json = JSONObject()
        json.put("userid", DeviceInfo.userId)
        HttpClient
            .newRequest("https://api.purse-service.example/app/myAsset/accountBalance")
            .setJsonBody(json.toString())
            .prepare()
            .build()
            .callback(object : BeanCallback<AccountBalance>(AccountBalance()) {
                // With code 200, a null data, balanceMoney or canWithdraw throws through the !!
                // operators; any other code only shows the server message.
                override fun onResponse(result: AccountBalance) {
                    if (result.code == 200) {
                        balance = result.data?.balanceMoney!!
                        withdrawable = result.data!!.canWithdraw!!
                        binding.tvBalance.text = AmountFormatter.format(result.data!!.balanceMoney)
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onError(error: Call?, message: String?) {
                    Toaster.show("请求失败")
                }
            })
    }

    private fun loadPointsSummary() {
        val json = JSONObject()
        json.put("userId", DeviceInfo.userId)
        HttpClient
            .newRequest("https://api.purse-service.example/app/convertMall/gold")
            .setJsonBody(json.toString())
            .prepare()
            .build()
            .callback(object : BeanCallback<PointsBean>(PointsBean()) {
                // The header changes only for code 200 with non-null data, and failures are just
                // logged, so gold and voucher keep their previous text.
                override fun onResponse(result: PointsBean) {
                    if (result.code == 200 && result.data != null) {
                        binding.tvGold.text = "金币\n" + AmountFormatter.format(result.data!!.gold)
                        val voucherStr = AmountFormatter.format(result.data!!.voucher)
                        binding.tvVoucher.text = "代金券\n" + voucherStr
                    }
                }

                override fun onError(error: Call?, message: String?) {
                    MyLog.d("imss", "sb")
                }
            })
    }

    /**
     * Sends the current pageIndex, pageSize, detailType and detailFlag. The spinner is switched on
     * first so that isAllowLoading blocks load-more while this request is in flight.
     */
    private fun loadDetailList() {
        binding.swipeRefresh.isRefreshing = true
        val jsonObject = JSONObject()
        try {
            jsonObject.put("pageNum", pageIndex)
            jsonObject.put("pageSize", pageSize)
            jsonObject.put("userid", DeviceInfo.userId)
            jsonObject.put("type", detailType)
            jsonObject.put("flag", detailFlag)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        HttpClient
            .newRequest("https://api.purse-service.example/app/myAsset/accountDetailList")
            .setJsonBody(jsonObject.toString())
            .prepare()
            .build()
            .callback(object : BeanCallback<AccountDetailList>(AccountDetailList()) {
                override fun onResponse(result: AccountDetailList) {
                    binding.swipeRefresh.isRefreshing = false
                    if (result.code == 200) {
                        // pageIndex is still 0 only for the first page after a refresh, so that
                        // result goes through submitList and later pages go through addAll.
                        if (pageIndex == 0) adapter.submitList(result.data!!)
                        else adapter.addAll(result.data!!)

                        // An empty result on the first page shows the empty-state layout instead
                        // of the list.
                        if (adapter.items.isEmpty()) {
                            adapter.setStateViewLayout(this@MePurseActivity, R.layout.layout_empty)
                            adapter.submitList(ArrayList())
                        } else {
                            // For example, with pageSize 10, a page of 10 sets NotLoading(false)
                            // and moves pageIndex from 0 to 1. A following page of 4 sets
                            // NotLoading(true), which ends load-more, and pageIndex stays 1.
                            if (result.data!!.size < pageSize) {
                                helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                                helper.trailingLoadState = LoadState.NotLoading(true)
                            } else {
                                helper.trailingLoadState = LoadState.NotLoading(false)
                                pageIndex++
                            }
                        }
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                // pageIndex is not advanced on failure, so the next load asks for the same page
                // again.
                override fun onError(error: Call?, message: String?) {
                    binding.swipeRefresh.isRefreshing = false
                    Toaster.show("请求失败")
                }
            })
    }

    /**
     * LoadState.None hides the trailing footer until the first page's response decides whether
     * more can load.
     */
    private fun refreshList() {
        pageIndex = 0
        helper.trailingLoadState = LoadState.None
        loadDetailList()
    }

    private fun setupRecyclerView() {
        adapter.animationEnable = true
        adapter.isStateViewEnable = true
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() { loadDetailList() }
                // Load-more is refused while the swipe spinner is showing, which keeps it from
                // overlapping a refresh or another page request.
                override fun isAllowLoading(): Boolean { return !binding.swipeRefresh.isRefreshing }
                override fun onFailRetry() { Toaster.show("加载失败，请重新加载") }
            }).build()
        // Triggers onLoad when the list is scrolled to within 2 items of its end.
        helper.trailingLoadStateAdapter?.preloadSize = 2
        binding.recyclerView.adapter = helper.adapter
    }

    /**
     * The popup callback maps the chosen labels onto the request codes, updates the bill title and
     * then reloads from page 0.
     */
    fun showFilterPopup() {
        val filterPopup = BillFilterPopup(
            this,
            typeFilter,
            kindFilter
        )
        filterPopup.setOnFilterListener(object : BillFilterPopup.OnFilterListener {
            override fun onFilter(filterType: String, filterKind: String) {
                // A label matching none of the branches leaves the previous code in place.
                when (filterType) {
                    "全部" -> detailFlag = 3
                    "支出" -> detailFlag = 1
                    "收入" -> detailFlag = 2
                }
                when (filterKind) {
                    "金额" -> detailType = 0
                    "金币" -> detailType = 1
                    "全部" -> detailType = 2
                }
                typeFilter = filterType
                kindFilter = filterKind
                // The title reads "全部账单" only when both filters are "全部"; otherwise it shows the
                // pair, such as "支出-金币".
                if (typeFilter == "全部" && kindFilter == "全部") {
                    binding.tvBillTitle.text = "全部账单"
                } else {
                    binding.tvBillTitle.text = "$filterType-$filterKind"
                }
                refreshList()
            }
        })
        RewardCodes.track("040204", "1")
        filterPopup.show(binding.llWater, Gravity.BOTTOM)
    }

    /**
     * "金额" sends kind_type 1 with balance, and "金币" sends 2 with the withdrawable field. Any other
     * non-empty label sends 1 with 0.0. The local withdrawable shadows the field, hence the this@
     * qualifier.
     */
    fun showWithdrawPicker() {
        val picker = KindPickerPopup(
            this, 2
        )
        picker.setOnSelectListener(object : KindPickerPopup.OnSelectListener {
            override fun onClick(select: String) {
                if (select.isEmpty()) return
                var withdrawable = 0.0f
                var kindType = 1
                if (select == "金额") {
                    withdrawable = balance
                    kindType = 1
                } else if (select == "金币") {
                    withdrawable = this@MePurseActivity.withdrawable
                    kindType = 2
                }
                val intent = Intent(this@MePurseActivity, WithdrawActivity::class.java)
                intent.putExtras(Pair("kind_type", kindType), Pair("PurseTX", withdrawable))
                startActivity(intent)
            }
        })
        picker.show(binding.llWater, Gravity.BOTTOM)
    }

    /**
     * Any label other than "金币" sends kind_type 1, and no amount is passed to TopUpActivity.
     */
    fun showTopUpPicker() {
        val picker = KindPickerPopup(
            this, 1
        )
        picker.setOnSelectListener(object : KindPickerPopup.OnSelectListener {
            override fun onClick(select: String) {
                if (select.isEmpty()) return
                val kindType = when (select) {
                    "金额" -> 1
                    "金币" -> 2
                    else -> 1
                }
                val intent = Intent(this@MePurseActivity, TopUpActivity::class.java)
                intent.putExtras(Pair("kind_type", kindType))
                startActivity(intent)
            }
        })
        picker.show(binding.llWater, Gravity.BOTTOM)
    }

    /**
     * A null popup, name or id from RealNamePopup throws at the !! conversions before any request
     * is made.
     */
    fun showRealNamePopup() {
        val realNamePopup = RealNamePopup(this)
        realNamePopup.setListener(object : RealNamePopup.OnConfirmClickListener {
            override fun onConfirmClick(
                popup: PopupWindow?,
                name: String?,
                id: String?
            ) {
                submitRealName(popup!!, name!!, id!!)
            }
        })
        realNamePopup.show(binding.llWater, Gravity.BOTTOM)
    }

    /**
     * Posts userId, realName and idNum; the popup is handed to RealNameAuthCallback, which
     * dismisses it only on success.
     */
    fun submitRealName(popupWindow: PopupWindow, result1: String, result2: String) {
        val json = JSONObject()
        try {
            json.put("userId", DeviceInfo.userId)
            json.put("realName", result1)
            json.put("idNum", result2)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        HttpClient
            .newRequest("https://api.purse-service.example/app/authenRecord/realNameAuthen")
            .setJsonBody(json.toString())
            .prepare()
            .build()
            .callback(RealNameAuthCallback(popupWindow, Cash()))
    }
}
