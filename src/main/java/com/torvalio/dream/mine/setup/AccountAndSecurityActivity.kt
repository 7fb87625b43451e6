/*
 * Shows one of two settings screens chosen by the integer "type" extra, 1 for account security and
 * 2 for payment settings, revealing llPassword or llPay and setting the title to match. Each row's
 * click listener records a RewardCodes event, except the phone row, and starts ModifyActivity with
 * a "type" string or ModifyPaymentActivity with a "modifyType" string naming the action. init
 * reads the mode once, and after that the mode field, not the intent, drives the back button's
 * tracking.
 */
package com.torvalio.dream.mine.setup

import android.content.Intent
import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.R
import unnamed.AccountSecurityBinding
import unnamed.RewardCodes
import unnamed.setThrottledClickListener

/**
 * 账号安全
 */
class AccountAndSecurityActivity : BaseActivity<AccountSecurityBinding>() {
    //1:账号安全，2:支付设置
    var mode: Int = 1

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.llTab)
            .statusBarColorInt(resources.getColor(R.color.white))
            .init()
    }


    override fun createBinding() = AccountSecurityBinding.inflate(layoutInflater)

    override fun init() {
        // The mode must be read first, because the next steps replace the intent with a copy,
        // strip "type" from it and then set the activity's intent to null, so later code cannot
        // read the extra.
        mode = intent.getIntExtra("type", 1)
        setIntent(Intent(intent))
        intent.removeExtra("type")
        intent = null
        System.gc()
        // Only 1 and 2 select a section; any other value leaves both sections as the layout
        // defines them and the title unchanged.
        when (mode) {
            1 -> {
                RewardCodes.track("0409", "1");
                binding.title.setText("账号安全")
                binding.llPassword.visibility = View.VISIBLE
            }

            2 -> {
                RewardCodes.track("0411", "1");
                binding.title.setText("支付设置")
                binding.llPay.visibility = View.VISIBLE

            }
        }
        // Back records a different event for each mode; for a mode other than 1 or 2 it only
        // finishes.
        binding.imgBack.setThrottledClickListener {
            if (mode == 2) {
                RewardCodes.track("GR120501", "2");
            }
            if (mode == 1) {
                RewardCodes.track("GR120301", "2");
            }

            finish()
        }
        binding.phone.setThrottledClickListener {
            val intent = Intent(this@AccountAndSecurityActivity, ModifyActivity::class.java)
            intent.putExtra("type", "修改手机号")
            startActivity(intent)
        }
        binding.password.setThrottledClickListener {
            RewardCodes.track("GR120302", "2");
            val intent = Intent(this@AccountAndSecurityActivity, ModifyPaymentActivity::class.java)
            intent.putExtra("modifyType", "修改登录密码")
            startActivity(intent)
        }
        binding.tvSetPassword.setThrottledClickListener {
            RewardCodes.track("GR120303", "2");
            val intent = Intent(this@AccountAndSecurityActivity, ModifyActivity::class.java)
            intent.putExtra("type", "设置登录密码")
            startActivity(intent)
        }
        binding.cancelAccount.setThrottledClickListener {
            RewardCodes.track("GR120304", "2");
            val intent = Intent(this@AccountAndSecurityActivity, ModifyActivity::class.java)
            intent.putExtra("type", "注销账号")
            startActivity(intent)
        }
        binding.payPassword.setThrottledClickListener {
            RewardCodes.track("GR120502", "2");
            val intent = Intent(this@AccountAndSecurityActivity, ModifyPaymentActivity::class.java)
            intent.putExtra("modifyType", "修改支付密码")
            startActivity(intent)

        }
        // Despite the forget-password name, this row opens ModifyActivity with the
        // set-payment-password action rather than ModifyPaymentActivity.
        binding.tvForgetPwd.setThrottledClickListener {
            RewardCodes.track("GR120503", "2");
            val intent = Intent(this@AccountAndSecurityActivity, ModifyActivity::class.java)
            intent.putExtra("type", "设置支付密码")
            startActivity(intent)

        }
    }


}
