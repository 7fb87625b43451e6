/*
 * Lets a signed-in user write feedback, attach up to five images, upload them one by one, and then
 * post the text with the returned image addresses. imgList backs the image grid. It holds local
 * file paths plus a trailing empty-string placeholder that acts as the "add image" cell.
 * openPicker and onActivityResult grow the list, and the submit handler strips the placeholder
 * before uploading. uploadImages walks imgList by index and collects server addresses in imgurl.
 * Once past the end, it calls submitFeedback, which posts everything and closes the page when the
 * server replies.
 */
package com.torvalio.dream.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.PermissionUtil.PermissionRequest
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.torvalio.dream.data.BasciBean
import org.json.JSONObject
import unnamed.ActivityFeedbackBinding
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.GlideImageEngine
import unnamed.HttpClient
import unnamed.MediaAdapter
import unnamed.FileUploader
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.StringCallback
import unnamed.ThreadUtils
import unnamed.setThrottledClickListener

/**
 * 功能：投诉建议页面
 * 描述：
 * 用户填写内容并上传图片，支持上传失败重试和提交API调用
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    /**
     * Same list object the adapter receives through submitList, so in-place edits followed by
     * notifyDataSetChanged redraw the grid; it is assigned in init before any other method reads
     * it.
     */
    lateinit var imgList: MutableList<String>
    /**
     * Server addresses of uploaded images, in upload order; images skipped after repeated failures
     * add nothing here.
     */
    val imgurl: MutableList<String> = ArrayList()

    /**
     * 初始化状态栏（沉浸式）
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar: ImmersionBar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(binding.titleBar)
        bar.init()
    }

    /**
     * 初始化页面数据与监听
     */
    override fun init() {
        RewardCodes.track("0405", "1")
        binding.tvTitle.text = "投诉建议"

        setThrottledClickListener(binding.imgBack) { v -> finish() }

        // The list starts with only the placeholder, so the grid first shows a single "add image"
        // cell.
        imgList = mutableListOf()
        imgList.add("")  // 默认添加“添加图片”占位

        binding.rvImages.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        binding.rvImages.adapter = MediaAdapter().apply {
            submitList(imgList)
            // Repeat taps within 800 ms are ignored; only a tap on the last cell, when that cell
            // is the placeholder, leads to a permission request, and only for a signed-in user.
            setOnDebouncedItemClick(800L) { _, _, pos ->
                if (items.size - 1 == pos) {
                    if (getItem(pos) == "") {
                        if (!DeviceInfo.userId.isNullOrEmpty()) {
                            val xiangce: Array<String>
                            // Android 13 and later ask for READ_MEDIA_IMAGES; older versions ask
                            // for READ_EXTERNAL_STORAGE.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                xiangce = arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES)
                            } else {
                                xiangce = arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                            PermissionRequest.create()
                                .permissions(xiangce)
                                .rationale(
                                    "申请相机、存储权限",
                                    "源梦需要申请相机、存储权限，以便您可以正常使用摄像头照相、相册功能。拒绝或取消授权不影响使用其他服务",
                                    "在设置-应用权限中开启相机、存储权限，以正常使用保存照片和视频功能",
                                    0
                                )
                                .callback(PickerPermissionCallback(this@FeedbackActivity))
                                .request()
                        }
                    }
                }
            }
        }

        setThrottledClickListener(binding.btSubmit) { v ->
            if (!DeviceInfo.userId.isNullOrEmpty()) {
                val content: String = binding.etContent.text.toString().trim()
                if (content.length == 0) {
                    Toaster.show("请留下您宝贵的建议")
                    return@setThrottledClickListener
                }
                // A list holding only the placeholder means no image was chosen, and submission
                // requires at least one.
                if (!(imgList.size == 1 && imgList.contains(""))) {
                    // The dialog cannot be dismissed by tapping outside it; it stays up while the
                    // uploads and the post run.
                    setDialogOutsideCancelable(false)
                    showDialog()
                    // Uploading starts off the main thread; later retries are posted to the main
                    // looper.
                    ThreadUtils.runAsync {
                        // When the list holds the placeholder, it is the last entry and must
                        // not be uploaded.
                        if (imgList.contains("")) {
                            imgList.remove("")
                        }
                        // A new attempt sends only the addresses of this round's uploads.
                        imgurl.clear()
                        val phone: String = DeviceInfo.userInfo.phone!!
                        uploadImages(content, phone)
                    }
                } else {
                    Toaster.show("请上传至少一张图片")
                }
            }
        }
    }

    /**
     * 上传图片列表中的图片，失败时最多重试3次，之后跳过该图片
     */
    fun uploadImages(content: String, phone: String, index: Int = 0, retryCount: Int = 0) {
        // The base case fires once every index has been tried, including when all images were
        // skipped, so the feedback is always submitted.
        if (index >= imgList.size) {
            submitFeedback(content, phone)
            return
        }
        // The next upload starts only from this callback, so images go up strictly one after
        // another and imgurl keeps the order of imgList.
        FileUploader().upload(DeviceInfo.userId, phone, imgList.get(index), object : StringCallback {
            override fun onSuccess(result: String) {
                imgurl.add(result)
                MyLog.i(result)
                uploadImages(content, phone, index + 1, 0)
            }
            override fun onFailure(error: String) {
                Toaster.show("图片上传失败，正在重试...")
                // retryCount values 0, 1 and 2 schedule another attempt, so one image gets at most
                // four tries, spaced by RETRY_DELAY_MS.
                if (retryCount < 3) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { uploadImages(content, phone, index, retryCount + 1) },
                        RETRY_DELAY_MS
                    )
                } else {
                    // After the fourth failure this image is dropped and the walk moves on with a
                    // fresh retry count.
                    Toaster.show("图片上传失败，请稍后再试或检查网络连接")
                    uploadImages(content, phone, index + 1, 0)
                }
            }
        })
    }

    /**
     * 打开图片选择器
     */
    fun openPicker() {
        RewardCodes.track("040501", "1")
        // The placeholder occupies one entry, so the number of chosen images is size minus one;
        // for [a, b, ""], 5 - 2 = 3 more may be picked.
        var maxSelectNum: Int = MAX_IMAGES - (imgList.size - 1)
        if (imgList.size == 5 && imgList.get(4) == "") {
            maxSelectNum = 1
        }
        PictureSelector.create(this@FeedbackActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setMaxSelectNum(maxSelectNum)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .isPreviewFullScreenMode(false)
            .isEmptyResultReturn(true)
            .forResult(188)
    }

    /**
     * 提交反馈内容
     */
    private fun submitFeedback(content: String, phone: String) {
        val json: JSONObject = JSONObject()
        json.put("userid", DeviceInfo.userId)
        json.put("content", content)
        json.put("phone", phone)
        // The address list is sent in its toString form, for example "[u1, u2]".
        json.put("img", imgurl.toString())

        HttpClient.post("https://api.example/app/other/adviceFeedBack")
            .json(json.toString())
            .async()
            .build()
            .enqueue(
                object : BeanCallback<BasciBean>(BasciBean()) {
                    override fun onResponse(result: BasciBean) {
                        // For any code other than 200, the server's message is shown and the page
                        // still closes.
                        if (result.code != 200) {
                            Toaster.show(result.msg)
                            finish()
                            return
                        } else {
                            Toaster.show("提交成功")
                            dismissDialog()
                            finish()
                        }
                    }
                    // On a transport error the page stays open with the text intact, so the user
                    // can tap submit again.
                    override fun onError(code: Call?, msg: String?) {
                        dismissDialog()
                        Toaster.show("提交失败，请稍后再试或检查网络连接")
                    }
                })
    }

    /**
     * 创建 ViewBinding 实例
     */
    override fun createBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * 处理图片选择结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 188 is the code used by openPicker; 909 is accepted the same way.
            if (requestCode == 188 || requestCode == 909) {
                val pathList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
                if (!pathList.isEmpty()) {
                    // The placeholder is removed first so that the new paths come before it and it
                    // can be re-added at the end.
                    imgList.remove("")
                    for (localMedia: LocalMedia in pathList) {
                        MyLog.i(pathList.get(0).getRealPath())
                        imgList.add(localMedia.getRealPath())
                    }
                    // The "add" cell returns only while there are fewer than five entries; for
                    // example, three images plus two picked make five, so no placeholder is added.
                    if (imgList.size < MAX_IMAGES) {
                        imgList.add(imgList.size, "")
                    }
                    // A full refresh is used because the adapter shares imgList, and items were
                    // both removed and added.
                    binding.rvImages.adapter?.notifyDataSetChanged()
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            MyLog.i("onActivityResult PictureSelector Cancel")
        }
    }

    /**
     * 权限申请回调实现类
     */
    class PickerPermissionCallback(val activity: FeedbackActivity) : PermissionRequest.PermissionCallback2 {
        /**
         * The picker opens only after the permission is granted.
         */
        override fun onGranted() {
            activity.openPicker()
        }

        /**
         * On denial nothing happens, and the user stays on the form.
         */
        override fun onDenied() {
        }
    }

    companion object {
        /**
         * Caps the entries in imgList, counting the placeholder cell.
         */
        const val MAX_IMAGES = 5
        /**
         * Number of columns in the image grid.
         */
        const val SPAN_COUNT = 3
        const val RETRY_DELAY_MS = 1000L // 1秒
    }
}
