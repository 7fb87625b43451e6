/*
 * Shows the after-sales detail screen. It inflates its view binding, moves the title bar below the
 * status bar, and then styles the title bar. The title is drawn in white, the back icon is
 * replaced, and tapping back closes the screen.
 */
package com.torvalio.dream.order.after_sales

import androidx.core.content.ContextCompat
import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.R
import com.torvalio.dream.databinding.ActivityRefundSuccessfulBinding
import unnamed.setThrottledClickListener

class RefundSuccessfulActivity : BaseActivity<ActivityRefundSuccessfulBinding>() {
    override fun createBinding() = ActivityRefundSuccessfulBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
        // ImmersionBar.with(this, false) configures this activity's bars. titleBarMarginTop gives
        // the title layout a top margin so it sits below the status bar. init() must run last
        // because it applies the settings made before it.
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar.titleLayout)
            init()
        }
    }

    override fun init() {
        binding.titleBar.titleText.text = "售后详情"
        // The title colour is resolved through ContextCompat from the platform's white colour
        // resource.
        binding.titleBar.titleText.setTextColor(
            ContextCompat.getColor(
                this,
                android.R.color.white
            )
        )
        binding.titleBar.imgBack.setThrottledClickListener { finish() }
        // Overrides the back icon the layout provides, using the icon_backb mipmap on this screen.
        binding.titleBar.imgBack.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.mipmap.icon_backb
            )
        )
    }
}
