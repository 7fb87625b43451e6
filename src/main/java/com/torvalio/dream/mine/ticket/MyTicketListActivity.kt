/*
 * Shows the user's tickets in a pull-to-refresh list, lets them pick some, and hands the picked
 * ones back to the caller as the activity result. On start it reads the goods count and earlier
 * choices from the launching intent, then sets up the title bar, the list and the apply button,
 * and loads the list. Each load posts the current choices and fills the list from the response,
 * works out the remaining user and device allowances, and marks the earlier choices as selected
 * again. selectedTickets and selectedCount are shared state, and collectSelected brings them back
 * in step with the list after every load and every tap.
 */
package com.torvalio.dream.mine.ticket

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.TicketBean
import com.torvalio.dream.data.Tickets
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActivityMyTicketListBinding
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.TicketListAdapter
import unnamed.setThrottledClickListener

/**
 * 用户可用优惠券页面
 */
class MyTicketListActivity : BaseActivity<ActivityMyTicketListBinding>() {

    private var goodsCount = 0              // 当前商品数量
    private var selectAll: Boolean = false
    private var refreshing = false
    private var selectedCount = 0
    /**
     * Both allowances are set only by a successful response, as limitTotal minus the used count,
     * and stay 0 until then; for example, limitTotal 6 and userLmtCount 4 leave 2.
     */
    private var userLimitLeft = 0
    private var deviceLimitLeft = 0
    private var selectedTickets: ArrayList<Tickets> = ArrayList()
    /**
     * Only the item click handler reads this cap; the apply button and both toasts use a literal
     * 2.
     */
    private var maxPerOrder = 2
    private var limitTotal = 6
    private val ticketAdapter = TicketListAdapter()

    /**
     * The ids of the current choices go into the body so the server sees what is already picked; a
     * ticket with a null id throws at the !!.
     */
    private fun requestTicketRecords() {
        val ids = JSONArray()
        for (item in selectedTickets) {
            ids.put(item.id!!)
        }
        val bodies = JSONObject()
        bodies.put("userId",DeviceInfo.userId)
        bodies.put("type",1)
        bodies.put("deviceId",DeviceInfo.getDeviceOnlyId())
        bodies.put("count",goodsCount)
        bodies.put("ids",ids)
        bodies.put("platform",1)
        val request = HttpClient.request("https://api.example/app/yxticket/ticketRecords")
            .body(bodies.toString())
            .post()
            .build()
        request.enqueue(object : BeanCallback<TicketBean>(TicketBean()) {
            override fun onResponse(response: TicketBean) {
                // The spinner is stopped and the dialog dismissed on every response, including
                // codes other than 200.
                binding.swipeRefreshLayout.setRefreshing(false)
                val code = response.code
                if (code != null) {
                    if (code == 200) {
                        ticketAdapter.submitList(response.data?.tickets!!)
                        binding.recyclerView.scrollToPosition(0)
                        // 用户限制
                        userLimitLeft = limitTotal - response.data.userLmtCount!!
                        // 设备限制
                        deviceLimitLeft = limitTotal - response.data.deviceLmtCount!!
                        // An empty result swaps in the empty-state layout.
                        if (ticketAdapter.items.size <= 0) {
                            ticketAdapter.setStateViewLayout(this@MyTicketListActivity, R.layout.layout_empty)
                            ticketAdapter.submitList(ArrayList())
                        } else {
                            // A returned item becomes selected again when its id matches an
                            // earlier choice, so the choices survive a refresh.
                            for (item in response.data.tickets) {
                                // 全选
                                if (selectAll) {
                                    item.isSelect = true
                                }
                                if (!selectedTickets.isEmpty()) {
                                    for (selected in selectedTickets) {
                                        if (selected.id == item.id) {
                                            item.isSelect = true
                                        }
                                    }
                                }
                            }
                        }
                        // 刷新选择结果
                        collectSelected()
                    }
                }
                dismissDialog()
            }

            override fun onError(errorCode: Call, errorMsg: String) {
                binding.swipeRefreshLayout.setRefreshing(false)
                dismissDialog()
                MyLog.d("imss","sb")
            }
        })
    }

