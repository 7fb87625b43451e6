/*
 * Lets the user change their nickname and saves it to both the IM SDK and the app server. init
 * copies the nickname, avatar URL and signature from the launching intent into fields, then wires
 * the title bar and the edit field. The confirm button stores the field text in nickname and calls
 * updateProfile, which sends all three values together, so the avatar and signature are resent
 * unchanged. Only the server reply decides the outcome: code 200 returns the new name with
 * RESULT_OK and finishes, while anything else keeps the screen open.
 */
package com.torvalio.dream.mine.editme

import android.annotation.SuppressLint
import android.content.Intent
import android.text.InputFilter
import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.data.BasciBean
import com.torvalio.dream.main.MainActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.json.JSONObject
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.EditNameBinding
import unnamed.EmojiInputFilter
import unnamed.EventTracker
import unnamed.HttpClient
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.ThreadUtils
import unnamed.setThrottledClickListener

class EditNameActivity : BaseActivity<EditNameBinding>() {

    /**
     * These values are kept in fields because updateProfile must resend the avatar and signature
     * unchanged along with the new nickname. Each is empty when its extra is missing.
     */
    private var nickname: String = ""
    private var signature: String = ""
    private var faceUrl: String = ""

    override fun createBinding(): EditNameBinding {
        return EditNameBinding.inflate(layoutInflater)
    }

    override fun init() {
        RewardCodes.track("040102", "1")
        // This works on a copy of the launch intent, so the extras removed below are taken out of
        // the copy.
        setIntent(Intent(intent))
        intent?.let {
            nickname = it.getStringExtra("EditName") ?: ""
            faceUrl = it.getStringExtra("faceUrl") ?: ""
            signature = it.getStringExtra("EditBrief") ?: ""
            // The extras are copied into fields, so the launch intent is released
            it.removeExtra("EditName")
            it.removeExtra("faceUrl")
            it.removeExtra("EditBrief")
            intent = null
            System.gc()
        }

        // An empty nickname leaves the field blank with a prompt hint; otherwise the current name
        // is prefilled for editing.
        if (nickname.isEmpty()) {
            binding.namEdit.hint = "请填写昵称"
        } else {
            binding.namEdit.setText(nickname)
        }

        binding.titleBar.tvVerify.visibility = View.VISIBLE
        binding.titleBar.titleText.text = "昵称"

        binding.titleBar.imgBack.setThrottledClickListener { onBackClicked(it) }

        binding.namEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onNameFocusChanged(v, hasFocus)
        }

        // Filters run in array order, so EmojiInputFilter sees the input first and the result is
        // then capped at 10 characters.
        binding.namEdit.filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(10))

        binding.titleBar.tvVerify.setThrottledClickListener { onConfirmClicked(it) }
    }

    private fun onBackClicked(v: View) {
        EventTracker.track("GR020301", "2", "", "")
        finish()
    }

    private fun onNameFocusChanged(v: View, hasFocus: Boolean) {
        EventTracker.track("GR020303", "2", "", "")
    }

    private fun onConfirmClicked(v: View) {
        EventTracker.track("GR020302", "2", "", "")

        // The text is stored before validation, because updateProfile reads the name from the
        // nickname field rather than from a parameter.
        val newNickname = binding.namEdit.text.toString()
        this.nickname = newNickname

        // An empty name is rejected with a toast and sends no request. Any non-empty text is
        // submitted, including text that is only spaces.
        if (newNickname.isNotEmpty()) {
            showDialog()
            updateProfile()
        } else {
            Toaster.show("昵称不能为空！")
        }
    }

    private fun updateProfile() {
        val userData = V2TIMUserFullInfo()
        userData.setFaceUrl(this.faceUrl)
        userData.setNickname(this.nickname)
        userData.setSelfSignature(this.signature)

        // The IM update runs independently of the server request below. Its result only feeds
        // NameInfoCallback and does not change what the user sees.
        pushSelfInfo(userData)

        val jsonObject = JSONObject().apply {
            put("userid", DeviceInfo.userId)
            put("icon", faceUrl)
            put("name", nickname)
            put("title", signature)
        }
        MyLog.i(jsonObject.toString())

        HttpClient.request("https://app-server.example/app/myManage/updateappinfo")
            .jsonBody(jsonObject.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                // A network failure only closes the loading dialog, leaving the screen open so the
                // user can confirm again.
                override fun onError(o: Call, s: String) {
                    dismissDialog()
                }

                @SuppressLint("SetTextI18n")
                override fun onResponse(result: BasciBean) {
                    dismissDialog()
                    // Code 200 counts as success: the tab title is refreshed on the main thread,
                    // the global username is updated and the new name is returned under
                    // EditName_key.
                    if (result.code == 200) {
                        ThreadUtils.runOnMain {
                            MainActivity.getInstance().validateTabTitle()
                        }
                        DeviceInfo.userInfo.username = nickname
                        Toaster.show("修改成功")
                        val intent = Intent().apply {
                            putExtra("EditName_key", nickname)
                        }
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        Toaster.show(result.msg)
                    }
                }
            })
    }

    private fun pushSelfInfo(userInfo: V2TIMUserFullInfo) {
        V2TIMManager.getInstance().setSelfInfo(userInfo, NameInfoCallback(userInfo))
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).titleBarMarginTop(binding.titleBar.titleLayout).init()
    }
}
