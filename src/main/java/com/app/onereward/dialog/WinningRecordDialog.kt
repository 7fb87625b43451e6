/*
 * Shows a centered popup listing reward records page by page, with two tabs that switch between
 * everyone's records ("Y") and the user's own ("N"). onCreate wires up the tabs and the list, then
 * requests page 0. Pull-to-refresh and tab clicks go through reloadRecords, which resets paging,
 * while the trailing load-more footer calls getRecords for the next page. getRecords and its
 * callback share pageNo and allFlag. A reply is applied only if both values still match what was
 * sent, and pageNo moves forward only when a full page comes back.
 */
package com.app.onereward.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.apackage.utils.MyLog
import com.app.onereward.R
import com.app.onereward.bean.RewardRecordBean
import com.chad.library.adapter4.QuickAdapterHelper
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import org.json.JSONObject
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.loadState.LoadState
import unnamed.setThrottledClickListener

/**
 * 中奖记录弹窗
 */
class WinningRecordDialog(
    context: Context,
    private var source: Int,
    private var activityId: String
) : CenterPopupView(context) {

    private var mContext: Context = context
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var helper: QuickAdapterHelper
    /**
     * Holds the page the next getRecords call will request. onResponse increases it only after a
     * full page arrives, and reloadRecords sets it back to 0.
     */
    private var pageNo = 0//当前页数，默认从0开始
    /**
     * Also marks the last page: a reply with fewer rows than this, such as 7 of 10, ends loading.
     */
    private var pageSize = 10//每页记录数
    private var allFlag = "Y"//全部标识 Y=全部 N=用户自己
    /**
     * Holds every row loaded so far; a page 0 reply replaces them, and later pages are appended.
     */
    private val adapter = QuickListAdapter<RewardRecordBean.RecordData>()

    override fun onCreate() {
        super.onCreate()
        // Both init methods must run before getRecords, because its callback uses the lateinit
        // refreshLayout and helper.
        initTabs()
        initList()
        //数据初始化
        getRecords()
        // Only source values 1 and 2 send an event here; any other value sends nothing.
        when (source) {
            1 -> {
                EventTracker.track("050202", "1", "", "")
            }
            2 -> {
                EventTracker.track("050102", "1", "", "")
            }
        }
    }

    private fun initList() {
        refreshLayout = findViewById(R.id.refresh_layout)
        //下拉刷新
        refreshLayout.setOnRefreshListener {
            reloadRecords()
        }

        // Lets the empty layout that onResponse sets be shown when a list has no rows.
        adapter.isStateViewEnable = true
        adapter.setLayoutAndListener(R.layout.item_winning_record_dialog) { holder: QuickViewHolder, position: Int, item: RewardRecordBean.RecordData ->
            holder.getView<TextView>(R.id.tv_name).text = item.username
            holder.getView<TextView>(R.id.tv_time).text = item.dateStr
            holder.getView<TextView>(R.id.tv_prize).text = item.goodsName
        }
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(mContext)
        helper = QuickAdapterHelper.Builder(adapter)//创建加载更多适配器
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                //上拉加载
                override fun onLoad() {
                    getRecords()
                }

                // Blocks load-more while the refresh spinner is showing, so no next page is
                // requested while a page 0 request is still waiting.
                override fun isAllowLoading(): Boolean = !refreshLayout.isRefreshing

                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            })
            .build()
        // Starts the next load when the list is scrolled to within 2 items of its end.
        helper.trailingLoadStateAdapter?.preloadSize = 2
        rvList.adapter = helper.adapter
        // The spinner stays on until the first matching reply arrives, which also keeps load-more
        // blocked until then.
        refreshLayout.setRefreshing(true)
    }

    private fun initTabs() {
        findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener {
            when (source) {
                1 -> {
                    EventTracker.track("HD030403", "2", "", "")
                }
                2 -> {
                    EventTracker.track("HD040502", "2", "", "")
                }
            }
            this.dismiss()
        }
        val clAll = findViewById<ConstraintLayout>(R.id.cl_all)
        val clMy = findViewById<ConstraintLayout>(R.id.cl_my)
        val tvAll = findViewById<TextView>(R.id.tv_all)
        val tvMy = findViewById<TextView>(R.id.tv_my)
        val ivAll = findViewById<ImageView>(R.id.iv_all)
        val ivMy = findViewById<ImageView>(R.id.iv_my)
        clAll.setThrottledClickListener {
            when (source) {
                1 -> {
                    EventTracker.track("HD0305", "2", "", "")
                    EventTracker.track("050202", "1", "", "")
                }
                2 -> {
                    EventTracker.track("HD0405", "2", "", "")
                    EventTracker.track("050102", "1", "", "")
                }
            }
            // The selected tab loses its background image and the other tab gets one. allFlag is
            // set before reloadRecords, so the request carries the new flag and replies still
            // pending for the old tab no longer match.
            clAll.background = null
            clMy.setBackgroundResource(R.mipmap.winning_record_tab_right)
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_9F2803))
            tvMy.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            allFlag = "Y"
            reloadRecords()
        }
        clMy.setThrottledClickListener {
            when (source) {
                1 -> {
                    EventTracker.track("HD030402", "2", "", "")
                    EventTracker.track("05020201", "1", "", "")
                }
                2 -> {
                    EventTracker.track("HD040501", "2", "", "")
                    EventTracker.track("05010201", "1", "", "")
                }
            }
            clMy.background = null
            clAll.setBackgroundResource(R.mipmap.winning_record_tab_left)
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            tvMy.setTextColor(ContextCompat.getColor(mContext, R.color.color_9F2803))
            allFlag = "N"
            reloadRecords()
        }
    }

    private fun reloadRecords() {
        // Clears the footer's earlier "end" or "error" state so the new list can load more pages
        // again.
        helper.trailingLoadState = LoadState.None
        pageNo = 0
        getRecords()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.winning_record_dialog
    }

    /**
     * 中奖记录
     */
    fun getRecords() {
        // A reply for a tab or page the user has since left is dropped.
        val sentFlag = allFlag
        // Example: page 2 of "Y" is pending when the user taps the "N" tab, which sets pageNo to
        // 0. The reply's sentFlag "Y" no longer matches, so it is dropped before it can touch the
        // spinner or the list.
        val sentPage = pageNo
        val request = JSONObject()
        request.put("allFlag", allFlag)//Y=全部 N=用户自己
        request.put("userId", DeviceInfo.userId)
        request.put("qNum", 1)
        request.put("source", source)
        request.put("pageNo", pageNo)
        request.put("pageSize", pageSize)
        request.put("activityId", activityId)
        // Sends the fields above as a JSON body. The reply is parsed into RewardRecordBean,
        // starting from the empty instance passed in.
        HttpClient.post("https://api.reward-app.example/app/yifanshang/getRecords")
            .content(request.toString())
            .asJson()
            .build()
            .execute(object : BeanCallback<RewardRecordBean>(RewardRecordBean()) {
                override fun onResponse(result: RewardRecordBean) {
                    if (sentFlag != allFlag || sentPage != pageNo) return
                    refreshLayout.setRefreshing(false)
                    // For any other code, the spinner is stopped but the list, the footer and
                    // pageNo stay as they were.
                    if (result.code == 200) {
                        if (pageNo == 0) {
                            adapter.submitList(result.data)
                        } else {
                            adapter.addAll(result.data!!)
                        }
                        // Submits an empty list after setting the layout so the adapter switches
                        // to that state view.
                        if (adapter.items.size <= 0) {
                            //无数据显示空布局
                            adapter.setStateViewLayout(context, R.layout.layout_empty)
                            adapter.submitList(ArrayList())
                        } else {
                            //返回条数不足一页，没有更多数据
                            if (result.data!!.size < pageSize) {
                                helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                                helper.trailingLoadState = LoadState.NotLoading(true)
                            } else {
                                //还有更多数据，页码加一
                                helper.trailingLoadState = LoadState.NotLoading(false)
                                pageNo++
                            }
                        }
                    }
                }

                override fun onError(error: Call?, errorMsg: String?) {
                    MyLog.d("请求异常", errorMsg)
                    // The error is logged before this check, so errors from replies that no longer
                    // match are still logged.
                    if (sentFlag != allFlag || sentPage != pageNo) return
                    // Clearing the spinner here also allows load-more again through
                    // isAllowLoading.
                    refreshLayout.setRefreshing(false)
                    // Only a later page has a loading footer to turn into the failed one.
                    if (pageNo != 0) {
                        helper.trailingLoadState = LoadState.Error(Exception(errorMsg))
                    }
                }
            })
    }


}
