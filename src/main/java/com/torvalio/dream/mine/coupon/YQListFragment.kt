/*
 * Shows a paged, pull-to-refresh list of tickets that it fetches for the current user from the
 * ticket-list endpoint. refresh() resets the page to zero and calls getData(). The success
 * callback replaces the list on page zero and appends to it otherwise. It then sets the trailing
 * load state, which decides whether scrolling near the end triggers another getData() through the
 * helper built in initAdapter(). InitDate() picks queryType from the tab before an optional
 * refresh, and a companion flag makes the next resumed instance reload.
 */
package com.torvalio.dream.mine.coupon

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseFragment
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.TicketBean
import com.torvalio.dream.data.Tickets
import com.tencent.qcloud.tuicore.util.ToastUtil
import org.json.JSONObject
import unnamed.RefreshListBinding
import unnamed.DeviceInfo
import unnamed.RequestHelper
import unnamed.TicketAdapter

class YQListFragment : BaseFragment<RefreshListBinding>() {
    var mactivity: Activity? = null
    /**
     * Zero-based page sent in each request. It advances only after a full page arrives, so it
     * names the next page to fetch.
     */
    var pageNum = 0  //当前页码
    var pageSize = 10

    var queryType = 2

    var payUserId: String = ""
    var itemData: Tickets? = null

    ///////////////////////////////券/////////////////////
    private val mYQAdapter = TicketAdapter()
    var orderStatus = -1
    private var helper: QuickAdapterHelper? = null

    companion object {
        /**
         * Shared by every instance. The first instance to resume while it is true reloads and
         * clears it, so instances resumed after that do not reload.
         */
        var is_refresh = false
    }

    private fun getData() {
        val jsonObject = JSONObject()
        jsonObject.put("userId", DeviceInfo.userId)
        jsonObject.put("queryType", queryType)
        jsonObject.put("pageNum", pageNum)
        jsonObject.put("pageSize", pageSize)
        RequestHelper.beforeRequest()


        EasyHttp.post(this)
            .api("/yxticket/ticketsList")
            .json(jsonObject.toString())
            .request(object : HttpCallbackProxy<TicketBean>(this) {
                override fun onHttpSuccess(result: TicketBean) {
                    binding.refreshLayout.isRefreshing = false
                    if (result.code?.toInt() == 200) {
                        // Page zero means a refresh, so the list is replaced rather than appended.
                        if (pageNum == 0) {
                            mYQAdapter.submitList(result.data?.tickets!!)
                        } else {
                            mYQAdapter.addAll(result.data?.tickets!!)
                        }
                        // When nothing has loaded, the empty-state layout is shown instead of a
                        // blank list.
                        if (mYQAdapter.items.size <= 0) {
                            mYQAdapter.isStateViewEnable = true
                            mYQAdapter.setStateViewLayout(context!!, R.layout.layout_empty)
                            mYQAdapter.submitList(ArrayList())
                        } else {
                            // Worked example with pageSize 10: 7 tickets mark the end, so no
                            // further load is offered and pageNum stays where it is. 10 tickets
                            // allow another load and move pageNum from 0 to 1.
                            if (result.data.tickets.size < pageSize) {
                                helper?.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                                helper?.trailingLoadState = LoadState.NotLoading(true)
                            } else {
                                helper?.trailingLoadState = LoadState.NotLoading(false)
                                pageNum++
                            }
                        }
                    } else {
                        ToastUtil.toastShortMessage(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    binding.refreshLayout.isRefreshing = false
                    // The Error state lets the trailing adapter show its retry footer, which leads
                    // to onFailRetry.
                    helper?.trailingLoadState = LoadState.Error(throwable)
                }
            })
    }

    private fun initAdapter() {
        // Stores the tapped ticket. A click that comes within 800 ms of the previous one is
        // dropped.
        mYQAdapter.setOnDebouncedItemClick(800L) { adapter, _, position ->
            itemData =
                adapter.getItem(position) as Tickets?
        }


        helper = QuickAdapterHelper.Builder(mYQAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    getData()
                }

                // Blocks a trailing load while a pull-to-refresh is running, since refresh resets
                // pageNum and both requests would be in flight at once.
                override fun isAllowLoading(): Boolean {
                    return !binding.refreshLayout.isRefreshing
                }

                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }

            }).build()
        // Starts the next load when two items remain before the end of the list.
        helper?.trailingLoadStateAdapter?.preloadSize = 2
        binding.recyclerView.adapter = helper?.adapter
    }

    /**
     * Tabs 0 and 2 both use queryType 2, and tab 1 uses 1. Any other index keeps the previous
     * values. Passing refresh_open as false changes the query without reloading.
     */
    fun InitDate(tabIndex: Int, refresh_open: Boolean) {
        when (tabIndex) {
            0 -> {
                queryType = 2
                payUserId = DeviceInfo.userId
            }

            1 -> {
                queryType = 1
                payUserId = DeviceInfo.userId
            }

            2 -> {
                queryType = 2
                payUserId = DeviceInfo.userId
            }
        }
        if (refresh_open) refresh()
    }

    fun SetActivity(activity: Activity) {
        mactivity = activity
    }

    override fun initView() {
        binding.refreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243))
        binding.refreshLayout.setOnRefreshListener { refresh() }
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // initAdapter must run before refresh so that helper exists. Otherwise the null-checked
        // helper calls would skip the load-state updates.
        initAdapter()
        refresh()
    }

    override fun onResume() {
        super.onResume()
        if(is_refresh){
            refresh()
            is_refresh = false;
        }
    }


    fun refresh() {
        pageNum = 0
        // Clears the trailing state so an end-of-list marker from an earlier load does not carry
        // over into the new first page.
        helper?.trailingLoadState = LoadState.None
        getData()
    }

    override fun getViewBinding(inflater: LayoutInflater): RefreshListBinding {
        return RefreshListBinding.inflate(inflater, null, false)
    }


}
