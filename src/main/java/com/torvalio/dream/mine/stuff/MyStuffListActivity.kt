/*
 * Shows the user's pending items page by page, lets them pick up to three for a batch shipment,
 * and offers a pick-up dialog on each row. resetAndLoad sets pageNum to 0 and calls
 * requestPendingList. The response either replaces or extends the adapter's list, and then
 * updateSelection rebuilds selectedList, selectedCount and each row's isUnSelect flag from the
 * rows' isSelect values. The trailing load footer calls requestPendingList again for later pages.
 * pickUpOrder runs when a row's pick-up dialog is confirmed, and a success reloads the list.
 */
package com.torvalio.dream.mine.stuff

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.chad.library.adapter4.QuickAdapterHelper
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.ResListBean
import com.torvalio.dream.data.StuffBean
import com.torvalio.dream.main.JumpHelper
import com.torvalio.dream.mine.dialog.PurchaseInstructionsDialog
import com.torvalio.dream.mine.dialog.ZTDialog
import com.torvalio.dream.order.OrderListActivity
import org.json.JSONObject
import unnamed.ActivityMyStuffListBinding
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import com.lxj.xpopup.XPopup
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.StuffAdapter
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import unnamed.setThrottledClickListener

class MyStuffListActivity : BaseActivity<ActivityMyStuffListBinding>() {

    /**
     * Public so that PickUpCallback can read the row at its position when the dialog is confirmed.
     */
    val adapter = StuffAdapter()
    private lateinit var helper: QuickAdapterHelper

    /**
     * Page the next request asks for; 0 means the response replaces the list, and it only advances
     * after a full page arrives.
     */
    private var pageNum = 0
    /**
     * A response with fewer rows than this is taken as the last page.
     */
    private var pageSize = 10

    /**
     * Rebuilt by updateSelection from the rows' isSelect values and sent to the confirm screen as
     * "selectData".
     */
    private var selectedList = mutableListOf<ResListBean>()
    /**
     * Changed in the row click listener before updateSelection recounts it, so the limit check
     * always sees the count from the last recount.
     */
    var selectedCount = 0
    /**
     * Records the check-all box; while true, rows from later pages arrive already selected.
     */
    private var allChecked = false
    private val maxSelectCount = 3

    // 为 true 时跳过一次 CheckBox 回调
    private var ignoreCheckChange = false

