/*
 * Shows a menu of three after-sales options: refund only, return goods and exchange goods. Each
 * row opens its own screen through a throttled click handler, and the back button closes this
 * screen.
 */
package com.torvalio.dream.order.after_sales

import android.app.Activity
import android.content.Intent
import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityAfterSalesTypeBinding
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import unnamed.setThrottledClickListener

class AfterSalesTypeActivity : BaseActivity<ActivityAfterSalesTypeBinding>() {
    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false)
        // Pushes the title bar down by the status bar's height so the bar does not cover it.
        immersionBar.titleBarMarginTop(binding.includedTitle.clTitleBar)
        immersionBar.init()
    }

    override fun createBinding(): ActivityAfterSalesTypeBinding {
        return ActivityAfterSalesTypeBinding.inflate(layoutInflater)
    }

    override fun init() {
        with(binding){
            includedTitle.tvTitle.text="售后类型"
            // A throttled listener ignores rapid repeat taps, so finish and each startActivity
            // below run once per burst of taps.
            includedTitle.imgBack.setThrottledClickListener(){
                finish()
            }
            clRefund.setThrottledClickListener(){
                // The extras array is empty, so putExtras is skipped and the next screen receives
                // no extras. The new-task flag applies only when the starter is not an Activity.
                // The other two handlers follow the same pattern.
                val params = emptyArray<Pair<String, Any?>>()
                val intent = Intent(this@AfterSalesTypeActivity, OnlyRefundActivity::class.java)
                if (params.isNotEmpty()) intent.putExtras(*params)
                if (this@AfterSalesTypeActivity !is Activity) intent.newTask()
                startActivity(intent)
            }
            // Opens the return-goods screen; it builds the intent the same way as the refund
            // handler above.
            clReturnGoods.setThrottledClickListener(){
                val params = emptyArray<Pair<String, Any?>>()
                val intent = Intent(this@AfterSalesTypeActivity, ReturnGoodsActivity::class.java)
                if (params.isNotEmpty()) intent.putExtras(*params)
                if (this@AfterSalesTypeActivity !is Activity) intent.newTask()
                startActivity(intent)
            }
            // Opens the exchange-goods screen, again with no extras.
            clExchangeGoods.setThrottledClickListener(){
                val params = emptyArray<Pair<String, Any?>>()
                val intent = Intent(this@AfterSalesTypeActivity, ExchangeGoodsActivity::class.java)
                if (params.isNotEmpty()) intent.putExtras(*params)
                if (this@AfterSalesTypeActivity !is Activity) intent.newTask()
                startActivity(intent)
            }
        }
    }
}
