/*
 * Shows a reward fragment on a screen whose title and tracking events depend on srcType from the
 * launching intent. init sets up the views, then adds the fragment with srcType and a mode
 * argument into market_layout and commits. The back button logs an event, then finishes.
 */
package com.torvalio.dream.blindbox_reward

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.app.apackage.base.kotlin.BaseActivity
import com.drake.serialize.intent.bundle
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.R
import com.torvalio.dream.databinding.ActivityBlindBoxRewardBinding
import unnamed.setThrottledClickListener
import unnamed.RewardCodes.track
public class BlindBoxRewardActivity : BaseActivity<ActivityBlindBoxRewardBinding>() {
    /**
     * Read from the intent extras through the bundle delegate. A value of 1 picks the first branch
     * and any other value the second.
     */
    var srcType: Int by bundle()
    var transaction: FragmentTransaction? = null

    public override fun init() {
        setupViews()
        val fragment: Fragment = BlindBoxRewardFragment()
        fragment.arguments = Bundle().apply {
            putInt("srcType", srcType)
            // The mode is passed as the string "1", not as an int.
            putString("mode", "1")
        }
        val supportFragmentManager = supportFragmentManager
        transaction = supportFragmentManager.beginTransaction()
        transaction?.add(R.id.market_layout, fragment)
        transaction?.commit()
    }

    private fun setupViews() {
        binding.imgBack.setThrottledClickListener {
            // srcType 1 is the "乐翻天" variant, anything else the "百宝盒" one
            if (srcType == 1) {
                track("DT0401", "2")
            } else {
                track("DT0301", "2")
            }
            finish()
        }
        // The entry event is sent once per setupViews call, before any click.
        if (srcType == 1) {
            track("0102", "1")
            binding.titleText.text = "乐翻天"
        } else {
            track("0101", "1")
            binding.titleText.text = "百宝盒"
        }
    }

    override fun createBinding(): ActivityBlindBoxRewardBinding {
        return ActivityBlindBoxRewardBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false)
        // Adds a top margin to titleBar so it sits below the status bar.
        immersionBar.titleBarMarginTop(binding.titleBar)
        immersionBar.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        transaction = null
    }
}