    companion object {
        /**
         * When true, the next onResume reloads from page 0; resetAndLoad clears it.
         */
        var needReload = false
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBarLayout.titleBar)
        }.init()
    }

    override fun createBinding() = ActivityMyStuffListBinding.inflate(layoutInflater)

    /**
     * initRecyclerView must run before resetAndLoad, because resetAndLoad writes to the lateinit
     * helper.
     */
    override fun init() {
        //埋点
        RewardCodes.track("0404", "1")

        initTitleBar()
        initRecyclerView()
        initListeners()
        resetAndLoad()
    }

    override fun onResume() {
        super.onResume()
        if (needReload) {
            resetAndLoad()
        }
    }

    private fun initRecyclerView() {
        adapter.attachActivity(this)

        binding.swipeRefresh.setColorSchemeColors(Color.rgb(76, 175, 243))
        // Unchecking check-all here fires its listener, which clears isSelect on the rows
        // currently loaded before the reload replaces them.
        binding.swipeRefresh.setOnRefreshListener {
            binding.checkAll.isChecked = false
            resetAndLoad()
        }

        adapter.isStateViewEnable = true
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The pick-up dialog gets a callback bound to this row's position; confirming it calls
        // pickUpOrder with that row's packetId.
        adapter.addOnItemChildClickListener(R.id.tv_zt) { adapter, view, position ->
            // 提货
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .navigationBarColor(resources.getColor(com.app.onereward.R.color.white))
                .asCustom(ZTDialog(this, PickUpCallback(this, position)))
                .show()
        }

        adapter.setOnItemClickListener { adapter, view, position ->

            if (selectedCount == maxSelectCount) {
                val beanTemp = adapter.items[position]
                if (!beanTemp.isSelect!!) {
                    Toaster.show("一次最多可选择3件")
                    return@setOnItemClickListener
                }
            }

            val res = adapter.items[position]
            // isSelect is nullable and is force-unwrapped, so a row with no value throws here.
            res.isSelect = !res.isSelect!!
            if (res.isSelect!!) {
                selectedCount++
                EventTracker.track("GR0702", "2", "", "")
            } else {
                selectedCount--
                EventTracker.track("GR0703", "2", "", "")
            }
            updateSelection()
            // A full refresh is needed because crossing the limit can change isUnSelect on every
            // unselected row, not only the tapped one.
            adapter.notifyDataSetChanged()
        }

        // The helper wraps the adapter with a trailing footer whose onLoad requests the page
        // stored in pageNum.
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    requestPendingList()
                }

                // Blocks paging while a pull-to-refresh is in progress, so the two requests do not
                // both write to the list.
                override fun isAllowLoading(): Boolean = !binding.swipeRefresh.isRefreshing
                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            }).build()

        helper.trailingLoadStateAdapter?.preloadSize = 2
        // The recycler view gets the helper's combined adapter; setting the plain adapter would
        // drop the load-more footer.
        binding.recyclerView.adapter = helper.adapter
    }

    private fun initTitleBar() {
        binding.titleBarLayout.rightView.visibility = View.GONE
        binding.titleBarLayout.tvTitle.text = "我的物品"
        binding.titleBarLayout.imgBack.setThrottledClickListener {
            // 点击返回
            EventTracker.track("GR0701", "2", "", "")

            finish()
        }
    }

    private fun initListeners() {
        // 全选/取消全选
        binding.checkAll.setOnCheckedChangeListener { v, checked ->
            allChecked = checked
            // allChecked is still recorded before the skip, so later pages follow the box even
            // when this callback is skipped.
            if (ignoreCheckChange) {
                ignoreCheckChange = false
                return@setOnCheckedChangeListener
            }

            adapter.items.forEach { it.isSelect = checked }
            updateSelection()
            adapter.notifyDataSetChanged()
        }

        // 批量发货
        binding.tvApplyShipment.setThrottledClickListener {
            if (selectedList.size > 0) {
                val pairs = arrayOf<Pair<String, Any?>>("selectData" to selectedList)
                val intent = Intent(this, MyStuffConfirmActivity::class.java)
                if (pairs.isNotEmpty()) {
                    intent.putExtras(*pairs)
                }
                startActivity(intent)

                EventTracker.track("GR0705", "2", "", "")
            } else {
                // Two different hints: the list is empty, or rows exist but none is chosen.
                if (adapter.items.isEmpty()) {
                    Toaster.show("暂无商品~")
                } else {
                    Toaster.show("请至少选择一件商品~")
                }
            }
        }

        // 发货说明
        binding.llFahuoShuoming.setThrottledClickListener {
            // 发货说明
            EventTracker.track("GR0704", "2", "", "")

            //埋点
            RewardCodes.track("040401", "1")

            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .navigationBarColor(resources.getColor(R.color.white))
                .asCustom(PurchaseInstructionsDialog(this, 704, "", ""))
                .show()
        }
    }

    private fun resetAndLoad() {
        // Starting again at page 0 makes the response replace the list instead of appending to it.
        // It is the reload that needReload asks for, so a new screen does not load twice and let
        // the second answer clear rows already picked.
        pageNum = 0
        needReload = false
        // Cleared so that rows from the new first page are not auto-selected.
        allChecked = false
        // Shows the footer as loading while page 0 is requested.
        helper.trailingLoadState = LoadState.Loading
        requestPendingList()
    }

    private fun requestPendingList() {
        val params = JSONObject().apply {
            put("pageNum", pageNum)
            put("pageSize", pageSize)
            put("userId", DeviceInfo.userId)
        }

        HttpClient.post("https://api.example/app/lotteryOrder/pendingPinkup")
            .json(params.toString())
            .build()
            .prepare()
            .execute(object : BeanCallback<StuffBean>(StuffBean()) {
                override fun onResponse(result: StuffBean) {
                    binding.swipeRefresh.isRefreshing = false
                    val data = result
                    if (data.code == 200) {
                        // Page 0 swaps in the new list and resets the count. Any other page is
                        // appended.
                        if (pageNum == 0) {
                            selectedCount = 0
                            // resList is force-unwrapped, so a success response without it throws.
                            adapter.submitList(data.data?.resList!!)
                            binding.recyclerView.scrollToPosition(0)
                        } else {
                            adapter.addAll(data.data?.resList!!)
                        }
                        if (adapter.items.isNotEmpty()) {
                            binding.tvApplyShipment.setBackgroundResource(R.drawable.angle_ffe21c_50)

                            // The rows were already handed to the adapter, so marking them
                            // selected here still reaches updateSelection at the end. For example,
                            // with allChecked set, all 10 rows of page 2 arrive selected.
                            data.data!!.resList!!.forEach {
                                if (allChecked) it.isSelect = true
                            }
                            // With pageSize 10, a 7-row page marks the end and leaves pageNum
                            // unchanged, while a 10-row page sets NotLoading(false) and moves
                            // pageNum to the next page.
                            if (data.data!!.resList!!.size < pageSize) {
                                helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                                helper.trailingLoadState = LoadState.NotLoading(true)
                            } else {
                                helper.trailingLoadState = LoadState.NotLoading(false)
                                pageNum++
                            }
                        } else {

                            // An empty result shows the empty layout. Its tv_open_box button is
                            // made visible and, when tapped, calls trackTurnBlindPage and closes
                            // this screen.
                            adapter.setStateViewLayout(this@MyStuffListActivity, R.layout.layout_empty)
                            adapter.submitList(mutableListOf())
                            val view = adapter.stateView
                            val tv_open_box = view?.findViewById<TextView>(R.id.tv_open_box)
                            if (tv_open_box != null) {
                                tv_open_box.visibility = View.VISIBLE
                            }
                            tv_open_box?.setThrottledClickListener {
                                JumpHelper.companion.getInstance().trackTurnBlindPage()

                                finish()
                            }

                            // The shipment button gets a different background when there is
                            // nothing to ship.
                            binding.tvApplyShipment.setBackgroundResource(R.drawable.angle_7b7b7b_50)
                        }

                        // Runs after both replace and append, so the total and the isUnSelect
                        // flags match the rows now shown.
                        updateSelection()
                    }
                    // Runs for any response, including codes other than 200, which otherwise
                    // change nothing.
                    dismissDialog()
                }

                override fun onError(error: Call?, message: String?) {
                    // A failed request still stops the refresh spinner and dismisses the dialog;
                    // the list is left unchanged.
                    binding.swipeRefresh.isRefreshing = false
                    dismissDialog()
                    MyLog.d("imss", "sb")
                }
            })
    }

    /**
     * Recounts from scratch rather than trusting selectedCount. Example: with 3 of 5 rows
     * selected, the other 2 get isUnSelect true; after one is deselected, the 3 unselected rows
     * get false.
     */
    fun updateSelection() {
        selectedList.clear()
        selectedCount = 0
        adapter.items.forEach {
            if (it.isSelect!!) {
                selectedCount++
                selectedList.add(it)
            }
        }
        binding.tvTotal.text = "合计：" + selectedCount + "件"

        if(this.selectedCount == maxSelectCount){
            adapter.items.forEach {
                if(!it.isSelect!!){
                    it.isUnSelect = true
                }
            }
        }else{
            adapter.items.forEach {
                if(!it.isSelect!!){
                    it.isUnSelect = false
                }
            }
        }
    }

    /**
     * Posts a pick-up for one packetId. A code of 200 reloads the list from page 0 and opens
     * OrderListActivity with kind_type 3; any other code only shows a failure toast.
     */
    fun pickUpOrder(packetId: String) {
        val params = JSONObject().apply {
            put("buyUserId", DeviceInfo.userId)
            put("needSubtractBudget", true)
            put("packetId", packetId)
        }

        HttpClient.post("https://api.example/app/huangheBox/selfPickUpOrder")
            .json(params.toString())
            .build()
            .prepare()
            .execute(object : BeanCallback<StuffBean>(StuffBean()) {
                override fun onResponse(bean: StuffBean?) {
                    if (bean?.code == 200) {
                        Toaster.show("发货成功")
                        resetAndLoad()
                        val context: Context = this@MyStuffListActivity
                        val pairs = arrayOf<Pair<String, Any?>>("kind_type" to 3)
                        val intent = Intent(context, OrderListActivity::class.java)
                        if (pairs.isNotEmpty()) {
                            intent.putExtras(*pairs)
                        }
                        if (context !is Activity) {
                            intent.newTask()
                        }
                        context.startActivity(intent)
                    } else {
                        Toaster.show("发货失败")
                    }
                }

                override fun onError(error: Call?, message: String?) {
                }

            })
    }
}
