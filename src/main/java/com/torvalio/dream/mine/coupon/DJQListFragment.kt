/*
 * Shows a paged voucher list fetched from "/supermarket/findVrs", with pull-to-refresh and
 * trailing load-more. refresh resets the page to 0 and calls getData. The trailing adapter calls
 * getData for later pages, but only while no refresh is running. Each successful reply replaces or
 * appends items, and the page number advances only after a full page. InitDate sets the query type
 * for a tab, and a companion flag set elsewhere forces a reload on the next resume.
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
import com.torvalio.dream.data.VoucherData
import com.torvalio.dream.data.VoucherListResult
import com.tencent.qcloud.tuicore.util.ToastUtil
import org.json.JSONObject
import unnamed.DJQAdapter
import unnamed.RefreshListBinding
import unnamed.DeviceInfo
import unnamed.RequestHelper

class DJQListFragment : BaseFragment<RefreshListBinding>() {
    /**
     * Zero-based index of the next page to request; it moves forward only after a full page
     * arrives, so a short or failed reply leaves it pointing at the same page.
     */
    var pageNum = 0

    var pageSize = 10

    var payUserId = ""
    var orderStatus = -1
    var queryType = 0

    private val mDJQAdapter = DJQAdapter()

    private var helper: QuickAdapterHelper? = null

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance: the first instance to resume
         * while it is true reloads and clears it, and the others see false.
         */
        private var is_refresh = false
        fun getIsRefresh(): Boolean {
            return is_refresh;
        }

        fun setIsRefresh(isRefresh: Boolean) {
            is_refresh = isRefresh;
        }
    }

    var itemData: VoucherData? = null

    var mactivity: Activity? = null

    fun SetActivity(activity: Activity) {
        mactivity = activity
    }

    override fun initView() {
        binding.refreshLayout.setColorSchemeColors(
            Color.rgb(76, 175, 243)
        )
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        initAdapter()
        refresh()
    }

    /**
     * Tabs 0, 1 and 2 set queryType to the same number; any other index leaves queryType and
     * payUserId unchanged. With isRefresh false the type only applies to the next fetch.
     */
    fun InitDate(TabIndex: Int, isRefresh: Boolean) {
        when (TabIndex) {
            0 -> {
                queryType = 0
                payUserId = DeviceInfo.userId
            }

            1 -> {
                queryType =1
                payUserId = DeviceInfo.userId
            }

            2 -> {
                queryType = 2
                payUserId = DeviceInfo.userId
            }
        }
        if (isRefresh){
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        if (getIsRefresh()){
            refresh()
            setIsRefresh(false)
        }
    }

    private fun initAdapter() {
        //设置点击
        mDJQAdapter.setOnDebouncedItemClick(800) { adapter, _, position ->
            //记录点击的对象
            itemData = adapter.getItem(position) as VoucherData?
        }
        helper = QuickAdapterHelper.Builder(mDJQAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    getData()
                }

                // Blocks load-more while the swipe indicator is showing, so a page fetch never
                // overlaps a refresh.
                override fun isAllowLoading(): Boolean {
                    return !binding.refreshLayout.isRefreshing
                }

                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            })
            .build()

        // Starts loading the next page when the list is within 2 items of its end.
        helper?.trailingLoadStateAdapter?.preloadSize = 2
        binding.recyclerView.setAdapter(helper?.adapter)
    }

    fun refresh() {
        pageNum = 0
        // Resetting the trailing state re-enables load-more after an earlier reply marked the end
        // of the list.
        helper?.trailingLoadState = LoadState.None
        getData()
    }

    private fun getData() {
        val data = JSONObject()
        data.put("pageNum", pageNum)
        data.put("pageSize", pageSize)
        data.put("userId", DeviceInfo.userId)
        data.put("queryType", queryType)

        data.put("pageNum", pageNum)
        data.put("pageSize", pageSize)

        RequestHelper.beforeRequest()
        EasyHttp.post(this)
            .api("/supermarket/findVrs")
            .json(data.toString())
            .request(object : HttpCallbackProxy<VoucherListResult>(this) {
                override fun onHttpSuccess(result: VoucherListResult) {
                    // The indicator stops on every successful reply, including ones with a non-200
                    // code.
                    binding.refreshLayout.setRefreshing(false)
                    if (result.code == 200) {
                        // Page 0 goes through submitList, later pages through addAll.
                        if (pageNum == 0) mDJQAdapter.submitList(result.data!!.list)
                        else mDJQAdapter.addAll(result.data!!.list!!)
                        //处理没有数据的情况
                        if (mDJQAdapter.items.isEmpty()) {
                            mDJQAdapter.isStateViewEnable = true
                            mDJQAdapter.setStateViewLayout(
                                context!!,
                                R.layout.layout_empty
                            )
                            val empty_data: MutableList<VoucherData> = ArrayList()
                            mDJQAdapter.submitList(empty_data)
                        } else {
                            val list_data = result.data!!.list!!
                            // With pageSize 10, a reply of 7 items marks the end with
                            // NotLoading(true). A reply of 10 keeps load-more open and moves
                            // pageNum from 0 to 1, so a later empty page also ends the list.
                            if (list_data.size < pageSize) {
                                helper?.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                                helper?.trailingLoadState = LoadState.NotLoading(true)
                            } else {
                                helper?.trailingLoadState = LoadState.NotLoading(false)
                                pageNum++
                            }
                        }
                    } else {
                        // A non-200 code only shows the message, leaving the items and pageNum as
                        // they were.
                        ToastUtil.toastShortMessage(result.msg)
                    }
                }
            })
    }

    override fun getViewBinding(inflater: LayoutInflater): RefreshListBinding {
        return RefreshListBinding.inflate(inflater, null, false)
    }
}
