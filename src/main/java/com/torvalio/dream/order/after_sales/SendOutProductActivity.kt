/*
 * Shows the return-and-refund screen. The status-bar setup is the same as on the other after-sales
 * screens, and init only sets the title text and a back action that finishes the activity.
 */
package com.torvalio.dream.order.after_sales

import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.databinding.ActivitySendOutProductBinding
import unnamed.setThrottledClickListener

class SendOutProductActivity : BaseActivity<ActivitySendOutProductBinding>() {
    override fun createBinding() = ActivitySendOutProductBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBarMarginTop pushes the title layout below the status bar. The following init()
        // call applies that setting.
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar.titleLayout)
            init()
        }

    }

    override fun init() {
        binding.titleBar.titleText.text = "退货退款"
        binding.titleBar.imgBack.setThrottledClickListener { finish() }
    }
}
