/*
 * Shows a full-screen popup with a remotely loaded QR image and a pulsing glow behind it, with
 * controls to preview the image full-size, save it, or close. onCreate binds the image, starts the
 * glow animators and wires the clicks; onShow restarts the animators if they are not running, and
 * onDismiss cancels them. On SDK 30 and below, saving goes through a storage permission request,
 * and StoragePermissionCallback does the save once permission is granted; newer versions save
 * directly. Both save paths read the drawable currently in iv_code, so nothing is written until
 * Glide has set a bitmap there.
 */
package com.torvalio.dream.utils.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.apackage.application.MyApp
import com.app.apackage.utils.PermissionUtil
import com.app.apackage.utils.image.MyImageActivity
import com.bumptech.glide.Glide
import com.lxj.xpopup.impl.FullScreenPopupView
import com.torvalio.dream.R
import unnamed.ViewBitmapHelper
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import unnamed.setThrottledClickListener

class GroupDialog(context: Context) : FullScreenPopupView(context) {
    var tv_content: TextView? = null
    var tv_title: TextView? = null
    var iv_code: ImageView? = null
    private val mContext: Context = context
    /**
     * Kept so onShow and onDismiss can restart or cancel the looping animators created in
     * startAnimations; they are null until that runs.
     */
    private var glowScaleAnim: ValueAnimator? = null
    private var glowAlphaAnim: ObjectAnimator? = null

    override fun onCreate() {
        super.onCreate()
        iv_code = findViewById(R.id.iv_code)
// 启动动画
        startAnimations()
// 图片加载
        Glide.with(this)
            .load("https://cdn.example/appimages/wxewmasv.png")
            .into(iv_code!!)
// 点击二维码打开大图预览
        setThrottledClickListener(iv_code!!) {
            val ctx = context
            // Sends the same image URL under the path_url key for MyImageActivity to display.
            val pairs = arrayOf<Pair<String, Any?>>(
                "path_url" to "https://cdn.example/appimages/wxewmasv.png"
            )
            val intent = Intent(ctx, MyImageActivity::class.java)
            if (pairs.isNotEmpty()) {
                intent.putExtras(*pairs)
            }
            // Starting an activity from a non-Activity context needs a new task, so newTask
            // is applied only in that case.
            if (ctx !is Activity) {
                intent.newTask()
            }
            ctx.startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_scan).setOnClickListener {
            if (Build.VERSION.SDK_INT <= 30) { // Android 11 及以下先申请存储权限
                PermissionUtil.PermissionRequest
                    .create()
                    .permissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
                    .setTips(
                        "申请获取存储权限",
                        "源梦需要申请存储权限，以便您可以正常使用照片、视频、文件夹。拒绝或取消授权不影响使用其他服务",
                        "在设置-应用权限中开启存储权限，以正常使用保存照片和视频功能",
                        0
                    )
                    .setCallback(StoragePermissionCallback(this))
                    .request()
            } else {
                val drawable = findViewById<ImageView>(R.id.iv_code).drawable
                // Nothing is saved unless iv_code holds a BitmapDrawable.
                val bitmapDrawable = drawable as? BitmapDrawable ?: return@setOnClickListener
                ViewBitmapHelper.getInstance().saveBitmap(MyApp.getInstance().picturesPath, bitmapDrawable.bitmap, "AddGroup_Code")
            }
        }
    }

    /**
     * Holds the dialog so it can reach its iv_code view after the permission result; onGranted
     * repeats the direct save path, and a denial saves nothing.
     */
    private class StoragePermissionCallback(private val dialog: GroupDialog) : PermissionUtil.PermissionRequest.PermissionCallback2 {
        override fun onGranted() {
            val drawable = dialog.findViewById<ImageView>(R.id.iv_code).drawable
            val bitmapDrawable = drawable as? BitmapDrawable ?: return
            ViewBitmapHelper.getInstance().saveBitmap(MyApp.getInstance().picturesPath, bitmapDrawable.bitmap, "AddGroup_Code")
        }

        override fun onDenied() {
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        glowScaleAnim?.cancel()
        glowAlphaAnim?.cancel()

    }

    override fun onShow() {

        super.onShow()
        // Comparing with false skips a null animator, because null == false is false. After
        // onDismiss cancels the animators, isStarted is false, so the next show starts both again.
        // Only the scale animator is checked; the alpha animator is assumed to match it.
        if (glowScaleAnim?.isStarted == false) {
            glowScaleAnim?.start()
            glowAlphaAnim?.start()
        }
    }

    fun startAnimations() {
// 发光效果
        val imgGuang = findViewById<ImageView>(R.id.iv_guang)
// 缩放动画
        val scaleAnim = ValueAnimator.ofFloat(0.9f, 1.25f).apply {
            duration = 4000
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                imgGuang.scaleX = value
                imgGuang.scaleY = value
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
// 透明度动画
        val alphaAnim = ObjectAnimator.ofFloat(imgGuang, "alpha", 1f, 0.5f).apply {
            duration = 4000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        scaleAnim.start()
        alphaAnim.start()
        glowScaleAnim = scaleAnim
        glowAlphaAnim = alphaAnim
    }

    override fun getImplLayoutId(): Int {
        return R.layout.group_dialog
    }
}
