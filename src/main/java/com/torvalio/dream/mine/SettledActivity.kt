/*
 * Contact screen whose phone text, when tapped, asks for the CALL_PHONE permission with rationale
 * texts and then opens the dialer. DialCallback receives the permission result, reads the number
 * from tvPhone, and sends an ACTION_DIAL intent. openImagePicker opens the gallery with a
 * selection limit derived from imgList and MAX_IMAGES and returns its result under request code
 * 188.
 */
package com.torvalio.dream.mine

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.PermissionUtil
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import unnamed.ActivitySettledBinding
import unnamed.GlideImageEngine
import unnamed.RewardCodes
import unnamed.setThrottledClickListener

class SettledActivity : BaseActivity<ActivitySettledBinding>() {

    /**
     * lateinit: openImagePicker reads its size, so it must be assigned before that is called. An
     * empty string at the last index counts as a free slot.
     */
    lateinit var imgList: List<String>
    companion object {
        const val MAX_IMAGES: Int = 5
        const val MAX_RETRY: Int = 3
        const val DELAY_MS: Long = 1000

    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBarMarginTop(binding.titleBar)
        immersionBar.init()
    }

    override fun createBinding(): ActivitySettledBinding {
        return ActivitySettledBinding.inflate(layoutInflater)
    }

    override fun init() {
        RewardCodes.track("0405", "1")
        binding.tvTitle.text = "货源洽谈"

        // 返回
        binding.imgBack.setThrottledClickListener { _: View ->
            finish()
        }


        // The permission request goes through PermissionUtil, and DialCallback receives the
        // outcome.
        binding.tvPhone.setThrottledClickListener { _: View ->
            PermissionUtil.PermissionRequest.create()
                .setPermissions(
                    if (Build.VERSION.SDK_INT >= 33)
                        arrayOf("android.permission.CALL_PHONE")
                    else arrayOf("android.permission.CALL_PHONE")
                )
                .setRationale(
                    "申请获取手机拨打权限",
                    "源梦需要申请手机拨打权限，以便您可以正常拨打电话。拒绝或取消授权不影响使用其他服务",
                    "在设置-应用权限中开启手机权限，以正常使用拨打电话服务功能",
                    0
                )
                .setCallback(DialCallback(this))
                .request()
        }

    }

    /**
     * 打开图片选择器
     */
    fun openImagePicker() {
        RewardCodes.track("040501", "1")
        // With MAX_IMAGES 5, a list of 5 whose last entry is "" allows 1 more image. A list of 3
        // allows 5 - (3 - 1) = 3, so one entry is counted as a slot rather than an image.
        val selectableCount = if (imgList.size == MAX_IMAGES && imgList.get(MAX_IMAGES - 1) == "") 1 else {
            MAX_IMAGES - (imgList.size - 1)
        }
        // isEmptyResultReturn(true) delivers a result to request code 188 even when nothing is
        // picked.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setMaxSelectNum(selectableCount)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .isPreviewFullScreenMode(false)
            .isEmptyResultReturn(true)
            .forResult(188)
    }

    /**
     * 权限授予后打开拨号界面
     */
    class DialCallback(private val activity: SettledActivity) : PermissionUtil.PermissionRequest.PermissionCallback2 {

        /**
         * Runs only after the permission is granted. It holds the activity so that it can read
         * tvPhone and start the intent.
         */
        override fun onGranted() {
            // 执行拨号操作
            try {
                // The number is read from the displayed text at grant time. ACTION_DIAL opens the
                // dialer without placing the call.
                val phoneNumber = activity.binding.tvPhone.text.toString()
                val intent = Intent().apply {
                    action = Intent.ACTION_DIAL
                    data = Uri.parse("tel:$phoneNumber")
                }
                activity.startActivity(intent)
            } catch (e: Exception) {
                // startActivity throws ActivityNotFoundException when no dialer is installed; the
                // catch keeps the screen open.
                e.printStackTrace()
            }
        }

        override fun onDenied() {

        }
    }

}
