/*
 * Toggles youth mode with a code typed into a CodeView. When DeviceInfo holds no youth-mode
 * password, the OK button turns the mode on with the entered code; otherwise it turns the mode off
 * only if the code matches. The code's display type and length come from the "showType" and
 * "length" extras, which default to 1 and 4. Entry and exit go through MainActivity.instance, and
 * the button and title labels are chosen once at the end of init.
 */
package com.torvalio.dream.mine.setup

import android.text.TextUtils
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.belvonor.codeView.CodeView
import com.torvalio.dream.main.MainActivity
import unnamed.DeviceInfo
import unnamed.PasswordBinding
import unnamed.RewardCodes
import unnamed.setThrottledClickListener

/**
 * 青少年模式
 */
class JuvenileActivity : BaseActivity<PasswordBinding>() {
    /**
     * Holds the last completed code. It is written only in onComplete, so it stays empty until a
     * full code is entered and keeps that value if the input is later edited without completing.
     */
    var password = ""
    override fun initImmersionBar() {
        super.initImmersionBar()

        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.imgBack)
            .init()
    }

    override fun createBinding() = PasswordBinding.inflate(layoutInflater)

    override fun init() {
        RewardCodes.track("0415", "1")
        binding.imgBack.setThrottledClickListener {
            RewardCodes.track("GR120901", "2")
            finish()
        }
        var showType = 1
        var length = 4
        if (intent != null) {
            showType = intent.getIntExtra("showType", 1)
            length = intent.getIntExtra("length", 4)
        }
        binding.passwordView.showType = showType
        binding.passwordView.length = length
        binding.passwordInput.setCodeView(binding.passwordView)
        binding.passwordView.setOnClickListener {
            RewardCodes.track("041501", "1")
            binding.passwordInput.show()
        }
        binding.passwordView.setListener(object : CodeView.Listener {
            override fun onValueChanged(value: String) {
                MyLog.d("im", value)
            }

            override fun onComplete(value: String) {
                password = value
                binding.passwordInput.hide()

            }
        })
        binding.tvOk.setThrottledClickListener {
            RewardCodes.track("GR120902", "2")
            // An empty or null stored password means the mode is off, so this branch checks the
            // code and exits the mode. The else branch sets adolescentTotalTime before entering
            // the mode with the new code.
            if (!TextUtils.isEmpty(DeviceInfo.adolescentPassword)) {
                if (password.isNotEmpty()) {
                    if (DeviceInfo.adolescentPassword.equals(password)) {
                        MainActivity.instance.exitAdolescentMode()
                        Toaster.show("青少年模式已关闭")
                        finish()
                    } else {
                        Toaster.show("青少年模式密码错误")
                    }
                } else {
                    Toaster.show("请输入密码")
                }

            } else {
                if (password.isNotEmpty()) {
                    MainActivity.instance.adolescentTotalTime = 2400000L
                    MainActivity.instance.enterAdolescentMode(password)
                    finish()

                } else {
                    Toaster.show("请输入密码")
                }
            }
        }
        if (TextUtils.isEmpty(DeviceInfo.adolescentPassword)) {
            binding.tvOk.text = "开启青少年模式"
            binding.tvTitle.text = "青少年模式未开启"
        } else {
            binding.tvOk.text = "关闭青少年模式"
            binding.tvTitle.text = "青少年模式已开启"

        }
    }


}
