/*
 * Shows the user's gold balance and a paged list of credit records, and reloads both on
 * pull-to-refresh. init wires the buttons and the refresh listener. setupRecyclerView binds the
 * rows, builds the load-more helper and starts the first refresh. refreshData resets pageNum to 0
 * and sends both requests; loadSignInHistory replaces the rows for page 0 and appends them for
 * later pages. pageNum and the refresh indicator are shared by the refresh path and the load-more
 * path, and load-more is blocked while the indicator shows.
 */
package com.torvalio.dream.mine

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.PointsBean
import com.torvalio.dream.data.SignInHistory
import com.torvalio.dream.mine.dialog.VoucherPointsInstructionsDialog
import java.math.BigDecimal
import org.json.JSONObject
import unnamed.ActivityMyPointsBinding
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import unnamed.AmountFormatter
import unnamed.PvManager
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import unnamed.setThrottledClickListener

class MyPointsActivity : BaseActivity<ActivityMyPointsBinding>() {

    var gold: Double = 0.0
    var credits: Double = 0.0
    var adapter = QuickListAdapter<SignInHistory.Detail.Data>()
    lateinit var helper: QuickAdapterHelper
    /**
     * Zero-based page index sent to the server. refreshData resets it, and a response moves it
     * forward only when it returns a full page.
     */
    var pageNum = 0
    /**
     * Used both as the requested page size and as the threshold for a full page; fewer rows than
     * this marks the last page.
     */
    var pageSize = 10
    private val instance: PvManager = PvManager.getInstance()

    fun reportPageView(pageId: String, numeroType: Int) {

    }

    override fun createBinding(): ActivityMyPointsBinding {
       return ActivityMyPointsBinding.inflate(layoutInflater)
    }

