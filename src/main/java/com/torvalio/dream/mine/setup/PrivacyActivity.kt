/*
 * Shows two privacy switches, sends each toggle to the server, caches the accepted value in
 * DeviceInfo.userInfo, and opens BlackListActivity. Both switch listeners set the shared fields
 * flag and status, show a dialog, then call submitPrivacySettings. That method posts both fields
 * with the user id, and its callback reads the same fields when the response arrives to choose
 * which cached value to update. Before the post, the verify switch also pushes an allowType to the
 * IM profile through V2TIMManager.
 */
package com.torvalio.dream.mine.setup

import android.content.Intent
import android.widget.CompoundButton
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.LoginResult
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.BlackListActivity
import org.json.JSONObject
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.HttpClient
import unnamed.PrivacyBinding
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.setThrottledClickListener

class PrivacyActivity : BaseActivity<PrivacyBinding>() {
    /**
     * A switch listener sets this to "1" when checked and "2" when unchecked before each
     * submitPrivacySettings call. The response handler reads it again.
     */
    private lateinit var status : String
    /**
     * Says which switch changed: "3" for switchVerify and "1" for switchCode. The response handler
     * uses it to pick moyou or istianer.
     */
    private lateinit var flag:String



    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.tabLayout)
            .statusBarColorInt(getResources().getColor(R.color.white))
            .init()
    }

    override fun createBinding() = PrivacyBinding.inflate(layoutInflater)

    override fun init() {
        RewardCodes.track("0412","1")

        binding.titleText.text = "朋友权限"

        binding.backImage.setThrottledClickListener {
            RewardCodes.track("GR120601","2")

            finish()
        }


        // The switches get their initial state before the listeners are attached below, so this
        // restore does not submit anything. Any value other than "1" shows the switch off.
        if(DeviceInfo.userInfo.istianer == "1"){
            binding.switchCode.setChecked(true);
        }else{
            binding.switchCode.setChecked(false);
        }

        if(DeviceInfo.userInfo.moyou == "1"){
            binding.switchVerify.setChecked(true)
        }else{
            binding.switchVerify.setChecked(false)
        }



        binding.switchVerify.setCheckListener { buttonView: CompoundButton?, isChecked: Boolean ->
            showDialog()
            flag="3"
            if ( isChecked){
                status = "1"
                RewardCodes.track("GR120602","2")

                val allowType = if (status == "1") {
                    1
                } else {
                    0
                }
                // Checked maps to allowType 1 and unchecked to 0. This IM profile update runs
                // apart from the server post, and SelfInfoCallback only logs its success.
                val userFullInfo = V2TIMUserFullInfo()
                userFullInfo.allowType = allowType
                V2TIMManager.getInstance().setSelfInfo(userFullInfo, SelfInfoCallback())
            }else{
                status = "2"
                RewardCodes.track("GR120603","2")
                val allowType = if (status == "1")
                    1
                else
                    0
                val userFullInfo = V2TIMUserFullInfo()
                userFullInfo.allowType = allowType
                V2TIMManager.getInstance().setSelfInfo(userFullInfo, SelfInfoCallback())
            }
            submitPrivacySettings()

        }


        binding.switchCode.setCheckListener{ buttonView: CompoundButton?, isChecked: Boolean ->
            showDialog()
            flag="1"
            if (isChecked)
                status = "1"
            else
                status = "2"
            submitPrivacySettings()
        }


        binding.aboutUsText.setThrottledClickListener {
            val intent = Intent(TUIContactService.getAppContext(), BlackListActivity::class.java)
            RewardCodes.track("041103","1")
            RewardCodes.track("GR120604","2")
            // Android requires FLAG_ACTIVITY_NEW_TASK because the intent is started from the
            // application context rather than from this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            TUIContactService.getAppContext().startActivity(intent)
        }


    }

    /**
     * Builds the body from the current status and flag fields, so the listeners must set both
     * first. Example: unchecking switchCode sends status "2" and flag "1".
     */
    private fun submitPrivacySettings() {
        var json = JSONObject().apply {
            put("status",status)
            put("flag",flag)
            put("userid",DeviceInfo.userId)

        }

        MyLog.i(json.toString())

         HttpClient.request( "https://api.example/app/other/privacySetting").jsonBody(json.toString())
            .withDefaults().build().enqueue(object : BeanCallback<LoginResult>(LoginResult()) {
                override fun onResponse(result: LoginResult) {
                    dismissDialog()
                    // Only a 200 code writes the new value into the cached userInfo, which init
                    // restores from next time. Any other code just shows the server message.
                    if (result.code == 200) {
                        if(flag=="3"){
                            if(status == "1"){
                                DeviceInfo.userInfo.moyou = "1"
                            }else{
                                DeviceInfo.userInfo.moyou = "2"
                            }
                        }
                        if(flag=="1"){
                            if (status == "1"){
                                DeviceInfo.userInfo.istianer = "1"
                            }else{
                                DeviceInfo.userInfo.istianer = "2"
                            }
                        }

                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onError(error: Call, message: String) {
                    // An error only closes the dialog, and the cached userInfo stays unchanged.
                    dismissDialog()
                }
            })
    }

    /**
     * Receives the result of the IM profile update and logs success under the "imss" tag.
     */
    class SelfInfoCallback :V2TIMCallback{
        override fun onSuccess() {
            TUIChatLog.i("imss","cg")
        }

        override fun onError(code: Int, desc: String) {

        }

    }

}
