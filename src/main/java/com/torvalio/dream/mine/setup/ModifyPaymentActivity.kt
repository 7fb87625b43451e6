/*
 * Lets the user change either the login password or a six-digit pay password, with the mode taken
 * from the "modifyType" intent extra. init sets the title, input filters, hints and input types
 * for that mode, then sends the complete button to the matching submit method. Each submit method
 * trims the three fields, checks their lengths and that the new and confirmation values match, and
 * posts JSON that includes DeviceInfo.userId. A response code of 200 shows a success toast and
 * closes the screen; any other code shows result.msg. Pay mode sends the passwords encoded and, on
 * success, stores the encoded new value in DeviceInfo.
 */
package com.torvalio.dream.mine.setup

import android.text.InputFilter
import android.text.InputType
import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.data.BasciBean
import org.json.JSONObject
import unnamed.ActivityModifyPaymentBinding
import unnamed.DeviceInfo
import unnamed.HttpClient
import okhttp3.Call
import unnamed.CharacterFilter
import unnamed.PasswordEncoder
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.setThrottledClickListener

class ModifyPaymentActivity : BaseActivity<ActivityModifyPaymentBinding>() {

    /**
     * Holds one of the two literal mode strings. Every branch compares against them, so any other
     * extra value leaves the layout defaults in place and makes the complete button do nothing.
     */
    private var modifyType: String = ""

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.rlTitle.llTitle)
            .init()
    }

    override fun createBinding(): ActivityModifyPaymentBinding {
        return ActivityModifyPaymentBinding.inflate(layoutInflater)
    }

    override fun init() {
        // A missing extra falls back to the login-password mode.
        modifyType = intent.getStringExtra("modifyType") ?: "修改登录密码"
        binding.rlTitle.imgBack.setThrottledClickListener {
            if ( modifyType == "修改支付密码") {
                RewardCodes.track("GR12050201", "2")
            }
            if ( modifyType == "修改登录密码") {
                RewardCodes.track("GR12030201", "2")
            }
            finish()
        }
        when (modifyType) {
            "修改支付密码" -> {
                RewardCodes.track("041101", "1")
                binding.rlTitle.tvTitle.text = "修改支付密码"
                // LengthFilter(6) only caps input, so fewer digits can still be typed;
                // submitPayPassword therefore checks for exactly 6.
                binding.old.filters = arrayOf(CharacterFilter(), InputFilter.LengthFilter(6))
                binding.etNew.filters = arrayOf(CharacterFilter(), InputFilter.LengthFilter(6))
                binding.etConfirm.filters = arrayOf(CharacterFilter(), InputFilter.LengthFilter(6))
                binding.old.hint = "请输入6位旧密码"
                binding.etNew.hint = "请输入6位新密码"
                binding.etConfirm.hint = "请再次输入6位新密码"
                // Only pay mode switches to numeric password input; login mode keeps the input
                // type from the layout.
                binding.old.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                binding.etNew.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                binding.etConfirm.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
            "修改登录密码" -> {
                RewardCodes.track("040901", "1")
                binding.rlTitle.tvTitle.text = "修改登录密码"
                // The cap of 14 matches the upper bound of the 6..14 range checked in
                // submitLoginPassword.
                binding.old.filters = arrayOf(CharacterFilter(), InputFilter.LengthFilter(14))
                binding.etNew.filters = arrayOf(CharacterFilter(), InputFilter.LengthFilter(14))
                binding.etConfirm.filters = arrayOf(CharacterFilter(), InputFilter.LengthFilter(14))
                binding.old.hint = "请输入6-14位旧密码"
                binding.etNew.hint = "请输入6-14位新密码"
                binding.etConfirm.hint = "请再次输入6-14位新密码"
            }
        }

        // Dispatch depends only on modifyType, which was fixed in init.
        binding.btComplete.setThrottledClickListener {
            if (modifyType == "修改支付密码") {
                RewardCodes.track("GR12050205", "2")
                submitPayPassword()
            } else if (modifyType == "修改登录密码") {
                RewardCodes.track("GR12030205", "2")
                submitLoginPassword()
            }
        }
    }

    private fun submitLoginPassword() {
        // Trimming happens before the length checks, so "  abc123 " counts as 6 characters and
        // passes.
        val oldPassword = binding.old.text.toString().trim()
        val newPassword = binding.etNew.text.toString().trim()
        val confirmPassword = binding.etConfirm.text.toString().trim()
        // The range is inclusive: a length of 5 fails, while 6 and 14 pass.
        if (oldPassword.length !in 6..14) {
            Toaster.show("请输入6-14位旧密码")
            return
        }
        if (newPassword.length !in 6..14) {
            Toaster.show("请输入6-14位新密码")
            return
        }
        if (confirmPassword.length !in 6..14) {
            Toaster.show("请再次输入6-14位新密码")
            return
        }
        // Equality is checked after all length checks, so a too-short field reports its own
        // message first.
        if (newPassword != confirmPassword) {
            Toaster.show("两次输入新密码不一致")
            return
        }
        val jsonObject = JSONObject().apply {
            put("userId", DeviceInfo.userId)
            put("passOld", oldPassword)
            put("passNew", newPassword)
            // passConfirm always equals passNew at this point because of the equality check above.
            put("passConfirm", confirmPassword)
        }
        val request = HttpClient.post("https://api.example/app/myManage/updatePassNew")
            .json(jsonObject.toString())
            .withLog()
            .build()
        request.execute(object : BeanCallback<BasciBean>(BasciBean()) {
            override fun onResponse(result: BasciBean) {
                // Only code 200 counts as success; any other code shows the server's msg and keeps
                // the screen open for correction.
                if (result.code != 200) {
                    Toaster.show(result.msg)
                } else {
                    Toaster.show("修改登录密码成功")
                    finish()
                }
            }

            override fun onError(error: Call?, message: String?) {}
        })
    }

    private fun submitPayPassword() {
        val oldPassword = binding.old.text.toString().trim()
        val newPassword = binding.etNew.text.toString().trim()
        val confirmPassword = binding.etConfirm.text.toString().trim()
        // The length must be exactly 6, so both 5 and 7 are rejected.
        if (oldPassword.length != 6) {
            Toaster.show("请输入6位旧密码")
            return
        }
        if (newPassword.length != 6) {
            Toaster.show("请输入6位新密码")
            return
        }
        if (confirmPassword.length != 6) {
            Toaster.show("请再次输入6位新密码")
            return
        }
        if (newPassword != confirmPassword) {
            Toaster.show("两次输入新密码不一致")
            return
        }
        // Pay passwords are only sent in encoded form
        val oldPasswordEncoder = PasswordEncoder.encode(oldPassword)
        // Encoded once and reused for the new field, the confirmation field and local storage.
        val newPasswordEncoder = PasswordEncoder.encode(newPassword)
        val jsonObject = JSONObject().apply {
            put("userId", DeviceInfo.userId)
            put("payPassOld", oldPasswordEncoder)
            put("payPassNew", newPasswordEncoder)
            // The confirmation value is the new encoding, which is valid because the two plain
            // values were checked equal.
            put("payPassConfirm", newPasswordEncoder)
        }
        val request = HttpClient.post("https://api.example/app/myManage/modifyPayPassword")
            .json(jsonObject.toString())
            .withLog()
            .build()
        request.execute(object : BeanCallback<BasciBean>(BasciBean()) {
            override fun onResponse(result: BasciBean) {
                if (result.code != 200) {
                    Toaster.show(result.msg)
                } else {
                    Toaster.show("修改支付密码成功")
                    // Stored only after the server accepts the change, so DeviceInfo keeps the old
                    // value on failure.
                    DeviceInfo.setPayPassword(newPasswordEncoder)
                    finish()
                }
            }

            override fun onError(error: Call?, message: String?) {}
        })
    }
}
