/*
 * Shows a package's tracking history as a vertical list of entries that slide in from the bottom.
 * The activity sets up the status bar first. Then init sets the title and back action and builds
 * the list. The list is filled with fixed entries rather than loaded data.
 */
package com.torvalio.dream.order.material_flow

import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.data.ViewLogisticsResult
import com.torvalio.dream.databinding.ActivityViewLogisticsBinding
import unnamed.LogisticsAdapter
import unnamed.setThrottledClickListener

class ViewLogisticsActivity : BaseActivity<ActivityViewLogisticsBinding>() {
    /**
     * The adapter is created with the activity, so it already exists when init wires it to the
     * RecyclerView.
     */
    private val adapter = LogisticsAdapter()

    override fun createBinding() = ActivityViewLogisticsBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar.titleLayout)
            init()
        }
    }

    override fun init() {
        binding.titleBar.titleText.text = "查看物流"
        binding.titleBar.imgBack.setThrottledClickListener { finish() }
        initLogisticsList()
    }

    private fun initLogisticsList() {
        // Items animate only the first time they appear, so scrolling back up does not replay the
        // slide-in.
        adapter.isAnimationFirstOnly = true
        // LinearLayoutManager with only a context lays items out in a single vertical column.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom) // Set animation type
        binding.recyclerView.adapter = adapter
        // The entries are added newest first: their times run 09:23, 09:23, 09:22, 09:21, 09:20.
        // Insertion order is the display order, so the latest event appears at the top.
        val list = arrayListOf<ViewLogisticsResult.Data>()
        list.add(
            ViewLogisticsResult.Data(
                "[收货地址]某某市某某区某某路100号1号门",
                "2024-10-21 09:23"
            )
        )
        list.add(
            ViewLogisticsResult.Data(
                "【沈阳市】快件已从辽宁沈阳中转中心发出，正在发往上海[预计明天送达]",
                "2024-10-21 09:23"
            )
        )
        list.add(
            ViewLogisticsResult.Data(
                "【沈阳市】订单已到达【辽宁沈阳中转中心】",
                "2024-10-21 09:22"
            )
        )
        list.add(
            ViewLogisticsResult.Data(
                "【沈阳市】您的包裹已由物流公司揽收",
                "2024-10-21 09:21"
            )
        )
        list.add(
            ViewLogisticsResult.Data(
                "包裹正在揽收",
                "2024-10-21 09:20"
            )
        )
        // Assigning items replaces the adapter's data in one step with these five entries.
        adapter.items = list
    }
}
