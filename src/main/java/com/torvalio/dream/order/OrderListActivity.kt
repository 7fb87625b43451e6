/*
 * Hosts a four-tab order list, with one OrderListFragment per status title, in a ViewPager linked
 * to a TabLayout. init builds the fragments, wires up the pager and pre-selects the tab given by
 * kind_type. Only after that does it add a listener that logs tracking events and tells the newly
 * selected fragment to switch tab.
 */
package com.torvalio.dream.order

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.app.apackage.base.kotlin.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityOrderListBinding
import unnamed.EventTracker
import unnamed.RewardCodes
import unnamed.TabPagerAdapter
import unnamed.setThrottledClickListener

class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {
    private var tabIndex: Int? = 0
    val fragments = ArrayList<Fragment>()
    override fun createBinding(): ActivityOrderListBinding =
        ActivityOrderListBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false);
        immersionBar.titleBarMarginTop(binding.statusBar).init()
    }

    override fun init() {
        tabIndex = intent.getIntExtra("kind_type", 0)
        RewardCodes.track("0403","1")
        binding.tvTitle.text = "我的订单"
        binding.imgBack.setThrottledClickListener {
            finishOnClick(it)
        }
        val titles = arrayOf("全部", "待发货", "待收货", "已完成")
        for (i in 0 until 4) {
            val fragment = OrderListFragment()
            fragment.SetActivity(this)
            // Each fragment is told its own fixed index with false before it is attached; the tab
            // listener below later repeats the call with true.
            fragment.switchTab(i, false)
            fragments.add(fragment)
        }
        binding.tabLayout.tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT);
        val adapter:TabPagerAdapter = TabPagerAdapter(supportFragmentManager, fragments,titles);
        // 关联TabLayout和ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        // 设置ViewPager的适配器
        binding.viewPager.adapter = adapter
        // This works only because the adapter was set first, which filled in the tabs. An
        // out-of-range kind_type such as 5 makes getTabAt return null, leaving tab 0 selected.
        binding.tabLayout.getTabAt(tabIndex!!)?.select()
        // Registered after the initial select, so opening with kind_type 2 neither fires GR0603
        // nor calls switchTab(2, true).
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab?.position){
                    1 ->EventTracker.track("GR0602","2","","")
                    2 ->EventTracker.track("GR0603","2","","")
                }
                (fragments[tab.position] as OrderListFragment).switchTab(tab.position,true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
    private fun finishOnClick(view: View) {
        EventTracker.track("GR0601","2","","")
        finish()
    }
}
