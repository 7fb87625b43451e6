/*
 * Shows the user's coupons as a paged, pull-to-refresh list, loaded from a track-shop list
 * endpoint together with the stored location. initView() reads the saved coordinates.
 * initAdapter() then sets up the adapter, builds the load-more helper in Lload() and starts the
 * first refresh(). Each getData() call sends the current pageNum. The success callback replaces or
 * appends items and sets the trailing state, which decides whether scrolling near the end calls
 * getData() again.
 */
package com.torvalio.dream.mine.discounts

import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseFragment
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.GoTrackShop
import org.json.JSONObject
import unnamed.CouponAdapter
import unnamed.RefreshListBinding
import unnamed.KvStore
import unnamed.DeviceInfo
import unnamed.RequestHelper
import com.drake.serialize.serialize.deserialize

/**
 * des:我的优惠券Fragment
 */
class CouponFragment() : BaseFragment<RefreshListBinding>() {
    // Kept in the arguments, so a copy the framework recreates (with no arguments to the
    // constructor) after a rotation or a process restore still has them.
    constructor(showSelect: Boolean, state: Int) : this() {
        arguments = bundleOf("showSelect" to showSelect, "state" to state)
    }

    /**
     * Sent with every request. initView fills both coordinates from storage and uses 0.0 when no
     * value was saved.
     */
    var userCurrLongitude = 0.0//当前经度

    var userCurrLatitude = 0.0//当前纬度
    /**
     * Zero-based. It advances only after a full page, so it names the next page to request.
     */
    var pageNum = 0  //当前页码
    var pageSize = 10
    /**
     * Assigned only in Lload(). refresh() writes to it, so refresh() must not run before Lload().
     */
    lateinit var helper: QuickAdapterHelper
    /**
     * showSelect and state, kept in the arguments, only configure the adapter.
     */
    val mCouponAdapter: CouponAdapter by lazy { CouponAdapter(requireArguments().getBoolean("showSelect"), requireArguments().getInt("state")) }


    private fun getData() {
        val jsonObject = JSONObject()
        jsonObject.put("userid", DeviceInfo.userId)
        jsonObject.put("pageNum", pageNum)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("type", 0)
        jsonObject.put("longitude", userCurrLongitude)
        jsonObject.put("latitude", userCurrLatitude)
        RequestHelper.beforeRequest()


        EasyHttp.post(this)
            .api("/myManage/myTrackShopList")
            .json(jsonObject.toString())
            .request(object : HttpCallbackProxy<GoTrackShop>(this) {
                override fun onHttpSuccess(result: GoTrackShop) {
                    binding.refreshLayout.isRefreshing = false
                    if (result.code?.toInt() == 200) {
                        // Page zero means a new first load, so the list is replaced rather than
                        // appended. Null entries are dropped in both cases.
                        if (pageNum == 0) {
                            mCouponAdapter.submitList(result.data?.filterNotNull())
                        } else {
                            mCouponAdapter.addAll(result.data!!.filterNotNull())
                        }

                        // When the list is empty after loading, the empty-state layout is shown.
                        // This relies on isStateViewEnable having been set in initAdapter().
                        if (mCouponAdapter.items.size <= 0) {
                            mCouponAdapter.setStateViewLayout(context!!, R.layout.layout_empty)
                            mCouponAdapter.submitList(ArrayList())
                        } else {
                            // With pageSize 10, a page of 4 ends paging and keeps pageNum. A page
                            // of 10 allows another load and moves pageNum from 0 to 1. The size is
                            // counted before null entries are filtered out.
                            if (result.data!!.size < pageSize) {
                                helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                                helper.trailingLoadState = LoadState.NotLoading(true)
                            } else {
                                helper.trailingLoadState = LoadState.NotLoading(false)
                                pageNum++
                            }
                        }
                    } else {

                        Toaster.show(result.msg)

                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    binding.refreshLayout.isRefreshing = false
                    // Stops the spinner before the proxy's own failure handling runs.
                    super.onHttpFail(throwable)
                }
            })
    }

    private fun initAdapter() {
        mCouponAdapter.isStateViewEnable = true
        mCouponAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)


        mCouponAdapter.setOnDebouncedItemClick(800L){adapter, _, position ->
            // 点击条目暂无操作
        }
        // Lload must come before refresh(), since refresh() writes helper.trailingLoadState and
        // helper is lateinit.
        Lload(mCouponAdapter)
        // Showing the spinner makes isAllowLoading() block a trailing load until the first page
        // answers.
        binding.refreshLayout.isRefreshing = true
        refresh()
    }


    /**
     * Resets to page zero and clears the trailing state before fetching, so the response replaces
     * the list.
     */
    private fun refresh() {
        helper.trailingLoadState = LoadState.None
        pageNum = 0
        getData()
    }

    /**
     * Wraps any adapter with a trailing load-more footer whose onLoad fetches the next page, then
     * installs the wrapped adapter on the list. A preloadSize of 2 starts loading when two items
     * remain before the end.
     */
    fun Lload(contentAdapter: BaseQuickAdapter<*, *>) {
        helper = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    getData()
                }

                // No trailing load is allowed while a refresh runs, since refresh resets pageNum.
                override fun isAllowLoading(): Boolean {
                    return !binding.refreshLayout.isRefreshing
                }

                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }

            }).build()
        helper.trailingLoadStateAdapter?.preloadSize = 2
        binding.recyclerView.adapter = helper.adapter

    }

    override fun initView() {
        // The coordinates must be read before initAdapter(), which sends the first request with
        // them.
        userCurrLongitude = KvStore.kv.deserialize(Double::class.javaObjectType, "LocationAddress_longitude") ?: 0.0
        userCurrLatitude = KvStore.kv.deserialize(Double::class.javaObjectType, "LocationAddress_latitude") ?: 0.0
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243))
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        initAdapter()
    }

    override fun getViewBinding(inflater: LayoutInflater): RefreshListBinding {
        return RefreshListBinding.inflate(inflater, null, false)
    }

}
