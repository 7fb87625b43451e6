/*
 * Shows a popup listing one activity's records for the current user, loaded page by page from the
 * findRecords endpoint. onCreate binds the views and calls initView. initView wires
 * pull-to-refresh and the trailing load-more footer to the same getRecordList request, and
 * refreshData resets to page 0 first. pageNum is shared state: page 0 replaces the list and later
 * pages append. It advances only after a full page, so a short page ends loading.
 */
package com.app.app_active_redbag.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.app_active_redbag.R
import com.app.app_active_redbag.bean.RecordBean
import com.chad.library.adapter4.QuickAdapterHelper
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import org.json.JSONObject
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import unnamed.RecordAdapter
import unnamed.RequestHelper
import unnamed.DeviceInfo
class RecordDialog(
    context: Context,
    actId: String
) : CenterPopupView(context) {

    var actId: String = ""
    var recyclerView: RecyclerView? = null
    private var adapter: QuickAdapterHelper? = null
    private var retryCount = 0
    var pageNum = 0
    var refreshLayout: SwipeRefreshLayout? = null
    private val records = RecordAdapter()
    /**
     * Page length sent to the server and compared with each reply's list size to decide whether
     * another page may exist.
     */
    var pageSize = 10

    init {
        this.actId = actId
    }

    private fun initView() {

        refreshLayout?.setColorSchemeColors(Color.rgb(76, 175, 243))
        refreshLayout?.setOnRefreshListener {
            refreshData()
        }


        recyclerView?.layoutManager = LinearLayoutManager(
            context
        )
        adapter = QuickAdapterHelper.Builder(records)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    getRecordList()
                }

                // Loading more is only allowed while no refresh is running
                override fun isAllowLoading(): Boolean {
                    return !refreshLayout?.isRefreshing!!

                }

                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            })
            .build()

        // Asks the footer to call onLoad once the list scrolls to within two items of its end.
        adapter?.trailingLoadStateAdapter?.preloadSize = 2
        recyclerView?.adapter = adapter?.adapter

        // Loads the first page as soon as the views and adapter are in place.
        refreshData()

    }

    private fun refreshData() {
        pageNum = 0
        // Puts the footer in the loading state before page 0 is requested.
        adapter?.trailingLoadState = LoadState.Loading
        getRecordList()
    }

    private fun getRecordList() {
        val jsonObject = JSONObject()
        jsonObject.put("userId", DeviceInfo.userId)
        jsonObject.put("isSuc", 1)
        jsonObject.put("actId", actId)
        jsonObject.put("pageNum", pageNum)
        jsonObject.put("pageSize", pageSize)

        RequestHelper.beforeRequest()
        EasyHttp.post(this)
            .api("/numRedPacket/findRecords")
            .json(jsonObject.toString())
            .request(object : OnHttpListener<RecordBean>{
                override fun onHttpSuccess(result: RecordBean) {
                    // Stops the refresh spinner on any reply, whatever its code.
                    refreshLayout?.isRefreshing = false
                    if (result.code == 200) {

                        // Page 0 replaces the current items, so a pull-to-refresh drops earlier
                        // pages; any other page is appended.
                        if (pageNum == 0) {
                            records.submitList(result.data?.list!!)
                        } else {
                            records.addAll(result.data?.list!!)
                        }


                        // An empty list after a successful reply switches the adapter to the
                        // empty-state layout, and the footer state is not updated.
                        if (records.items.size <= 0) {
                            records.isStateViewEnable = true
                            records.setStateViewLayout(context!!, R.layout.layout_empty)

                        } else {
                            // Example with pageSize 10: a reply of 10 items sets NotLoading(false)
                            // and moves pageNum from 0 to 1. A reply of 7 sets NotLoading(true),
                            // marking the end, and leaves pageNum unchanged.
                            if (result.data?.list!!.size < pageSize) {
                                adapter?.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                                adapter?.trailingLoadState = LoadState.NotLoading(true)
                            } else {
                                adapter?.trailingLoadState = LoadState.NotLoading(false)
                                pageNum++
                            }
                        }


                    } else {
                        // A non-200 code only shows the server message; the items and pageNum are
                        // left as they were.
                        Toaster.show(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    refreshLayout?.isRefreshing = false
                    // Putting the footer in Error exposes its retry path, which here only shows a
                    // toast through onFailRetry.
                    adapter?.trailingLoadState = LoadState.Error(throwable)
                    Toaster.show(throwable.message)
                }
            })

    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener {
            dismiss()
        }
        refreshLayout = findViewById(R.id.refresh_layout)
        recyclerView = findViewById(R.id.recyclerView)
        initView()

    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.record_dialog
    }

}
