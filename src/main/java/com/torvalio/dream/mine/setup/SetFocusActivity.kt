/*
 * Runs the settings screen, where each row's click handler records an event code with
 * RewardCodes.track and then opens the matching screen. The five account rows first check
 * DeviceInfo.userId and open LoginActivity instead when it is null or empty. Logging out runs in a
 * fixed order: a confirm dialog, then requestLogOff, then logout() once the server answers with
 * code 200, then logoutToLogin() after a 200 ms delay. Clearing the cache passes cacheDir to
 * FileTools.deleteAll after a second confirm dialog, and onStart shows the logout button only
 * while a user id is present.
 */
package com.torvalio.dream.mine.setup

import android.annotation.SuppressLint
import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.bean.UserInfoData
import com.app.apackage.utils.MyLog
import com.drake.serialize.intent.openActivity
import com.drake.serialize.serialize.serialize
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.AddressListResult
import com.torvalio.dream.data.MineDate
import com.torvalio.dream.mine.address.ReceivingAddressActivity
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.web.WebActivity
import com.torvalio.dream.utils.dialog.CommonDialog
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.util.InsertMeaaAgeUtil
import org.json.JSONObject
import unnamed.ActionMessage
import unnamed.ActivitySetFocusBinding
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.EventDispatcher
import unnamed.FileTools
import unnamed.HttpClient
import unnamed.KvStore
import com.lxj.xpopup.XPopup
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.setThrottledClickListener
import java.util.concurrent.TimeUnit

class SetFocusActivity : BaseActivity<ActivitySetFocusBinding>() {

