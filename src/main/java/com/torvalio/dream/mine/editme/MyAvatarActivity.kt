/*
 * Shows the user's current avatar and lets them pick a new one from the gallery or save the shown
 * image to the device. Picking goes from the popup menu through a permission request to
 * startSendPhoto. onActivityResult then stores the chosen path, and onPhotoPicked uploads it with
 * FileUploader. The returned URL replaces avatarUrl, and updateProfile sends it with the unchanged
 * nickname and signature to both the IM SDK and the app server. A non-cancelable loading dialog
 * stays up from the pick until the upload fails or the server replies.
 */
package com.torvalio.dream.mine.editme

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.widget.PopupWindow
import com.app.apackage.application.MyApp
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.PermissionUtil
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.torvalio.dream.R
import com.torvalio.dream.data.BasciBean
import com.torvalio.dream.main.MainActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.json.JSONObject
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.AvatarBinding
import unnamed.FileUploader
import unnamed.EventTracker
import unnamed.GlideImageEngine

import unnamed.HttpClient
import unnamed.ViewBitmapHelper
import unnamed.TextOptionPopup
import com.hjq.http.utils.callback.BeanCallback
import unnamed.StringCallback
import unnamed.ThreadUtils
import unnamed.setThrottledClickListener

class MyAvatarActivity : BaseActivity<AvatarBinding>() {

