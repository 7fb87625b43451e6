/*
 * Inflates ActivityAfterDaleDetailsBinding as this screen and applies the immersion bar without
 * offsetting any title view under the status bar; init adds no views, data or listeners.
 */
package com.torvalio.dream.order

import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityAfterDaleDetailsBinding

class AfterDaleDetailsActivity : BaseActivity<ActivityAfterDaleDetailsBinding>() {
    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.init()
    }

    override fun createBinding(): ActivityAfterDaleDetailsBinding {
        return ActivityAfterDaleDetailsBinding.inflate(layoutInflater)
    }

    override fun init() {

    }

}
