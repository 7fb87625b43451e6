/*
 * Password-reset screen. The get-code button checks the phone number, starts a countdown on that
 * button and posts a request for a verification code. The submit button checks every field and
 * posts the new password, and the screen finishes only on a 200 response code. A global layout
 * listener compares the window's visible bottom edge with the largest value seen so far. While the
 * keyboard covers the form, it hides the logo and pulls the scroll view up. The keyboard flags and
 * savedBottom are shared by that listener and the two offset methods.
 */
package com.torvalio.dream.mine.login

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.app.apackage.base.kotlin.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.BasciBean
import org.json.JSONObject
import unnamed.ActivityForgotPasswordBinding
import okhttp3.Call
import unnamed.HttpClient
import com.hjq.http.utils.callback.BeanCallback
import unnamed.CharacterFilter
import unnamed.VerifyCodeCounter
import unnamed.PhoneValidator
import unnamed.scaleHeightToInt
import unnamed.setThrottledClickListener

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>() {

    /**
     * Created on the first valid code request and reused afterwards, so later taps call start() on
     * the same counter bound to btGetVcode.
     */
    private var countDownTimer: VerifyCodeCounter? = null
    /**
     * Set to true on the first layout pass, and nothing in this class sets it back to false.
     */
    private var isKeyboardShowing = false
    private var isLayoutMoved = false
    /**
     * Largest visible bottom edge seen so far, taken as the keyboard-closed position.
     */
    private var savedBottom = 0

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBarMarginTop adds a top margin to the back button so it sits below the status bar.
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.imgBack)
            .init()
    }

    override fun createBinding(): ActivityForgotPasswordBinding =
        ActivityForgotPasswordBinding.inflate(layoutInflater)

    override fun init() {
        val rootView = window.decorView
        // Tracks the largest visible bottom seen and shifts the form up while the keyboard covers it
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            var lastVisibleBottom = -1

            @SuppressLint("NewApi")
            override fun onGlobalLayout() {
                val bottomEF = Rect()
                rootView.getWindowVisibleDisplayFrame(bottomEF)
                val visibleBottom = bottomEF.bottom
                val keyboardHeight = rootView.rootView.height - visibleBottom
                // The first layout pass records the baseline bottom edge and puts the layout in
                // its default position.
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    savedBottom = visibleBottom
                    resetLayoutOffset()
                } else {
                    // Keeps the maximum value. For example, if the full frame bottom is 2000 and
                    // the keyboard drops it to 1200, savedBottom stays 2000.
                    savedBottom = if (savedBottom < visibleBottom) visibleBottom else savedBottom
                }
                // A visible bottom below the saved maximum means something covers the lower
                // screen. With the numbers above, 1200 < 2000 applies the -60 offset.
                if (isKeyboardShowing && savedBottom > visibleBottom) {
                    isLayoutMoved = true
                    setLayoutOffset(-60.0f)
                }
                // Once the bottom returns to the saved maximum (2000 == 2000), the default layout
                // is restored, but only if it had been moved.
                if (isKeyboardShowing && isLayoutMoved && savedBottom == visibleBottom) {
                    isLayoutMoved = false
                    resetLayoutOffset()
                }
            }
        })

        Glide.with(this)
            .load(R.mipmap.ic_launcher)
            .transform(CircleCrop())
            .into(binding.ivLogo)

        binding.imgBack.setThrottledClickListener { finish() }

        // Both password fields go through CharacterFilter and are capped at 14 characters, the
        // upper bound of the 6..14 length check on submit.
        binding.etPassword.filters = arrayOf(
            CharacterFilter(),
            InputFilter.LengthFilter(14)
        )
        binding.etPasswordConfirm.filters = arrayOf(
            CharacterFilter(),
            InputFilter.LengthFilter(14)
        )

        binding.btGetVcode.setThrottledClickListener {
            val phone = binding.etPhone.text.toString().trim()
            if (phone.isEmpty()) {
                Toaster.show("请输入手机号")
                return@setThrottledClickListener
            }
            if (!PhoneValidator.isValid(phone)) {
                Toaster.show("手机号格式错误")
                return@setThrottledClickListener
            }
            // The countdown starts before the request is sent, whatever its outcome.
            if (countDownTimer == null) {
                countDownTimer = VerifyCodeCounter(binding.btGetVcode)
            }
            countDownTimer?.start()

            val json = JSONObject()
            json.put("phone", phone)
            json.put("tCode", "100001")

            HttpClient.post("https://service.example/app/myManage/sendMessage")
                .body(json.toString())
                .prepare()
                .build()
                .enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                    override fun onResponse(result: BasciBean?) {
                        // Any response code other than 200 shows the server's msg as a toast.
                        if (result?.code != 200) {
                            Toaster.show(result?.msg)
                        } else {
                            Toaster.show("验证码已发送")
                        }
                    }

                    override fun onError(error: Call?, message: String?) {}
                })
        }

        binding.btSubmit.setThrottledClickListener {
            val phone = binding.etPhone.text.toString().trim()
            val code = binding.etCode.text.toString().trim()
            val pwd = binding.etPassword.text.toString().trim()
            val pwdConfirm = binding.etPasswordConfirm.text.toString().trim()

            // Checks run in this order and stop at the first failure: phone present, phone format,
            // password length 6–14, code exactly 6 characters, passwords equal. For example, a
            // 5-character password is rejected before the code is checked.
            if (phone.isEmpty()) {
                Toaster.show("请完善手机号")
                return@setThrottledClickListener
            }
            if (!PhoneValidator.isValid(phone)) {
                Toaster.show("手机号格式错误")
                return@setThrottledClickListener
            }
            if (pwd.length !in 6..14) {
                Toaster.show("密码不符合规范")
                return@setThrottledClickListener
            }
            if (code.length != 6) {
                Toaster.show("验证码不符合规范")
                return@setThrottledClickListener
            }
            if (pwd != pwdConfirm) {
                Toaster.show("两次输入密码不一致")
                return@setThrottledClickListener
            }

            val json = JSONObject()
            json.put("phone", phone)
            json.put("password", pwd)
            json.put("code", code)
            // By this point passwordNow is equal to password, because the mismatch check above has
            // passed.
            json.put("passwordNow", pwdConfirm)

            HttpClient.post("https://service.example/app/myManage/updatepass")
                .body(json.toString())
                .prepare()
                .build()
                .enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                    override fun onResponse(result: BasciBean) {
                        if (result.code != 200) {
                            Toaster.show(result.msg)
                        } else {
                            Toaster.show("修改成功")
                            // The screen closes only after a 200 response; failures leave it open
                            // with the server's message shown.
                            finish()
                        }
                    }

                    override fun onError(error: Call?, message: String?) {}
                })
        }
    }

    /**
     * Hides the logo and sets the scroll view's top margin to the offset scaled by
     * scaleHeightToInt. The margin changes only if the layout params are MarginLayoutParams.
     */
    fun setLayoutOffset(offset: Float) {
        binding.ivLogo.visibility = View.GONE
        val layoutParams = binding.scrollView.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = offset.scaleHeightToInt()
        // Assigning the params back makes the view lay itself out again with the new margin.
        binding.scrollView.layoutParams = layoutParams
    }

    /**
     * Reverses setLayoutOffset: it shows the logo again and restores the scaled top margin of 60.
     */
    fun resetLayoutOffset() {
        binding.ivLogo.visibility = View.VISIBLE
        val layoutParams = binding.scrollView.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 60.0f.scaleHeightToInt()
        binding.scrollView.layoutParams = layoutParams
    }
}
