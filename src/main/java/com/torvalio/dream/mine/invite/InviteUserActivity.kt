/*
 * Shows the user's invite screen. It displays the user's id as the invite code and wires buttons
 * to copy that code, open a share popup, list invite records, bind someone else's code, and save
 * the invite card as an image. init sets up the screen and then calls loadShareUrl. When that
 * request succeeds it fills shareUrl and loads the image into two views. showPrizeDraw reads
 * shareUrl when tapped, so tapping before that response arrives passes an empty string.
 * DeviceInfo.userInfo is read for the invited flag and the id, and bindInvitationCode sets the
 * invited flag after a successful bind.
 */
package com.torvalio.dream.mine.invite

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import com.app.apackage.application.MyApp
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.PermissionUtil
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.Basci1Bean
import com.torvalio.dream.mine.invite.dialog.InviteCodeDialog
import org.json.JSONObject
import unnamed.ActivityInviteUserBinding
import unnamed.DeviceInfo
import unnamed.ClipboardUtils
import unnamed.HttpClient
import okhttp3.Call
import unnamed.ImageLoader
import com.lxj.xpopup.XPopup
import androidx.annotation.RequiresApi
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.SharePopup
import unnamed.enableEdgeToEdge
import unnamed.ViewBitmapHelper
import unnamed.setThrottledClickListener

class InviteUserActivity : BaseActivity<ActivityInviteUserBinding>() {

