/*
 * Shows the user's orders as a paged list inside a pull-to-refresh layout. refresh resets to the
 * first page and calls requestOrders, which posts the page number, page size, buyer id and an
 * optional status filter. The trailing load-state footer calls requestOrders again as the user
 * nears the end of the list. The response callback replaces the list for the first page and
 * appends later pages, and it advances pageIndex only after a full page. switchTab sets the filter
 * fields before any refresh, and the shared needRefresh flag lets other screens ask for a reload
 * on the next onResume.
 */
package com.torvalio.dream.order

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseFragment
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.FindOrders
import com.torvalio.dream.data.Orders
import com.tencent.qcloud.tuicore.util.ToastUtil
import org.json.JSONObject
import unnamed.ActionMessage
import unnamed.DeviceInfo
import unnamed.EventDispatcher
import unnamed.EventTracker
import unnamed.FragmentOrderListBinding
import unnamed.HttpClient
import unnamed.RewardCodes
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.drake.serialize.intent.putExtras
import com.hjq.http.utils.callback.BeanCallback
import com.torvalio.dream.order.adapter.OrderAdapter
import okhttp3.Call
class OrderListFragment : BaseFragment<FragmentOrderListBinding>() {
    /**
     * Set by onItemClick to the tapped row and sent to the detail screen under the key itemData.
     */
    var selectedOrder:Orders?=null
    /**
     * -1 means no filter, and requestOrders then leaves orderStatus out of the body; switchTab
     * sets -1, 3, 5 or 7.
     */
    var orderStatus=-1
    /*
    * 0 分页首页
    * */
    var pageIndex=0
    /**
     * Also the end-of-data threshold: a response with fewer orders than this stops further paging.
     */
    var pageSize=10
    /**
     * Sent as-is in every request; it stays empty until switchTab copies DeviceInfo.userId into
     * it.
     */
    var buyUserId=""
    private val adapter = OrderAdapter()
    private var adapterHelper: QuickAdapterHelper? = null
    /**
     * Must be set through SetActivity before initView runs, because initAdapter dereferences it
     * with !!.
     */
    var hostActivity: Activity? = null
    override fun getViewBinding(inflater: LayoutInflater): FragmentOrderListBinding {
        return FragmentOrderListBinding.inflate(inflater, null, false)
    }

    fun SetActivity(activity: Activity) {
        this.hostActivity = activity;
    }

    companion object{
        /**
         * Shared by every instance; onResume reloads when it is set and then clears it, so each
         * request triggers one reload.
         */
        var needRefresh = false
    }

