/*
 * Edits the user's profile signature, capped at 100 characters, with a live remaining-count label.
 * On confirm it saves the signature to the IM profile and to the app server. init copies the
 * nickname, avatar URL and current brief from the launching intent, and saveProfile sends all
 * three together. The IM update runs on its own callback and does not affect the screen. Only the
 * HTTP response decides the outcome: on code 200 the screen updates the cached user, refreshes
 * MainActivity's tab title, and returns the new text with RESULT_OK.
 */
package com.torvalio.dream.mine.editme

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.data.BasciBean
import com.torvalio.dream.main.MainActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils
import org.json.JSONObject
import unnamed.ActivityEditBriefBinding
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import unnamed.ThreadUtils
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.setThrottledClickListener

//个人简介
class EditBriefActivity: BaseActivity<ActivityEditBriefBinding>() {

    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(binding.includeTitle.titleLayout)
        bar.init()
    }

    override fun createBinding() = ActivityEditBriefBinding.inflate(layoutInflater)

    //头像
    private var faceUrl = ""
    /**
     * nickname and faceUrl are never edited here; they are kept only so saveProfile can send them
     * unchanged alongside the new signature.
     */
    private var nickname = ""
    private var signature = ""

    @SuppressLint("SetTextI18n")
    override fun init() {
        /**
         * 功能：个人简介页pv
         * 功能编号：040103
         */
        RewardCodes.track("040103","1")
        //初始化数据
        if (intent!=null){
            nickname = intent.getStringExtra("EditName")?:""
            faceUrl = intent.getStringExtra("faceUrl")?:""
            signature = intent.getStringExtra("EditBrief")?:""

            // After the extras are copied into fields, they are removed and the activity's intent
            // is set to null, so later code must use the fields and not intent.
            setIntent(Intent(intent))
            intent.removeExtra("EditName")
            intent.removeExtra("faceUrl")
            intent.removeExtra("EditBrief")
            intent = null
            System.gc()
        }

        if (signature.isEmpty()){
            binding.etBrief.hint = "介绍一下自己"
        }else{
            binding.etBrief.setText(signature)
        }

        val content = binding.etBrief.text.toString()
        if (content.isNotEmpty()){
            // Remaining count is 100 minus the length; for example, a 30-character brief shows
            // "70".
            binding.tvCount.text = (100 - content.length).toString()
        }else{
            binding.tvCount.text = "100"
        }

        binding.includeTitle.tvVerify.visibility = View.VISIBLE
        binding.includeTitle.tvTitle.text = "个人简介"
        //点击返回
        binding.includeTitle.imgBack.setThrottledClickListener {
            EventTracker.track("GR020401","2","","")
            finish()
        }
        //编辑框点击事件
        binding.etBrief.setOnFocusChangeListener { v, hasFocus ->
            EventTracker.track("GR020403","2","","")
        }
        //限制最大输入
        binding.etBrief.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100)) // 添加最大值的限制
        //计数文字变化
        binding.etBrief.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // 文本改变之前
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                // 文本改变之后
                val content = binding.etBrief.text.toString()
                if (content.isNotEmpty()){
                    binding.tvCount.text = (100 - content.length).toString()
                }else{
                    binding.tvCount.text = "100"
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 文本改变时
            }
        })

        //确认修改
        binding.includeTitle.tvVerify.setThrottledClickListener {
            EventTracker.track("GR020402","2","","")
            signature = binding.etBrief.text.toString()
            // Clearing the field blocks saving with a toast; no dialog is shown and no request is
            // sent.
            if (signature.isEmpty()){
                Toaster.show("个性签名不能为空！")
            }else{
                // The dialog is shown before the request because both onError and onResponse
                // dismiss it.
                showDialog()
                saveProfile()
            }
        }
    }

    fun saveProfile(){
        val info = V2TIMUserFullInfo()
        info.faceUrl = faceUrl
        info.setNickname(nickname)
        info.selfSignature = signature

        // Fired without waiting; the HTTP request goes out whatever the IM result is.
        updateImProfile(info)

        val json = JSONObject()
        json.put("userid",DeviceInfo.userId)
        json.put("icon",faceUrl)
        json.put("name",nickname)
        json.put("title",signature)

        MyLog.i(json.toString())

        HttpClient.post("https://api.example/app/myManage/updateappinfo")
            .content(json.toString())
            .build()
            .call()
            .enqueue(object :
                BeanCallback<BasciBean>(
                    BasciBean()
                ) {
                // On failure only the dialog closes; the screen stays open with the edited text so
                // the user can confirm again.
                override fun onError(error: Call, message: String) {
                    dismissDialog()
                }

                @SuppressLint("SetTextI18n")
                override fun onResponse(result: BasciBean) {
                    dismissDialog()
                    // Any code other than 200 shows the server's msg and keeps the screen open.
                    if (result.code == 200) {
                        // Posted through ThreadUtils so the tab title update runs on the main
                        // thread.
                        ThreadUtils.post {
                            MainActivity.getInstance().validateTabTitle()
                        }

                        // Updates the cached user so later reads of DeviceInfo.user.title, such as
                        // EditActivity's init, see the new signature.
                        DeviceInfo.user.title = signature

                        Toaster.show("修改成功")

                        val intent = Intent()
                        // EditActivity's result callback reads this key and ignores an empty
                        // value.
                        intent.putExtra("EditBrief_key",signature)
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                     } else {
                        Toaster.show(result.msg)
                    }
                }
            })
    }

    /**
     * 修改im个人信息
     */
    fun updateImProfile(info: V2TIMUserFullInfo){
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                MyLog.d("im","cg")
                // Only a successful IM update is copied into ContactUtils.info; a failure is just
                // logged.
                ContactUtils.info = info
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                MyLog.d("im","sb")
            }
        })
    }
}
