/*
 * Shows the current user's name, avatar and code image read from DeviceInfo.bean, and saves the
 * code image to the app's pictures folder when the save button is tapped. On Android 11 and lower
 * the tap first requests storage permission, and the save runs in
 * SaveCodePermissionListener.onGranted. On newer versions the click handler saves at once. Both
 * paths render binding.imgCode to a bitmap with ViewBitmapHelper and save it under the same folder
 * and file name.
 */
package com.torvalio.dream.mine.editme

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import com.app.apackage.application.MyApp
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.PermissionUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.R
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.ViewBitmapHelper
import unnamed.ImageLoader
import unnamed.MyCodeBinding
import unnamed.RewardCodes
import unnamed.setThrottledClickListener
class MyCodeActivity : BaseActivity<MyCodeBinding>() {

    /**
     * Offsets the title bar by the status bar height so that it is not drawn underneath the status
     * bar.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBarMarginTop(binding.titleLayout.titleBar)
        immersionBar.init()
    }

    override fun createBinding(): MyCodeBinding {
        return MyCodeBinding.inflate(
            layoutInflater
        )
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        RewardCodes.track("040104", "1")
        binding.titleLayout.rightAction.visibility = View.GONE
        binding.titleLayout.tvTitle.text = "二维码"
        binding.titleLayout.imgBack.setThrottledClickListener {
            EventTracker.track("GR020501", "2", "", "")
            finish()
        }

        // ucon feeds the avatar loader below and umaslf feeds Glide for imgCode; both come from
        // the same DeviceInfo.bean snapshot as the username.
        val ucon = DeviceInfo.bean.icon
        val umaslf = DeviceInfo.bean.selfma

        binding.tvUsername.setText(DeviceInfo.bean.username)

        val imageLoader = ImageLoader.getInstance()
        // default_avatar is the fallback drawable for imgAvatar.
        imageLoader.loadAvatar(
            binding.imgAvatar,
            ucon,
            R.drawable.default_avatar,
            true
        )

        // The timestamp makes a new cache key on every call, so Glide never matches an earlier
        // cache entry and reloads the code image each time the screen opens.
        Glide.with(this)
            .load(umaslf)
            .signature(ObjectKey(System.currentTimeMillis())) // 使用时间戳作为签名
            .into(binding.imgCode)



        binding.saveCode.setThrottledClickListener {
            EventTracker.track("GR020502", "2", "", "")
            // Android 11 及以下需要先申请存储权限
            if (Build.VERSION.SDK_INT<= Build.VERSION_CODES.R) {
                val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                PermissionUtil.PermissionRequest.create()
                    .permissions(permissions)
                    .explain("申请获取存储权限", "源梦需要申请存储权限，以便您可以正常使用照片、视频、文件夹。拒绝或取消授权不影响使用其他服务",
                        "在设置-应用权限中开启存储权限，以正常使用保存照片和视频功能",
                        0)
                    .callback(MyCodeActivity.SaveCodePermissionListener(this))
                    .request()
                return@setThrottledClickListener
            }
            // No permission is asked on newer versions; the code view is captured as currently
            // drawn and saved with the same folder and name that onGranted uses.
            val bitmap = ViewBitmapHelper.getInstance().toBitmap(binding.imgCode)
            ViewBitmapHelper.getInstance().saveBitmap(MyApp.getInstance().picturesPath, bitmap, "AddFriend_Cade")

        }

    }


    /**
     * Keeps the activity so that onGranted can reach its binding. onDenied is empty, so a refusal
     * saves nothing and shows no message.
     */
    private class SaveCodePermissionListener(private val activity: MyCodeActivity) : PermissionUtil.PermissionRequest.PermissionCallback2 {
        override fun onGranted() {
            val bitmap = ViewBitmapHelper.getInstance().toBitmap(activity.binding.imgCode)
            ViewBitmapHelper.getInstance().saveBitmap(MyApp.getInstance().picturesPath, bitmap, "AddFriend_Cade")
        }

        override fun onDenied() {

        }
    }
}