    override fun createBinding(): ActivitySetFocusBinding {
        return ActivitySetFocusBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // 页面曝光埋点
        RewardCodes.track("0408", "1")
        binding.apply {
            title.text = "设置中心"
            imgBack.setThrottledClickListener { view ->
                // 返回按钮点击
                RewardCodes.track("GR1201", "2")
                finish()
            }
            answer.setThrottledClickListener { view ->
                val token = DeviceInfo.userId
                // A non-empty userId counts as logged in here. The same check is repeated in each
                // of the next four account rows.
                if (!token.isNullOrEmpty()) {
                    // 账号与安全按钮点击
                    RewardCodes.track("GR1203", "2")
                    // The "type" extra is the only thing that separates this row from tvPlayset
                    // below, which opens the same activity with type 2.
                    openActivity<AccountAndSecurityActivity>("type" to 1)
                } else {
                    openActivity<LoginActivity>()
                }
            }
            tvPlayset.setThrottledClickListener { view ->
                val token = DeviceInfo.userId
                if (!token.isNullOrEmpty()) {
                    RewardCodes.track("GR1205", "2")
                    openActivity<AccountAndSecurityActivity>("type" to 2)
                } else {
                    openActivity<LoginActivity>()
                }
            }
            tvRealName.setThrottledClickListener { view ->
                val token = DeviceInfo.userId
                if (!token.isNullOrEmpty()) {
                    // 实名认证按钮点击
                    RewardCodes.track("GR1204", "2")
                    openActivity<RealNameActivity>()
                } else {
                    openActivity<LoginActivity>()
                }
            }
            privacy.setThrottledClickListener { view ->
                val token = DeviceInfo.userId
                if (!token.isNullOrEmpty()) {
                    // 隐私设置按钮点击
                    RewardCodes.track("GR1206", "2")
                    openActivity<PrivacyActivity>()
                } else {
                    openActivity<LoginActivity>()
                }
            }
            btAddressList.setThrottledClickListener { view ->
                val token = DeviceInfo.userId
                if (!token.isNullOrEmpty()) {
                    // 收货地址按钮点击
                    RewardCodes.track("GR1202", "2")
                    openActivity<ReceivingAddressActivity>()
                } else {
                    openActivity<LoginActivity>()
                }
            }
            userAgreement.setThrottledClickListener { view ->
                // 用户协议按钮点击
                RewardCodes.track("GR1210", "2")
                // WEB_TYPE 1 and 2 are the only difference between the user-agreement and
                // privacy-agreement rows. Which page each value loads is decided inside
                // WebActivity.
                openActivity<WebActivity>("WEB_TYPE" to 1)
            }
            privacyAgreement.setThrottledClickListener { view ->
                // 隐私协议按钮点击
                RewardCodes.track("GR1211", "2")
                openActivity<WebActivity>("WEB_TYPE" to 2)
            }
            newMess.setThrottledClickListener { view ->
                // 新消息通知按钮点击
                RewardCodes.track("GR1207", "2")
                openActivity<NewMessAgeActivity>()
            }
            tvJuvenile.setThrottledClickListener { view ->
                // 青少年模式按钮点击
                RewardCodes.track("GR1209", "2")
                // Passes showType 1 and length 4 as extras. What they control is read inside
                // JuvenileActivity.
                openActivity<JuvenileActivity>("showType" to 1, "length" to 4)
            }
            aboutUs.setThrottledClickListener { view ->
                // 关于我们按钮点击
                RewardCodes.track("GR1212", "2")
                openActivity<RegardMyActivity>()
            }
            btClearCache.setThrottledClickListener { view ->
                // 清除缓存按钮点击
                RewardCodes.track("GR1208", "2")
                showConfirmDialog("是否要清除缓存？")
            }
            btLogOff.setThrottledClickListener { view ->
                // 退出登录按钮点击
                RewardCodes.track("0418", "1")
                RewardCodes.track("GR1213", "2")
                // Nothing is cleared when the dialog opens. Cancelling does nothing, and only
                // onConfirm starts the server logout request.
                XPopup.Builder(this@SetFocusActivity)
                    .hasShadowBg(true)
                    .enableDrag(true)
                    .isDestroyOnDismiss(true)
                    .navigationBarColor(resources.getColor(R.color.white))
                    .asCustom(
                        CommonDialog(this@SetFocusActivity, "是否要退出登录？",object :CommonDialog.ViewClickListener{
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                // Local login data stays untouched until the server confirms the
                                // logout in requestLogOff's callback.
                                requestLogOff()
                            }

                        })
                    ).show()
            }
        }
    }

    /**
     * 显示确认弹窗
     */
    fun showConfirmDialog(mCon:String) {
        // 弹出清除缓存确认弹窗时
        RewardCodes.track("0414", "1")
        XPopup.Builder(this)
            .hasShadowBg(true)
            .enableDrag(true)
            .isDestroyOnDismiss(true)

            .navigationBarColor(resources.getColor(R.color.white))
            .asCustom(CommonDialog(this, mCon, object : CommonDialog.ViewClickListener {
                override fun onConfirm() {
                    // 确认清除缓存按钮点击
                    RewardCodes.track("GR120802", "2")
                    // The success toast is shown right after this call, without reading any result
                    // from deleteAll.
                    FileTools.deleteAll(cacheDir)
                    Toaster.show("清除成功")
                }

                override fun onCancel() {
                    // 取消清除缓存按钮点击
                    RewardCodes.track("GR120801", "2")
                }

            }))
            .show()
    }

    /**
     * 退出登录
     */
    fun logout() {
        //退出im
        TUILogin.logout(LogoutCallback())
        // TUILogin.logout reports through LogoutCallback later. The wipe of the key-value store
        // and the DeviceInfo login fields below does not wait for that result.
        KvStore.kv.clearAll()
        //删除信息
        DeviceInfo.setLoginToken("")
        DeviceInfo.setLoginSig("")
        DeviceInfo.setLoginAccount("")
        DeviceInfo.setLoginState(false)

        // logoutToLogin runs 200 ms later on DeviceInfo.scheduler, not on the current call stack,
        // so the steps above finish before the screen change.
        DeviceInfo.scheduler.schedule(
            Runnable {
                logoutToLogin()
            }, 200, TimeUnit.MILLISECONDS
        )
    }

    /**
     * Declared as an extension on its own class, so every call inside uses this activity as the
     * receiver. Its serialize writes happen after KvStore.kv.clearAll has already run in logout().
     */
    private fun SetFocusActivity.logoutToLogin() {
        //账号 手机号
        serialize("USER_PHONE" to DeviceInfo.userInfo.phone)
        serialize("青少年" to DeviceInfo.juvenileMode)
        serialize("青少年总时间" to DeviceInfo.juvenileTotalTime)
        // 同意政策弹窗
        serialize("AgreePrivacy" to true)
        // 是否新人
        serialize("NewPersonStatus" to false)

        MineDate.srcgson = ""
        //退出登陆时，个人信息数据
        DeviceInfo.updateUserInfo(UserInfoData())

        // finishAll runs first. Then a message with code 16777213 goes to a new EventDispatcher,
        // and LoginActivity is opened from this activity.
        finishAll()
        val mesage = ActionMessage<String>()
        mesage.code = 16777213
        EventDispatcher().dispatch(mesage)
        openActivity<LoginActivity>()
    }


    /**
     * On success it resets two flags on InsertMeaaAgeUtil. On error it only writes a log line.
     */
    class LogoutCallback : TUICallback() {
        override fun onSuccess() {
            MyLog.d("im", "cg")
            InsertMeaaAgeUtil.mOpen = false
            InsertMeaaAgeUtil.PauseTime = false
        }

        override fun onError(code: Int, desc: String) {
            MyLog.d("im", "sb")
        }
    }

    fun requestLogOff() {
        // The body holds only the current userId. AddressListResult serves just as the reply bean,
        // and only its code and msg are read.
        val json = JSONObject()
        json.put("userId", DeviceInfo.userId)
        HttpClient.post("https://api.example/app/manager/logOut").jsonBody(json.toString()).prepare().build().enqueue(object :
            BeanCallback<AddressListResult>(AddressListResult()) {
            override fun onResponse(result: AddressListResult) {
                // A null code or any code other than 200 shows msg and leaves the user logged in.
                // For example, a reply with code 500 shows its message and logout() never runs.
                if (result.code == null || result.code != 200)
                    Toaster.show(result.msg)
                else
                    logout()
            }

            // On a failed call, errorMsg is shown as a toast and no local state changes.
            override fun onError(apiError: Call, errorMsg: String?) {
                Toaster.show(errorMsg)
            }
        })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBarMarginTop moves llTab down by the status-bar height, so the title row is not
        // drawn under it.
        ImmersionBar.with(this, false).titleBarMarginTop(binding.llTab).init()
    }

    override fun onStart() {
        super.onStart()
        // This check runs again every time the screen comes back to the front. After a login
        // started from this screen, the logout button appears without the activity being
        // recreated.
        val token = DeviceInfo.userId
        if (!token.isNullOrEmpty()) {
            binding.btLogOff.visibility = View.VISIBLE
        } else {
            binding.btLogOff.visibility = View.GONE
        }
    }
}