    override fun initView() {
        with(binding.refreshLayout){
            setColorSchemeColors(
                Color.rgb(
                    76, 175, 243
                )
            )
            // A pull-to-refresh restarts from the first page rather than reloading the current
            // one.
            setOnRefreshListener {
                refresh()

            }
        }
        initAdapter()
        //获取我的订单数据
       refresh()
    }
    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.attach(this, hostActivity!!, this)
        // Taps on an item within 800 ms of the last one are dropped, so a double tap opens the
        // detail screen only once.
        adapter.setOnDebouncedItemClick(800){ adapter, view, position ->
            onItemClick(adapter,view,position)
        }
        adapterHelper = QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {

            override fun onLoad() {
               requestOrders()
            }

            // Paging waits while a pull-to-refresh is running, so a first-page request and a
            // next-page request never run at the same time.
            override fun isAllowLoading(): Boolean {
                return !binding.refreshLayout.isRefreshing
            }

            override fun onFailRetry() {
                Toaster.show("加载失败，请重新加载")
            }

        }).build()
        // onLoad fires once the user scrolls within two items of the list's end.
        adapterHelper?.trailingLoadStateAdapter?.preloadSize = 2
        // The RecyclerView gets the helper's combined adapter so the loading footer is drawn after
        // the order rows.
        binding.recyclerView.adapter = adapterHelper?.adapter
    }
    /*item总布局点击事件，点击进入详情界面*/
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedOrder= adapter.getItem(position) as Orders?
        val params = arrayOf<Pair<String, Any?>>("itemData" to selectedOrder)
        val intent = context?.let {
            Intent(it, OrderDetailsActivity::class.java).apply {
                if (params.isNotEmpty()) putExtras(*params)
            }
        } ?: Intent()
        startActivity(intent)
        EventTracker.track("GR0604","2","","")
    }


    fun refresh(){
        pageIndex=0;
        // Setting None clears an earlier end-of-list or error footer, so paging can start again
        // after the reload.
        adapterHelper?.trailingLoadState = LoadState.None
        requestOrders()
    }

    /**
     * 申请我的订单数据
     */
    private fun requestOrders() {
        val publicParams = JSONObject()
        publicParams.put("pageNum", pageIndex )
        publicParams.put("pageSize", pageSize )
        publicParams.put("buyUserId", buyUserId )
        if(orderStatus!=-1){
            publicParams.put("orderStatus", orderStatus )
        }
        val etuRequest = HttpClient.post("https://api.example/app/sm_order/findOrders").jsonBody(publicParams.toString()).applyDefaults()
            .build()
        val userVipInfo = FindOrders()
        etuRequest.enqueue(object : BeanCallback<FindOrders>(userVipInfo) {
            override fun onResponse(result: FindOrders) {
                binding.refreshLayout.isRefreshing = false
                val code = result.code
                if (code == 200) {
                    val orders = result.data?.orders
                    // With pageIndex 0 the new orders replace the list; any later page is appended
                    // to what is already shown.
                    if(pageIndex==0){
                        adapter.submitList(orders!!)
                    }else{
                        adapter.addAll(orders!!)
                    }
                    // An empty result turns on the layout_empty state view, and the empty list is
                    // submitted so that view is shown.
                    if(adapter.items.isEmpty()){
                        adapter.isStateViewEnable = true
                        adapter.setStateViewLayout(requireContext(), R.layout.layout_empty)
                        adapter.submitList(ArrayList())
                    }else{
                        // With pageSize 10, a page of 7 orders marks the list as finished, while a
                        // page of 10 moves pageIndex from 0 to 1 so the next onLoad asks for
                        // pageNum 1.
                        if (result.data.orders.size < pageSize) {
                            adapterHelper?.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                            adapterHelper?.trailingLoadState = LoadState.NotLoading(true)
                        }else{
                            adapterHelper?.trailingLoadState = LoadState.NotLoading(false)
                            pageIndex++;
                        }
                    }

                } else {
                    // On a non-200 code the server message is shown, and the list and load state
                    // stay unchanged.
                    ToastUtil.toastShortMessage(result.msg)
                }
            }
            override fun onError(error: Call?, message: String?) {
                // The answer may come once the pager has let go of this page's view.
                if (view == null) return
                binding.refreshLayout.isRefreshing = false
                // Only a later page has a loading footer to turn into the failed one.
                if (pageIndex != 0) {
                    adapterHelper?.trailingLoadState = LoadState.Error(Exception(message))
                }
            }
        })
    }

    override fun onEventBusCome(event: ActionMessage<*>) {
        if(event.code == 12303291){
            // For this event code the adapter reloads its list, and a message with code 0 is then
            // dispatched.
            adapter.refreshList()
            Toaster.show("微信支付成功")
            val msg = ActionMessage<Any?>()
            msg.code = 0
            EventDispatcher().dispatch(msg)
        }
    }

    /*
    * tabIndex 取 0~3，切换订单状态筛选
    * */
    fun switchTab(tabIndex:Int,refresh_open:Boolean){
        // A tabIndex outside 0..3 keeps the previous filter, but selectTab below still receives
        // it.
        when(tabIndex){
            0->{
                RewardCodes.track("040301","1")
              orderStatus=-1
                buyUserId= DeviceInfo.userId
            }
            1->{
                RewardCodes.track("040302","1")
               orderStatus=3
                buyUserId= DeviceInfo.userId
            }
            2->{
                RewardCodes.track("040303","1")
              orderStatus=5
                buyUserId= DeviceInfo.userId
            }
            3->{
                RewardCodes.track("040303","1")
                orderStatus=7
                buyUserId= DeviceInfo.userId
            }
        }

        adapter.selectTab(tabIndex)

        // With refresh_open false the filter changes without a request, and the next refresh uses
        // the new filter.
        if(refresh_open){
           refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared only after refresh has started.
        if (needRefresh){
            refresh()
            needRefresh = false
        }
    }
}