    override fun init() {
        RewardCodes.track("040202","1")
        binding.tvTitle.text = "金币记录"
        setThrottledClickListener(binding.imgBack) {
            EventTracker.track("GR0401", "2","","")
            finish()
        }

        setThrottledClickListener(binding.llDesc) {
            EventTracker.track("GR0402","2","","")
            // 显示说明对话框
            showInstructionsDialog()
        }

        // 配置SwipeRefreshLayout
        binding.refreshLayout.isRefreshing = true // 手动控制显示
        // The indicator was turned on just above and stays on until the first response clears it,
        // so the first load-more waits for page 0.
        binding.refreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243))
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        setupRecyclerView()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * 显示说明对话框
     */
    fun showInstructionsDialog() {
        RewardCodes.track("04020201", "1")
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .navigationBarColor(resources.getColor(R.color.white))
            .asCustom(VoucherPointsInstructionsDialog(this,2))
            .show()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Adds a top margin to the title bar so it sits below the status bar.
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar)
        }.init()
    }

    fun setupLoadMore(contentAdapter: BaseQuickAdapter<*, *>) {
        helper = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    loadSignInHistory()
                }

                // Blocks footer loads while a refresh is showing, so a later page is not requested
                // while page 0 is still loading.
                override fun isAllowLoading(): Boolean = !binding.refreshLayout.isRefreshing
                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            }).build()
        // Lets the next page start loading about two items before the user reaches the end of the
        // list.
        helper.trailingLoadStateAdapter?.preloadSize = 2
        // The helper's combined adapter is installed, not the content adapter, so the load-state
        // footer is part of the list.
        binding.recyclerView.adapter = helper.adapter

    }



    private fun setupRecyclerView() {
        adapter.setLayoutAndListener(R.layout.item_me_points) { holder, position, itemData ->
            // 填充签到记录数据
            holder.setText(R.id.tv_time,itemData.signInTime)
            val tvNumber = holder.getView<TextView>(R.id.tv_number)
            // A positive amount gets a "+" prefix and the orange colour; zero or a negative amount
            // gets no prefix and the dark colour. For example, 5 shows as "+" followed by the
            // formatted 5.
            val creditsText = if (itemData.giveCredits!! > BigDecimal.ZERO) {
                tvNumber.setTextColor(ContextCompat.getColor(this,R.color.color_FF872B))
                "+"
            } else {
                tvNumber.setTextColor(ContextCompat.getColor(this,R.color.color_333333))
                ""
            }
            tvNumber.text = "$creditsText${AmountFormatter.format(itemData.giveCredits)}"
            // 各类型暂无单独处理
            when(itemData.type){
                "1" -> {}
                "2" -> {}
                "3" -> {}
                "4" -> {}
                "5" -> {}
                "6" -> {}
                "7" -> {}
                "8" -> {}
                "10" -> {}
                "11" -> {}
                "12" -> {}
                "13" -> {}
                "14" -> {}
                "15" -> {}
                "16" -> {}
            }
            holder.setText(R.id.tv_title,itemData.typeName)
            // Hides the divider line on the last row only.
            if (position == adapter.items.size-1) {
                holder.setVisible(R.id.mview_xian,false)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.isStateViewEnable = true
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter.setOnDebouncedItemClick(800L) { adapter, _, position ->
        }
        // Must run before refreshData, which writes helper.trailingLoadState; the lateinit helper
        // would throw if it were not built yet.
        setupLoadMore(adapter)
        refreshData()
    }


    private fun refreshData(){
        // Clears any earlier end or error state so loading can continue after a refresh.
        helper.trailingLoadState = LoadState.None
        // With pageNum at 0, the response replaces the list instead of appending to it.
        pageNum = 0
        loadSignInHistory()
        loadGoldBalance()
    }

    /**
     * 查询签到记录
     */
    private fun loadSignInHistory(){
        val jsonObj = JSONObject()
        jsonObj.put("userId", DeviceInfo.userId)
        jsonObj.put("pageNum", pageNum)
        jsonObj.put("pageSize",pageSize)
        val builder = HttpClient.post("https://api.example/app/supermarket/signInHistory")
            .jsonBody(jsonObj.toString())
            .prepare()
            .build()
        val model = SignInHistory()
        builder.enqueue(object : BeanCallback<SignInHistory>(model) {

            override fun onResponse(result: SignInHistory) {
                // Clears the indicator on every response, whatever its code, and this also allows
                // footer loads again through isAllowLoading.
                binding.refreshLayout.setRefreshing(false)
                if (result.code== 200) {
                    if (pageNum == 0){
                        adapter.submitList(result.data?.list!!)
                    }else{
                        adapter.addAll(result.data?.list!!)
                    }
                    // Only an empty first page can land here. It switches on the empty layout, and
                    // submitting an empty list makes the state view show.
                    if (adapter.items.size <= 0) {
                        //显示空
                        adapter.setStateViewLayout(this@MyPointsActivity, R.layout.layout_empty)
                        adapter.submitList(ArrayList())
                    } else {
                        // Example with pageSize 10: page 0 returns 10 rows, the footer stays able
                        // to load, and pageNum becomes 1. Page 1 then returns 4 rows, the list
                        // reaches 14, the footer is marked complete and pageNum stays 1.
                        if (result.data!!.list.size < pageSize) {
                            helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                            helper.trailingLoadState = LoadState.NotLoading(true)
                        } else {
                            helper.trailingLoadState = LoadState.NotLoading(false)
                            pageNum++
                        }
                    }
                }else{
                    Toaster.show(result.msg)
                    // For page 0 the failure shows only as a toast; for later pages the footer
                    // also switches to its error state.
                    if (pageNum != 0) {
                        helper.trailingLoadState = LoadState.Error(Exception(result.msg))
                    }
                }
            }
            // On failure the indicator stops and a later page's footer shows it failed, so pageNum
            // and the rows are unchanged and the next load asks for the same page again.
            override fun onError(error: Call, message: String) {
                binding.refreshLayout.setRefreshing(false)
                if (pageNum != 0) {
                    helper.trailingLoadState = LoadState.Error(Exception(message))
                }
            }
        })
    }

    private fun loadGoldBalance(){
        val jsonObj = JSONObject()
        jsonObj.put("userId",DeviceInfo.userId)
        val builder = HttpClient.post("https://api.example/app/convertMall/gold")
            .jsonBody(jsonObj.toString())
            .prepare()
            .build()

        val model = PointsBean()
        builder.enqueue(object : BeanCallback<PointsBean>(model) {
            override fun onResponse(result: PointsBean) {
                val res = result
                val code = res.code
                // The code is nullable, so a missing code is treated like a failure and leaves the
                // balance as it was.
                if (code != null && code == 200) {
                    // The balance label changes only when data is present; otherwise it keeps the
                    // text it already shows.
                    if (result.data!=null){
                        val data = result.data!!
                        //显示金额
                        binding.tvGold.text = AmountFormatter.format(data.gold)
                    }
                    MyLog.debug("请求成功")
                }
            }
            // A network failure is only logged; the balance text stays unchanged.
            override fun onError(error: Call, message: String) {
                MyLog.error("请求失败")
            }
        })
    }
}
