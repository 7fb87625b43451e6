/*
 * Registers a new account from a phone number, an SMS verification code and a password. A
 * global-layout listener on the window watches for the soft keyboard by comparing the visible
 * frame's bottom with the largest bottom seen so far. While the keyboard is up it hides the logo
 * and changes the form's top margin, and it restores both once the frame grows back. The send-code
 * button checks the phone, starts a countdown on itself and posts the number to the sendMessage
 * endpoint. The register button checks its inputs in a fixed order, posts them with stored and
 * device fields, and closes the screen when the response code is 200.
 */
package com.torvalio.dream.mine.login

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Build
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.app.apackage.application.MyApp
import com.app.apackage.base.kotlin.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.BasciBean
import org.json.JSONObject
import unnamed.ActivityRegisterBinding
import unnamed.AddressCache
import unnamed.DeviceInfo
import unnamed.CharacterFilter
import unnamed.HttpClient
import okhttp3.Call
import unnamed.KvStore
import unnamed.ProtocolTextHelper
import com.hjq.http.utils.callback.BeanCallback
import unnamed.PhoneValidator
import unnamed.VerifyCodeCounter
import com.drake.serialize.serialize.deserialize
import unnamed.scaleHeightToInt
import unnamed.setThrottledClickListener

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    //验证码倒计时类
    private var verifyCodeCounter :VerifyCodeCounter? = null


    //是否已记录初始布局
    private var layoutRecorded =false
    //记录软键盘是否打开
    private var keyboardShown = false
    //记录可见区域的最大底部位置
    private var maxVisibleBottom = 0

    //是否同意协议
    var agreed = false

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            // Moves the back button down by the status bar height so it sits below the bar.
            titleBarMarginTop(mBinding.imgBack)
        }.init()

    }


    //移动位置
    fun moveContentUp(khsize:Float) {
        // Replaces the content's top margin with khsize passed through scaleHeightToInt; with the
        // -60 used when the keyboard opens, the form is pulled above its normal position while the
        // logo is gone.
        mBinding.imgLogo.visibility=View.GONE
        val contentView = mBinding.layoutContent
        val params = mBinding.layoutContent.layoutParams
        if (params is ViewGroup.MarginLayoutParams) { // 单位是 px
            params.topMargin = khsize.scaleHeightToInt()
        }
        // Reassigning layoutParams is what makes the view lay out again with the new margin;
        // changing the field alone is not enough.
        contentView.layoutParams = params
    }

    //重置位置
    fun resetContentPosition() {
        // Undoes moveContentUp: the logo comes back and the margin returns to 60 scaled, the same
        // value set when the first layout pass is recorded.
        mBinding.imgLogo.visibility=View.VISIBLE
        val contentView = mBinding.layoutContent
        val params = mBinding.layoutContent.layoutParams
        if (params is ViewGroup.MarginLayoutParams) { // 单位是 px
            params.topMargin = 60f.scaleHeightToInt()
        }
        contentView.layoutParams = params
    }

    override fun createBinding(): ActivityRegisterBinding {
        return  ActivityRegisterBinding.inflate(layoutInflater)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun init() {

        val rootView = window.decorView
        // Runs on every layout pass of the window. Example: the first pass sees bottom 2000 and
        // stores it as the maximum. The keyboard opens and the bottom drops to 1200, so 2000 >
        // 1200 marks it shown and the content moves up. When the bottom is back at 2000, the
        // equality check resets it. A taller frame only raises the maximum.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastBottom = -1
            @SuppressLint("NewApi")
            override fun onGlobalLayout() {
                // 获取当前窗口可见高度
                val visibleRect = Rect()


                @Suppress("DEPRECATION")
                rootView.getWindowVisibleDisplayFrame(visibleRect)

                val screenHeight = rootView.rootView.height
                //记录屏幕刚进入
                if (!layoutRecorded) {
                    // The first pass only records the baseline and places the content; neither
                    // check below can fire on it, because the maximum equals the current bottom
                    // and keyboardShown is still false.
                    layoutRecorded = true
                    maxVisibleBottom = visibleRect.bottom
                    resetContentPosition()
                }else{
                    //记录可见区域的最大底部位置
                    maxVisibleBottom = if (maxVisibleBottom >= visibleRect.bottom) maxVisibleBottom else visibleRect.bottom
                }

                //验证软键盘是否打开以及当前时机是否需要移动内容
                if (layoutRecorded && (maxVisibleBottom > visibleRect.bottom)) {
                    keyboardShown = true
                    // Runs again on each pass while the frame stays shorter; every repeat sets the
                    // same margin.
                    moveContentUp(-60f)
                }

                //验证软键盘是否收起以及页面是否需要恢复
                if (layoutRecorded && keyboardShown && (maxVisibleBottom == visibleRect.bottom)) {
                    keyboardShown = false
                    resetContentPosition()
                }
            }
        })

        //显示logo
        Glide.with(this)
            .load(R.mipmap.ic_launcher)
            .transform(CircleCrop())
            .into(mBinding.imgLogo)


        mBinding.imgBack.setThrottledClickListener {
            finish()
        }

        mBinding.checkbox.setThrottledClickListener {

            if (!agreed){
                agreed = true
                mBinding.imgCheck.setBackgroundResource(R.mipmap.icon_btn_select)
            }else{
                agreed = false
                mBinding.imgCheck.setBackgroundResource(R.mipmap.selectw)
            }
        }


        //用户协议
        val privacyTxt = """
            我已阅读并同意《用户协议》及《隐私政策》
        """.trimIndent()

        // The number pairs match positions in privacyTxt: 8 and 15 are where the two bracketed
        // titles start, and 12 and 19 are their closing brackets, so any change to the wording
        // means recounting them.
        val spannable = ProtocolTextHelper.instance.buildAgreementSpans(SpannableStringBuilder(privacyTxt),8,12,15, 19,this)
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.text = spannable
        //去除点击反馈
        mBinding.tvAgreement.highlightColor = ContextCompat.getColor(this.applicationContext, R.color.transparent)

        //限制输入字符与长度
        mBinding.etPassword.filters = arrayOf(
            CharacterFilter(),  // 自定义字符过滤器
           InputFilter.LengthFilter(14)  // 最大长度限制
        )
        //限制输入字符与长度
        mBinding.etPasswordAgain.filters = arrayOf(
            CharacterFilter(),  // 自定义字符过滤器
            InputFilter.LengthFilter(14)  // 最大长度限制
        )



        mBinding.btGetVcode.setThrottledClickListener {
            // The number is trimmed before the emptiness and PhoneValidator checks, so input made
            // only of spaces counts as empty.
            val phone =mBinding.etPhone.text.toString().trim()
            if (phone.isEmpty()) {
                Toaster.show("请输入手机号")
                return@setThrottledClickListener
            }

            if (!PhoneValidator.isValid(phone)) {
                Toaster.show("手机号格式错误")
                return@setThrottledClickListener
            }

            if (verifyCodeCounter == null){
                verifyCodeCounter = VerifyCodeCounter(mBinding.btGetVcode)
            }

            // The countdown starts before the request is sent, so it runs whether or not the
            // server accepts the number.
            verifyCodeCounter?.start()

            var jsons:JSONObject = JSONObject()
            jsons.put("phone", phone.toString())
            jsons.put("tCode","100001")

            val request = HttpClient.create("https://api.app.example/app/myManage/sendMessage")
                .json(jsons.toString())
                .prepare()
                .build()


            val c = BasciBean()

            request.execute(object : BeanCallback<BasciBean>(c) {
                override fun onResponse(result: BasciBean?) {

                    // Only code 200 shows the sent message; any other code shows the server's msg
                    // instead.
                    if (result!=null){
                        if (result.code==200){
                            Toaster.show("验证码已发送")
                            return
                        }

                    }

                    Toaster.show(result?.msg)
                }

                override fun onError(error: Call, errorMessage: String?) {
                }
            })


        }

        //去注册
        mBinding.btRegister.setThrottledClickListener {
            // The checks run in this order and stop at the first failure: phone present, password
            // length 6 to 14, code of exactly 6 characters, both passwords equal, agreement
            // ticked. For example, a 5-character password is rejected before the code is looked
            // at.
            val phone =mBinding.etPhone.text.toString().trim()
            val inputCode =mBinding.etCode.text.toString().trim()
            val pwd =mBinding.etPassword.text.toString().trim()
            val pwd2 =mBinding.etPasswordAgain.text.toString().trim()
            if (phone.isEmpty()){
                Toaster.show("请完善手机号")
                return@setThrottledClickListener
            }

            if (pwd.length < 6 ||pwd.length >= 15){
                Toaster.show("密码不符合规范")
                return@setThrottledClickListener
            }

            if (inputCode.length != 6) {
                Toaster.show("验证码不符合规范")
                return@setThrottledClickListener
            }

            if (pwd != pwd2) {
                Toaster.show("两次输入密码不一致")
                return@setThrottledClickListener
            }

            if (!agreed) {
                Toaster.show("请先阅读并同意《用户协议》《隐私协议》")
                return@setThrottledClickListener
            }

            var jsons:JSONObject = JSONObject()

            jsons.put("phone",phone.toString())
            jsons.put("password", pwd.toString())
            // The confirmation is sent as passwordNow next to password; by this point the two are
            // known to be equal.
            jsons.put("passwordNow",pwd2.toString())
            // The cid comes from the KvStore entry GTCID and is sent as an empty string when
            // nothing is stored there.
            val gtcid = KvStore.kv.deserialize(String::class.java, "GTCID") ?: ""
            jsons.put("cid", gtcid)
            jsons.put("code",inputCode.toString())
            jsons.put("versionBh", MyApp.versionName)
            // addr is empty when the cache holds no second address entry.
            if (AddressCache.addresses.size < 2){
                jsons.put("addr","")
            }else{
                jsons.put("addr", AddressCache.addresses[1])
            }
            jsons.put("devType",MyApp.mode)
            jsons.put("osType",1)
            // Brand and model are joined with no separator between them.
            jsons.put("devMode", Build.BRAND + Build.MODEL)
            jsons.put("sysSource",DeviceInfo.sysSource)
            jsons.put("platform",1)

            val request = HttpClient.create("https://api.app.example/app/myManage/register")
                .json(jsons.toString())
                .prepare()
                .build()


            val c = BasciBean()

            request.execute(object : BeanCallback<BasciBean>(c) {
                override fun onResponse(result: BasciBean) {
                    // A missing code falls back to 5000, so it counts as a failure and the
                    // server's msg is shown.
                    var sut = (result.code ?: 5000) == 200
                    if (sut){
                        Toaster.show("注册成功")
                        finish()
                    }else{
                        Toaster.show(result.msg)
                    }
                }

                override fun onError(error: Call, errorMessage: String?) {

                }
            })

        }



    }


}