    /**
     * Stays empty until loadShareUrl gets a 200 response; after that it holds the server's data
     * with a timestamp query appended.
     */
    var shareUrl = ""

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false).apply {
            // Adds a top margin to llTab so the tab row sits below the status bar.
            titleBarMarginTop(binding.llTab)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            keyboardEnable(true)
            autoDarkModeEnable(true)
            navigationBarColor(R.color.white)
            init()
        }
        immersionBar.init()
    }

    override fun createBinding(): ActivityInviteUserBinding {
        return ActivityInviteUserBinding.inflate(layoutInflater)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun init() {
        RewardCodes.track("0104", "1")

        binding.titleView.text = "二维码邀请"
        binding.imgBack.setThrottledClickListener { handleBack(it) }

        // Edge-to-edge and the navigation-bar contrast setting apply only from Android 10 (API
        // 29), so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            enableEdgeToEdge()
            window.isNavigationBarContrastEnforced = false
        }

        // The bind-code entry is shown only to users not yet invited. The !! throws if the invited
        // flag is null.
        if (!DeviceInfo.userInfo.isInvited!!) {
            binding.llEtcard.visibility = View.VISIBLE
        }

        // The user's id serves as the invite code; the !! throws if it is null.
        val inviteCode = DeviceInfo.userInfo.id!!
        binding.tvInviteCode.text = "邀请码：$inviteCode"

        binding.llCopy.setThrottledClickListener { copyInviteCode(inviteCode,it) }
        binding.llPrizeDraw.setThrottledClickListener { showPrizeDraw(it) }
        binding.llInviteRecords.setThrottledClickListener{ openInviteRecords(it) }
        binding.llEtcard.setThrottledClickListener{ showBindCodeDialog(it) }
        binding.llSaveCode.setThrottledClickListener{ saveCodeImage(it) }

        loadShareUrl()
    }

    private fun handleBack(view: View) {
        finish()
    }

    /**
     * An empty code is not copied; the user gets a warning toast instead.
     */
    private fun copyInviteCode(inviteCode: String,view: View) {
        if (inviteCode.isNotEmpty()) {
            ClipboardUtils.copyText(inviteCode, this@InviteUserActivity)
            Toaster.show("邀请码复制成功")
        } else {
            Toaster.show("邀请码为空，不能复制")
        }
    }

    private fun showPrizeDraw(view: View) {

        // The popup gets shareUrl as it is at tap time, which is empty if loadShareUrl has not yet
        // succeeded. The listener below ignores the share result.
        val popup = SharePopup(this, shareUrl)
        popup.setOnShareListener(object : SharePopup.OnShareListener {
            override fun onResult(result: String, mBitmap: Bitmap) {}
        })
        popup.showAtView(binding.llPrizeDraw, android.view.Gravity.BOTTOM)

        RewardCodes.track("010403", "1")
    }

    private fun openInviteRecords(view: View) {
        startActivity(Intent(this@InviteUserActivity, InviteRecordsActivirt::class.java))
    }

    private fun showBindCodeDialog(view: View) {

        RewardCodes.track("010402", "1")

        // The dialog is destroyed on dismiss, so each tap builds a fresh one. The soft keyboard
        // opens automatically for code entry.
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .navigationBarColor(resources.getColor(R.color.white))
            .asCustom(InviteCodeDialog(this, object : InviteCodeDialog.InviteCodeListener {
                override fun onInviteCodeEntered(code: String) {
                    bindInvitationCode(code)
                    // 在这里处理用户输入的邀请码
                }
            }))
            .show()
    }

    /**
     * Posts the current userId and the entered code to the server. A success changes only the
     * in-memory invited flag and hides the bind entry on this screen.
     */
    fun bindInvitationCode(invitationCode: String) {
        // 构建 JSON 请求体
        val jsonObject = JSONObject()
        jsonObject.put("myUserId",DeviceInfo.userId)
        jsonObject.put("invitationCode", invitationCode)

        // 发送请求
        HttpClient.post("https://api.example/app/apkInfo/invitationCode")
            .jsonBody(jsonObject.toString())
            .applyHeaders()
            .build()
            .enqueue(object : BeanCallback<Basci1Bean>(Basci1Bean()) {
                override fun onResponse(bean: Basci1Bean) {
                    // Only a code of exactly 200 counts as success; any other code, including
                    // null, shows the server's message.
                    if (bean.code != null && bean.code == 200) {
                        // 成功处理
                        DeviceInfo.userInfo.isInvited = true
                        binding.llEtcard.visibility = View.GONE
                        Toaster.show("绑定成功")
                    } else {
                        // 处理错误
                        Toaster.show(bean.msg)
                    }
                }

                override fun onError(httpError: Call, msg: String) {
                }
            })
    }

    private fun saveCodeImage(view: View) {
        // Up to Android 11 (API 30), storage write permission is requested first and the card is
        // captured only once it is granted; a denial does nothing. From API 31 on, the capture and
        // save run directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // Android 11及以下版本，请求并检查存储权限
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            PermissionUtil.PermissionRequest.create()
                .permissions(permissions)
                .rationale(
                    "申请获取存储权限",
                    "示例应用需要申请存储权限，以便您可以正常使用照片、视频、文件夹。拒绝或取消授权不影响使用其他服务",
                    "在设置-应用权限中开启存储权限，以正常使用保存照片和视频功能",
                    0
                )
                .callback(object : PermissionUtil.PermissionRequest.PermissionCallback2 {
                    override fun onGranted() {
                        // 权限已授予，执行截屏保存操作
                        val bitmap = ViewBitmapHelper.getInstance().toBitmap(binding.llShareImg)
                        ViewBitmapHelper.getInstance().saveBitmap(MyApp.getInstance().picturesPath, bitmap, "Invite_Cade")
                    }

                    override fun onDenied() {
                    }
                })
                .request()
        } else {
            // Android 12及以上版本，直接尝试执行截屏保存操作
            val bitmap = ViewBitmapHelper.getInstance().toBitmap(binding.llShareImg)
            ViewBitmapHelper.getInstance().saveBitmap(MyApp.getInstance().picturesPath, bitmap, "Invite_Cade")
        }
    }

    fun loadShareUrl() {
        val jsonObject = JSONObject()
        jsonObject.put("userId", DeviceInfo.userId)

        HttpClient.post("https://api.example/app/apkInfo/shareDownload")
            .jsonBody(jsonObject.toString())
            .applyHeaders()
            .build()
            .enqueue(object : BeanCallback<Basci1Bean>(Basci1Bean()) {
                override fun onResponse(bean: Basci1Bean) {
                    if (bean.code != null && bean.code == 200) {
                        // The timestamp gives each load a distinct URL. For example, data X
                        // becomes X?timestamp= followed by the current milliseconds, so caches
                        // keyed on the URL fetch it again.
                        shareUrl = bean.data + "?timestamp=${System.currentTimeMillis()}"
                        // The same URL goes into codeIcon through ImageLoader, with pic_error as
                        // the fallback, and into imgCode through Glide.
                        ImageLoader.getInstance().load(binding.codeIcon, shareUrl, R.drawable.pic_error, false)
                        Glide.with(this@InviteUserActivity).load(shareUrl)
                            .into(binding.imgCode)
                    }
                    // This toast runs whether or not the response was a success, so the server's
                    // message is shown in both cases.
                    Toaster.show(bean.msg)
                }

                override fun onError(httpError: Call, msg: String) {
                }
            })
    }
}