    /**
     * These are copied from the launch intent so updateProfile can resend them unchanged next to
     * the new avatar.
     */
    private var nickname: String = ""
    /**
     * Holds the real path of the last picked image and stays empty until a selection returns.
     */
    private var localPath: String = ""
    private var signature: String = ""
    /**
     * Starts as the path_url extra, or an empty string if that extra is missing, and later holds
     * the URL returned by the upload. It is the value Glide loads and the value sent as the new
     * icon.
     */
    private var avatarUrl: String? = null

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).titleBarMarginTop(binding.llTab).init()
    }

    override fun createBinding(): AvatarBinding {
        return AvatarBinding.inflate(layoutInflater)
    }

    override fun init() {
        avatarUrl = intent.getStringExtra("path_url") ?: ""
        nickname = intent.getStringExtra("EditName") ?: ""
        signature = intent.getStringExtra("EditBrief") ?: ""
        // The extras are copied into fields, so the launch intent is released
        setIntent(Intent(intent))
        intent.removeExtra("EditName")
        intent.removeExtra("faceUrl")
        intent.removeExtra("EditBrief")
        intent = null
        System.gc()

        binding.title.text = "头像"
        binding.imgBack.setThrottledClickListener { finish() }

        binding.rightIcon.setThrottledClickListener { showPopupMenu() }

        // An empty URL only shows a toast and leaves the image view as laid out. Because init
        // always assigns a string, the null branch covers only the declared type.
        if (avatarUrl == null || avatarUrl!!.isEmpty()) {
            Toaster.show("您暂时没有设置头像")
        } else {
            loadAvatarImage()
        }
    }

    fun showPopupMenu() {
        TextOptionPopup(this).apply {
            setListener { text, window ->
                onPopupOptionSelected(text, window)
            }
            // These two labels are the same literals matched in onPopupOptionSelected, so changing
            // one needs the same change there.
            showTwoLines("相册选择头像", "保存到手机")
            showAtLocation(binding.rightIcon, Gravity.BOTTOM)
        }
    }

    private fun onPopupOptionSelected(text: String, window: PopupWindow) {
        when (text) {
            "相册选择头像" -> {
                window.dismiss()
                // Android 13 (TIRAMISU) and later read photos with the media-images permission.
                // Older versions use the general external storage read permission.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf("android.permission.READ_MEDIA_IMAGES")
                } else {
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                }

                // Once permission is granted, GalleryPermissionCallback calls back into
                // startSendPhoto.
                val permissionRequester = PermissionUtil.PermissionRequest.newRequest()
                permissionRequester.permissions(permissions)
                    .rationale(
                        "申请相机、存储权限",
                        "示例应用需要申请相机、存储权限，以便您可以正常使用摄像头照相、相册功能。拒绝或取消授权不影响使用其他服务",
                        "在设置-应用权限中开启相机、存储权限，以正常使用保存照片和视频功能",
                        0
                    )
                    .callback(GalleryPermissionCallback(this))
                    .request()
            }

            "保存到手机" -> {
                window.dismiss()
                EventTracker.track("GR020502", "2", "", "")
                // Up to Android 11 writing to shared storage needs the legacy storage permission
                if (Build.VERSION.SDK_INT <= 30) {
                    val permissions2 = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
                    val permissionRequester2 = PermissionUtil.PermissionRequest.newRequest()
                    permissionRequester2.permissions(permissions2)
                        .rationale(
                            "申请获取存储权限",
                            "示例应用需要申请存储权限，以便您可以正常使用照片、视频、文件夹。拒绝或取消授权不影响使用其他服务",
                            "在设置-应用权限中开启存储权限，以正常使用保存照片和视频功能",
                            0
                        )
                        .callback(SavePermissionCallback(this))
                        .request()
                } else {
                    // On newer versions the image is saved without a permission request: the
                    // avatar view is rendered to a bitmap and written under the app's pictures
                    // path.
                    val bitmap = ViewBitmapHelper.getInstance().toBitmap(binding.myIconImg)
                    ViewBitmapHelper.getInstance().saveBitmap(
                        MyApp.getInstance().picturesPath,
                        bitmap,
                        "DemoApp_Acatar"
                    )
                }
            }
        }
    }

    /**
     * Opens the gallery for a single image with the camera tile shown. The result comes back to
     * onActivityResult with request code 188.
     */
    fun startSendPhoto() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setMaxSelectNum(1)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .isPreviewFullScreenMode(false)
            .isEmptyResultReturn(true)
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                // 188 is the code used in startSendPhoto, and 909 is handled the same way. Only
                // the first selected item is used, and its real path becomes localPath.
                if (requestCode == 188 || requestCode == 909) {
                    val localMedia = PictureSelector.obtainSelectorList(data)
                    // An empty selection may be returned, see isEmptyResultReturn
                    if (localMedia.isNotEmpty()) {
                        localPath = localMedia[0].getRealPath()
                        onPhotoPicked()
                    }
                }
            }
            RESULT_CANCELED -> MyLog.i("onActivityResult PictureSelector Cancel")
        }
    }

    fun onPhotoPicked() {
        // The dialog cannot be dismissed by tapping outside. It stays until uploadLocalPhoto fails
        // or updateProfile gets a server reply.
        setDialogOutsideCancelable(false)
        showDialog()
        if (localPath.isNotEmpty()) {
            uploadLocalPhoto()
        }
    }

    fun uploadLocalPhoto() {
        // The path argument falls back to avatarUrl when localPath is empty, though onPhotoPicked
        // only calls this with a non-empty path.
        FileUploader().upload(
            DeviceInfo.userId,
            DeviceInfo.userInfo.phone,
            if (localPath.isEmpty()) avatarUrl.orEmpty() else localPath,
            object : StringCallback {
                // The returned URL replaces avatarUrl before updateProfile runs, because
                // updateProfile reads the URL from that field.
                override fun onSuccess(url: String) {
                    avatarUrl = url
                    MyLog.i(url)
                    updateProfile()
                }

                override fun onFailure(errorMsg: String) {
                    Toaster.show("图片异常，请再试一次")
                    MyLog.i(errorMsg)
                    Toaster.show(errorMsg)
                    dismissDialog()
                }
            }
        )
    }

    private fun updateProfile() {
        val userData = V2TIMUserFullInfo()
        userData.setFaceUrl(avatarUrl)
        userData.setNickname(nickname)
        userData.setSelfSignature(signature)

        pushSelfInfo(userData)

        val jsonObject = JSONObject().apply {
            put("userid", DeviceInfo.userId)
            put("icon", avatarUrl)
            put("name", nickname)
            put("title", signature)
        }
        MyLog.i(jsonObject.toString())

        HttpClient.request("https://app-server.example/app/myManage/updateappinfo")
            .jsonBody(jsonObject.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                override fun onError(o: Call, s: String) {
                    dismissDialog()
                }

                @SuppressLint("SetTextI18n")
                override fun onResponse(result: BasciBean) {
                    dismissDialog()
                    // On code 200 the image is reloaded after 200 ms so the view shows the new
                    // URL, the global icon is updated, and the URL is set as the result under
                    // EditPathUrl_key. The activity is not finished here, so the result reaches
                    // the caller only when the user leaves.
                    if (result.code == 200) {
                        ThreadUtils.runOnMain {
                            MainActivity.getInstance().validateTabTitle()
                        }
                        ThreadUtils.postDelayed({
                            loadAvatarImage()
                        }, 200)
                        DeviceInfo.userInfo.icon = avatarUrl
                        val intent = Intent().apply {
                            putExtra("EditPathUrl_key", avatarUrl)
                        }
                        setResult(RESULT_OK, intent)
                        Toaster.show("修改成功")
                    } else {
                        Toaster.show(result.msg)
                    }
                }
            })
    }

    fun loadAvatarImage() {
        // Loads whatever avatarUrl currently holds; a failed load shows the pic_error drawable.
        Glide.with(this)
            .load(avatarUrl)
            .error(R.drawable.pic_error)
            .into(binding.myIconImg)
    }

    private fun pushSelfInfo(userInfo: V2TIMUserFullInfo) {
        V2TIMManager.getInstance().setSelfInfo(userInfo, AvatarInfoCallback(userInfo))
    }

    /**
     * Used only on the legacy write-permission path. Once permission is granted it renders the
     * avatar view to a bitmap and saves it the same way as the direct path in
     * onPopupOptionSelected.
     */
    class SavePermissionCallback(private val activity: MyAvatarActivity) : PermissionUtil.PermissionRequest.PermissionCallback2 {
        override fun onGranted() {
            val bitmap = ViewBitmapHelper.getInstance().toBitmap(activity.binding.myIconImg)
            ViewBitmapHelper.getInstance().saveBitmap(
                MyApp.getInstance().picturesPath,
                bitmap,
                "DemoApp_Acatar"
            )
        }

        override fun onDenied() {}
    }
}
