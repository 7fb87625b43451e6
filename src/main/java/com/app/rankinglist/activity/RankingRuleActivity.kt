/*
 * Shows the ranking rules screen, which has no data of its own. The status bar setup pushes the
 * title bar below the status bar and makes the navigation bar white. The back button closes the
 * screen with a throttled click, and every lifecycle hook is left empty.
 */
package com.app.rankinglist.activity

import com.app.rankinglist.R
import com.app.rankinglist.base.BaseRankingActivity
import com.gyf.immersionbar.ImmersionBar

import unnamed.ActivityRankingRuleBinding
import unnamed.setThrottledClickListener
class RankingRuleActivity : BaseRankingActivity<ActivityRankingRuleBinding>() {
    override fun Start() {}

    override fun Resume() {}

    override fun Stop() {}

    override fun Destroy() {}

    override fun InitStatusBar() {
        val bar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(binding.titleBar)
        bar.navigationBarColor(R.color.white)
        bar.init()
        bar.init()
    }

    override fun InitView() {
        binding.imgBack.setThrottledClickListener { finish() }
    }

    override fun getViewBinding(): ActivityRankingRuleBinding {
        return ActivityRankingRuleBinding.inflate(layoutInflater)
    }

    override fun InitData() {}
}
