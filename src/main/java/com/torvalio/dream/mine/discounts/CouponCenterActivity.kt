/*
 * Builds a two-tab coupon screen. It reads the "showSelect" flag from the launching intent and
 * fills a ViewPager with two CouponFragment instances that share that flag and differ only in
 * their second argument (1 and 2), titled "未使用" and "已失效/过期". The TabLayout is bound to the pager,
 * so its tabs come from the adapter's titles.
 */
package com.torvalio.dream.mine.discounts

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.app.apackage.base.kotlin.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityCouponCenterBinding
import unnamed.TabPagerAdapter
import unnamed.setThrottledClickListener

//卡券中心
class CouponCenterActivity: BaseActivity<ActivityCouponCenterBinding>() {

    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(binding.includeTitle.titleLayout)
        bar.init()
    }

    /**
     * Defaults to false when no extra is passed; it must be read before the fragments are built
     * because each fragment receives it in its constructor.
     */
    var showSelect = false

    override fun createBinding() = ActivityCouponCenterBinding.inflate(layoutInflater)

    override fun init() {
        if (intent!=null)
        showSelect = intent.getBooleanExtra("showSelect",false)
        //标题
        binding.includeTitle.tvVerify.visibility = View.GONE
        binding.includeTitle.tvTitle.text = "卡券中心"
        //点击返回
        binding.includeTitle.imgBack.setThrottledClickListener { finish() }
        val arrayList = arrayListOf<Fragment>()
        arrayList.add(CouponFragment(showSelect,1))
        arrayList.add(CouponFragment(showSelect,2))
        binding.tabLayout.tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
        val adapter = TabPagerAdapter(supportFragmentManager,arrayList, arrayOf("未使用","已失效/过期"))
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        // Linking happens before the adapter is set; TabLayout listens for the pager's adapter
        // change and builds its two tabs then.
        binding.tabLayout.setupWithViewPager(binding.viewPager,false)
        binding.viewPager.adapter = adapter
    }
}