    private fun setupList() {
        ticketAdapter.attachActivity(this)
        // 下拉刷新初始化
        binding.swipeRefreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243))
        binding.swipeRefreshLayout.setOnRefreshListener{ reload() }

        // 初始化列表
        ticketAdapter.isStateViewEnable = true
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        ticketAdapter.setOnItemClickListener { _, _, position ->
            val it = ticketAdapter.items[position]
            // 对数量校验并更新勾选
            // 可用优惠券张数
            if (!(selectedCount == maxPerOrder && !it.isSelect!!)){
                it.isSelect = !it.isSelect!!
                if (it.isSelect!!) {
                    selectedCount += 1
                    EventTracker.track("GR070802","2","","")
                } else {
                    selectedCount -= 1
                    EventTracker.track("GR070803","2","","")
                }
                // 集合已选择优惠券
                collectSelected()
                ticketAdapter.notifyDataSetChanged()
            } else {
                Toaster.show("单笔订单最多使用2张邮券~")
            }
        }
        binding.recyclerView.adapter = ticketAdapter
    }

    private fun setupTitleBar(){
        binding.titleBar.rightAction.visibility = View.GONE
        binding.titleBar.tvTitle.text = "我的邮券"
        binding.titleBar.imgBack.setThrottledClickListener {
            EventTracker.track("GR070801","2","","")
            finish()
        }
    }

    private fun setupApplyButton() {
        binding.tvApplyShipment.setThrottledClickListener {
            // The checks run in order: more than two tickets, then more tickets than goods, then
            // the daily allowances.
            if (selectedTickets.size > 2) {
                // 最多只能选择两张
                Toaster.show("单笔订单最多使用2张邮券")
            } else if (selectedTickets.size > goodsCount) {
                // 邮券数量不能大于订单商品总数量
                Toaster.show("邮券数量不能大于订单商品数量")
            } else if (userLimitLeft >= deviceLimitLeft || userLimitLeft <= 0 || (userLimitLeft >= selectedTickets.size)) {
                // This message shows only when the device still has some allowance but less than
                // the number of selected tickets.
                if (deviceLimitLeft < selectedTickets.size && deviceLimitLeft > 0) {
                    Toaster.show("今日设备可用邮券数量为$deviceLimitLeft")
                } else {
                    // Because both allowances start at 0, pressing the button before the first
                    // successful load ends here.
                    if (userLimitLeft == 0) {
                        Toaster.show("您今日账号使用邮券次数已达上限~")
                    } else if (deviceLimitLeft == 0) {
                        Toaster.show("您今日设备使用邮券次数已达上限~")
                    } else {
                        // Selected tickets are returned with RESULT_OK. With none selected, the
                        // message depends on whether the list is empty.
                        if (selectedTickets.size > 0){
                            EventTracker.track("GR070804","2","","")
                            val intent = Intent()
                            intent.putParcelableArrayListExtra("tickets", selectedTickets)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }else if (ticketAdapter.items.isEmpty()){
                            Toaster.show("暂无邮券~")
                        }else{
                            Toaster.show("请选择使用邮券~")
                        }
                    }
                }
            } else {
                Toaster.show("今日账号可用邮券数量为$userLimitLeft")
            }
        }
    }

    // 重新加载
    private fun reload() {
        selectAll = false
        requestTicketRecords()
    }

    // 对已选优惠券进行归集
    private fun collectSelected() {
        selectedTickets.clear()
        for (item in ticketAdapter.items) {
            if (item.isSelect!!) {
                selectedTickets.add(item)
            }
        }
        selectedCount = selectedTickets.size
    }

    companion object {

        /**
         * When this is true at onResume, one reload runs and the flag is cleared.
         */
        public var isNeedsRefresh: Boolean = false
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this,false)
        bar.titleBarMarginTop(binding.titleBar.titleLayout)
        bar.init()
    }

    override fun createBinding(): ActivityMyTicketListBinding {
        return ActivityMyTicketListBinding.inflate(layoutInflater)
    }

    override fun init() {
        RewardCodes.track("04040201","1")
        if (intent != null) {
            goodsCount = intent.getIntExtra("goodsCount", 0)
            // The !! throws if the intent carries no "tickets" list, so callers must always pass
            // one, even if it is empty.
            selectedTickets = intent.getParcelableArrayListExtra<Tickets>("tickets")!!
            selectedCount = selectedTickets.size
        }

        setupTitleBar()
        setupList()
        setupApplyButton()
        // 请求数据
        reload()
    }

    override fun onResume() {
        super.onResume()
        // 数据是否需要刷新
        if (isNeedsRefresh) {
            reload()
            isNeedsRefresh = false
        }
    }
}
