/*
 * Shows one remote guide image in a scroll view, with two tabs that each swap the image, which
 * indicator is shown and which label is dark. init wires a throttled back button and both tabs. It
 * reports an event through track on opening and on each tab press. It also loads the first tab's
 * image at once, before any press. Both loaders reset the scroll to the top so a newly chosen
 * image starts at its top edge.
 */
package com.torvalio.dream.blindbox_reward

import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.R
import unnamed.StrategyBinding
import unnamed.setThrottledClickListener
import unnamed.RewardCodes.track

class StrategyActivity : BaseActivity<StrategyBinding>() {
    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false)
        // Adds the status bar height as top margin on the back button so the immersive bar does
        // not cover it.
        immersionBar.titleBarMarginTop(binding.imgBack)
        immersionBar.init()
    }

    override fun createBinding(): StrategyBinding {
        return StrategyBinding.inflate(layoutInflater)
    }

    /**
     * Does the same as loadImageUrl, but takes a drawable resource id instead of a remote path.
     */
    fun loadImageResource(mPath: Int) {
        Glide.with(this)
            .load(mPath)
            .fitCenter()
            .into(binding.ivContent)
        // Glide loads asynchronously, so the scroll is reset as soon as the request is queued,
        // before the new image appears.
        binding.scrollView.scrollY = 0
    }

    fun loadImageUrl(mPath: String) {
        Glide.with(this)
            .load(mPath)
            .fitCenter()
            .into(binding.ivContent)
        binding.scrollView.scrollY = 0
    }

    override fun init() {
        binding.imgBack.setThrottledClickListener {
            finish()
        }

        // Kept in a local so the first load and the first tab's handler show the same image.
        val url = "http://oss.cdn.example/xiaochengxu/newboxgong.png"
        // Opening the screen reports the same code and value as a press on the first tab.
        track("0106", "1")

        loadImageUrl(url)
        // INVISIBLE keeps the hidden indicator's space, so the tab row does not shift when the
        // selection changes.
        binding.rlBbh.setThrottledClickListener {
            track("0106", "1")
            binding.indicatorBbh.visibility = View.VISIBLE
            binding.indicatorLft.visibility = View.INVISIBLE
            binding.tvBbh.setTextColor(resources.getColor(R.color.color_333333))
            binding.tvLft.setTextColor(resources.getColor(R.color.color_A3A3A5))

            loadImageUrl(url)
        }

        binding.rlLft.setThrottledClickListener {
            track("010601", "1")
            binding.indicatorLft.visibility = View.VISIBLE
            binding.indicatorBbh.visibility = View.INVISIBLE
            binding.tvLft.setTextColor(resources.getColor(R.color.color_333333))
            binding.tvBbh.setTextColor(resources.getColor(R.color.color_A3A3A5))

            loadImageUrl("http://oss.cdn.example/xiaochengxu/newlefantainbei.png")
        }
    }
}
