/*
 * Shows the user's voucher balance and a paged list of voucher records fetched by POST, with
 * pull-to-refresh and load-more. init wires the click handlers and pull-to-refresh, then
 * setupRecyclerView binds the rows and calls attachLoadMore, which builds helper and installs the
 * wrapped adapter. Each refresh, including the one in onResume, resets pageNum to 0 and calls
 * loadVouchers. Page 0 replaces the list and later pages append to it. A short page ends paging,
 * and a full page advances pageNum. helper is lateinit, so attachLoadMore must run before any
 * refresh or load.
 */
package com.torvalio.dream.mine

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.VoucherData
import com.torvalio.dream.data.VoucherListResult
import com.torvalio.dream.mine.dialog.VoucherPointsInstructionsDialog
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject
import unnamed.ActivityMyVoucherBinding
import unnamed.AmountFormatter
import okhttp3.Call
import androidx.core.content.ContextCompat
import unnamed.DeviceInfo
import com.lxj.xpopup.XPopup
import unnamed.EventTracker
import unnamed.HttpClient
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.setThrottledClickListener

class MyVoucherActivity : BaseActivity<ActivityMyVoucherBinding>() {

    /**
     * Assigned only in attachLoadMore. refreshFirstPage and loadVouchers both read it, so they
     * throw if they run before setupRecyclerView.
     */
    lateinit var helper: QuickAdapterHelper
    var voucherBalance = 0.0
    var voucherTotal = 0.0
    /**
     * Index of the next page to request. It starts at 0, is reset by refreshFirstPage, and goes up
     * only after a full page arrives.
     */
    var pageNum = 0
    var adapter = QuickListAdapter<VoucherData>()
    /**
     * A response with fewer items than this is treated as the last page.
     */
    var pageSize = 10

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBarMarginTop(binding.titleBar)
        immersionBar.init()
    }

    override fun createBinding(): ActivityMyVoucherBinding {
        return ActivityMyVoucherBinding.inflate(layoutInflater)
    }

    override fun init() {
        RewardCodes.track("040203", "1")
        binding.tvTitle.text = "代金券明细"

        // 返回
        binding.imgBack.setThrottledClickListener { _: View ->
            EventTracker.track("GR0501", "2", "", "")
            finish()
        }

        // 弹出代金券说明弹窗
        binding.llDesc.setThrottledClickListener { _: View ->
            EventTracker.track("GR0502", "2", "", "")
            showPointsInstructions()
        }

        // 下拉刷新
        binding.swipeRefresh.isRefreshing = true
        binding.swipeRefresh.setColorSchemeColors(Color.rgb(0x4C, 0xAF, 0xF3))
        binding.swipeRefresh.setOnRefreshListener {
            refreshFirstPage()
        }
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // 每次进入页面刷新
        refreshFirstPage()
    }

    private fun setupRecyclerView() {
        adapter.setLayoutAndListener(R.layout.item_me_voucher){ holder, position, item ->
            if (position == adapter.items.size - 1) {
                holder.setVisible(R.id.mview_xian,false)
            }
            // 各来源类型暂不区分处理
            when (item.pathway.toString()) {
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15" ->{
                }
            }
            holder.getView<TextView>(R.id.tv_title).text = "${item.pathwayName}"
            // createTime is taken as epoch milliseconds and rendered like 2020-01-31 08:05:00. A
            // null value throws here.
            holder.getView<TextView>(R.id.tv_time).text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(item.createTime!!))
            var back = ""
            // The sign of the amount picks the style. A positive amount gets a "+" prefix and
            // orange text, while zero and negative amounts keep the 333333 color and no added
            // prefix. For example, an amount of 5 shows "+" followed by the formatted amount and
            // 元.
            when (item.currVoucher!!.compareTo(BigDecimal.ZERO)) {
                0 -> {
                     holder.getView<TextView>(R.id.tv_number).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                }
                1 -> {
                    back = "+"
                    holder.getView<TextView>(R.id.tv_number).setTextColor(ContextCompat.getColor(this, R.color.color_FF872B))
                }
                else -> {
                    holder.getView<TextView>(R.id.tv_number).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                }
            }
            holder.getView<TextView>(R.id.tv_number).text = "$back${AmountFormatter.format(item.currVoucher)}元"
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.isStateViewEnable = true
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        // Item clicks within 800 ms of the previous one are dropped.
        adapter.setOnDebouncedItemClick(800) { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // The RecyclerView is given helper.adapter, which wraps this adapter with a load-state
        // footer, rather than the adapter itself.
        attachLoadMore(adapter)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    private fun refreshFirstPage() {
        // Clears any end-of-list or error footer so that paging can start again from page 0.
        helper.trailingLoadState = LoadState.None
        pageNum = 0
        loadVouchers()
    }

    private fun loadVouchers() {
        val json = JSONObject().apply {
            put("pageNum",pageNum)
            put("pageSize",pageSize)
            put("userId",DeviceInfo.userId)
        }
        val data = HttpClient.post("https://api.example/app/supermarket/findVrs")
            .content(json.toString())
            .prepare().build()
        data.execute(object : BeanCallback<VoucherListResult>(VoucherListResult()) {
            override fun onResponse(response: VoucherListResult) {
                binding.swipeRefresh.isRefreshing = false
                if (response.code == 200) {
                    // The balance is refreshed from every response, whichever page it is for.
                    binding.tvVoucher.text = "${response.data?.voucher}"
                    // Page 0 replaces the whole list, so a refresh drops stale rows. Later pages
                    // append, and a null list throws there.
                    if (pageNum == 0) {
                        adapter.submitList(response.data?.list)
                    } else {
                        adapter.addAll(response.data?.list!!)
                    }
                    if (adapter.items.size > 0) {
                        // With pageSize 10, a page of 7 items sets NotLoading(true) and paging
                        // ends. A page of 10 sets NotLoading(false) and moves pageNum from 0 to 1,
                        // so the next onLoad requests page 1.
                        if (response.data?.list!!.size < pageSize) {
                            helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                            helper.trailingLoadState = LoadState.NotLoading(true)
                        } else {
                            helper.trailingLoadState = LoadState.NotLoading(false)
                            pageNum++
                        }
                    } else {
                        // When the list is still empty after a response, the empty-state layout is
                        // shown instead of rows.
                        adapter.setStateViewLayout(this@MyVoucherActivity,R.layout.layout_empty)
                        adapter.submitList(ArrayList())
                    }
                } else {
                    // On a non-200 code the message is shown and a later page's footer shows it
                    // failed. The list and pageNum keep their values.
                    Toaster.show(response.msg)
                    if (pageNum != 0) {
                        helper.trailingLoadState = LoadState.Error(Exception(response.msg))
                    }
                }

            }

            override fun onError(error: Call, message: String) {
                binding.swipeRefresh.isRefreshing = false
                // A failure on page 0 only stops the spinner. On later pages the footer switches
                // to its error state, and retrying from there only shows a toast.
                if (pageNum != 0) {
                    helper.trailingLoadState = LoadState.Error(Exception(message))
                }
            }
        })
    }
    private fun showPointsInstructions() {
        RewardCodes.track("04020301", "1")
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .isDestroyOnDismiss(true)
            .isLightNavigationBar(true)
            .navigationBarColor(resources.getColor(com.app.apackage.R.color.white))
            .asCustom(VoucherPointsInstructionsDialog(this, 1))
            .show()
    }

    fun attachLoadMore(contentAdapter: BaseQuickAdapter<*, *>) {
        helper = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() { loadVouchers() }
                // Load-more is suppressed while pull-to-refresh is active, which keeps the two
                // requests from running at once.
                override fun isAllowLoading(): Boolean { return !binding.swipeRefresh.isRefreshing }
                override fun onFailRetry() { Toaster.show("加载失败，请重新加载") }
            })
            .build()
        // Triggers the next load two items before the end of the list, so the footer is rarely
        // reached.
        helper.trailingLoadStateAdapter?.preloadSize = 2
        binding.recyclerView.setAdapter(helper.adapter)
    }

}
