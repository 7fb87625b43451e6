/*
 * Shows the card wallet page by inflating its binding, pushing the title bar below the status bar
 * with ImmersionBar, setting the title text, hiding the right title button and closing the page
 * from the back button; authorizeAlipay passes this activity twice to the AlipayManager authorize
 * call.
 */
package com.torvalio.dream.mine.purse

import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityCardCaseBinding
import unnamed.AlipayManager
import unnamed.setThrottledClickListener

/**
 * - 功能： 卡包页面
 */
class CardCaseActivity: BaseActivity<ActivityCardCaseBinding>() {
    var pageTitle =""
    override fun createBinding() =ActivityCardCaseBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
        val barConfig = ImmersionBar.with(this, false)
        // Adds top margin to the title layout so it sits below the status bar rather than under
        // it.
        barConfig.titleBarMarginTop(binding.titleBar.titleLayout)
        barConfig.init()
    }

    fun authorizeAlipay() {
        AlipayManager.getInstance().authorize(this, this)
    }

    override fun init() {
        binding.titleBar.titleRight.visibility=View.GONE
        binding.titleBar.tvTitle.text="卡包"
        binding.titleBar.imgBack.setThrottledClickListener {
            finish()
        }
        binding.rlZfb.setThrottledClickListener {
        }
    }
}
