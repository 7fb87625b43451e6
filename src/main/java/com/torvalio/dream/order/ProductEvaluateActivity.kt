/*
 * Collects a review text plus photos and one video, uploads each chosen file in turn, then posts
 * the review with the returned file URLs. Tapping an empty grid tile opens a PictureSelector
 * gallery, and onActivityResult adds the chosen paths to imgList or videoList and to
 * img_video_List, the list the grid shows. On submit, the "" placeholders are stripped and
 * uploadMedia walks imgList, then videoList, by index, starting each upload from the previous
 * one's callback. submitEvaluation posts the collected URLs as joined strings; if that fails, it
 * clears the URLs and restores the placeholders.
 */
package com.torvalio.dream.order

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.image.MyImageActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.torvalio.dream.data.BasciBean
import org.json.JSONObject
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.FileUploader
import unnamed.GlideImageEngine
import unnamed.HttpClient
import unnamed.ProductEvaluateBinding
import unnamed.MediaAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.StringCallback
import unnamed.TextOptionPopup
import unnamed.getFileExtension
import unnamed.ThreadUtils.runAsync
import unnamed.setThrottledClickListener
import com.chad.library.adapter4.util.setOnDebouncedItemClick
class ProductEvaluateActivity : BaseActivity<ProductEvaluateBinding>() {

    // 添加成员变量
    private lateinit var imgList: MutableList<String>         // 存储选择的图片路径
    /**
     * Like imgList, this starts as [""], where "" marks an empty slot; a picked video replaces the
     * placeholder, so videoList[0] != "" means a video is chosen.
     */
    private lateinit var videoList: MutableList<String>       // 存储选择的视频路径
    /**
     * The same list instance the grid adapter shows: the video is inserted at the front, images
     * are appended, and a trailing "" add tile is kept while there are fewer than 6 entries.
     */
    private lateinit var img_video_List: MutableList<String>  // 用于适配器显示的所有媒体路径
    /**
     * Filled in upload order by the upload callbacks, and cleared when a submit fails so a
     * resubmit does not append duplicates.
     */
    val imageUrls = mutableListOf<String>()         // 存储上传成功的图片URL
    val videoUrls = mutableListOf<String>()         // 存储上传成功的视频URL

    companion object {
        // A file gets one first attempt plus up to 2 retries, so 3 attempts in total, spaced
        // RETRY_DELAY_MS apart.
        const val MAX_RETRY_COUNT = 2            // 最大重试次数
        const val RETRY_DELAY_MS = 1000L         // 重试延迟时间(毫秒)
        // Used only when restoring the image placeholder after a failed submit.
        const val MAX_IMAGE_COUNT = 5     // 最大图片数量
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false)
        // Adds the status bar height as top margin to the title bar so it is not drawn under the
        // status bar.
        immersionBar.titleBarMarginTop(binding.includedInfo.titlebar)
        immersionBar.init()
    }

    override fun createBinding() = ProductEvaluateBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun init() {
        binding.includedInfo.textFixedTitle.text = "商品评价"
        binding.includedInfo.imgBack.setThrottledClickListener {
            finish()
        }
        
        // 初始化列表，添加空项用于添加按钮
        imgList = mutableListOf("")
        videoList = mutableListOf("")
        img_video_List = mutableListOf("")

        // Checks run in order: non-blank text, at least one real image (size 1 means only the
        // placeholder is left), then a user id; only then do the dialog and the background upload
        // start.
        binding.submitButton.setThrottledClickListener {
            val content = binding.evaluateContent.text.trim().toString()
            if (content.isEmpty()) {
                Toaster.show("请填写评价内容")
                return@setThrottledClickListener
            }
            if (imgList.isEmpty() || imgList.size == 1) {
                Toaster.show("上传商品图片")
                return@setThrottledClickListener
            }
            if (DeviceInfo.userId.isNullOrEmpty()) return@setThrottledClickListener
            showDialog()
            runAsync {
                // 过滤掉空白项
                if (imgList.contains("")) {
                    imgList.remove("")
                }
                if (videoList.contains("")) {
                    videoList.remove("")
                }

                // If both lists held only placeholders, the review is posted with empty media
                // fields and nothing is uploaded.
                if (imgList.isEmpty() && videoList.isEmpty()) {
                    submitEvaluation("", "", "")
                    return@runAsync
                }

                // The phone number is what uploadMedia passes as its userId argument; the !!
                // throws if it is null.
                val userId = DeviceInfo.userInfo.phone!!

                // 先上传图片，图片传完后再上传视频
                uploadMedia(userId, UploadType.IMAGE)
            }
        }

        binding.pictureList.layoutManager = GridLayoutManager(this, 3)
        binding.pictureList.adapter = MediaAdapter().apply {
            // Passes the list itself, so later changes in onActivityResult appear after
            // notifyDataSetChanged.
            submitList(img_video_List)
            setOnDebouncedItemClick(800L) { _, _, position ->
                if (DeviceInfo.userId.isNullOrEmpty()) return@setOnDebouncedItemClick
                // A "" tile opens the image/video chooser; any other tile opens that path
                // full-screen under the "path_url" extra.
                if (img_video_List[position] == "") {
                    val popup = TextOptionPopup(this@ProductEvaluateActivity).also {
                        it.setListener { text, popupWindow ->
                            popupWindow.dismiss()
                            when (text) {
                                "图片" -> {
                                    openPicker( 0 )
                                }

                                "视频" -> {
                                    openPicker( 1 )
                                }
                            }
                        }

                    }
                    when {
                        // imgList[0] stops being "" only after five images are picked and the
                        // placeholder is removed. So with two images and no video, the third
                        // branch offers only "视频", and with a video but fewer than five images,
                        // the last branch offers only "图片".
                        imgList[0] == "" && videoList[0] == "" -> {
                            popup.showTwoLines("图片", "视频")
                        }
                        imgList[0] != "" && videoList[0] != "" -> {
                            popup.hideTitle()
                        }

                        imgList[0] != "" -> {
                            popup.showFirstText("视频")
                        }

                        videoList[0] != "" -> {
                            popup.showFirstText("图片")
                        }
                    }
                    popup.showAtLocation(binding.pictureList, android.view.Gravity.BOTTOM)
                } else {
                    startActivity(
                        Intent(this@ProductEvaluateActivity, MyImageActivity::class.java)
                            .putExtra("path_url", img_video_List[position])
                    )
                }
            }
        }
    }

    /**
     * 上传媒体文件
     */
    private fun uploadMedia(userId: String, type: UploadType, index: Int = 0, retryCount: Int = 0) {
        // Chains itself through callbacks rather than a loop. For example, with two images and one
        // video: IMAGE 0, IMAGE 1, then IMAGE 2 hits the end and starts VIDEO 0, and VIDEO 1
        // submits. index is the list position; retryCount counts retries of that same file.
        when (type) {
            UploadType.IMAGE -> {
                // Reaching one past the last image ends the image phase; with no video left, the
                // review is posted using images only.
                if (index >= imgList.size) {
                    // 图片上传完成，检查视频
                    if (videoList.isNotEmpty()) {
                        uploadMedia(userId, UploadType.VIDEO, 0, 0)
                    } else {
                        Toaster.show("所有图片和视频上传完毕")
                        // 提交评价
                        submitEvaluation(
                            imageUrls.firstOrNull() ?: "",
                            imageUrls.joinToString(", "),
                            ""
                        )
                    }
                    return
                }

                val uploader = FileUploader()
                // Sends DeviceInfo.userId, the phone number passed in, and the local path; the
                // callback gives back the uploaded file URL.
                uploader.upload(DeviceInfo.userId, userId, imgList[index], object : StringCallback {
                    override fun onSuccess(result: String) {
                        imageUrls.add(result)
                        // 继续上传下一张
                        uploadMedia(userId, UploadType.IMAGE, index + 1, 0)
                    }

                    override fun onFailure(error: String) {
                        // With retryCount 0 or 1, the same index is retried one second later on
                        // the main thread; at 2, the file is skipped.
                        if (retryCount < MAX_RETRY_COUNT) {
                            // 延迟重试
                            Handler(Looper.getMainLooper()).postDelayed({
                                uploadMedia(userId, UploadType.IMAGE, index, retryCount + 1)
                            }, RETRY_DELAY_MS)
                        } else {
                            // A skipped file adds nothing to imageUrls, so the URL list can end up
                            // shorter than the list of picked files.
                            Toaster.show("第${index + 1}张图片上传失败，正在重新上传")
                            // 继续上传下一张
                            if (index + 1 < imgList.size) {
                                uploadMedia(userId, UploadType.IMAGE, index + 1, 0)
                            } else if (videoList.isNotEmpty()) {
                                uploadMedia(userId, UploadType.VIDEO, 0, 0)
                            } else {
                                // Here index + 1 equals the list size, so this call goes straight
                                // to the end-of-images branch and submits.
                                uploadMedia(userId, UploadType.IMAGE, index + 1, 0)
                            }
                        }
                    }
                })
            }

            UploadType.VIDEO -> {
                // Past the last video, the review is posted with both URL lists.
                if (index >= videoList.size) {
                    Toaster.show("所有视频上传完毕")
                    submitEvaluation(
                        imageUrls.firstOrNull() ?: "",
                        imageUrls.joinToString(", "),
                        videoUrls.joinToString(", ")
                    )
                    return
                }

                val uploader = FileUploader()
                uploader.upload(DeviceInfo.userId, userId, videoList[index], object : StringCallback {
                    override fun onSuccess(result: String) {
                        videoUrls.add(result)
                        uploadMedia(userId, UploadType.VIDEO, index + 1, 0)
                    }

                    override fun onFailure(error: String) {
                        if (retryCount < MAX_RETRY_COUNT) {
                            // 延迟重试
                            Handler(Looper.getMainLooper()).postDelayed({
                                uploadMedia(userId, UploadType.VIDEO, index, retryCount + 1)
                            }, RETRY_DELAY_MS)
                        } else {
                            Toaster.show("视频上传失败，正在重新上传")

                            // After the last retry, the video is skipped and the chain moves on,
                            // which still ends in a submit.
                            uploadMedia(userId, UploadType.VIDEO, index + 1, 0)
                        }
                    }
                })
            }
        }
    }

    /**
     * 上传类型枚举
     */
    enum class UploadType {
        IMAGE,
        VIDEO
    }

    /**
     * Re-reads and rechecks the text, because the upload chain calls this directly. For example,
     * image URLs a and b with no video give zhuimg "a", img "a, b" and shiping "".
     */
    fun submitEvaluation(zhuImg: String, img: String, shiping: String) {
        val content = binding.evaluateContent.text.trim().toString()
        if (content.isEmpty()) {
            Toaster.show("请填写评价内容")
            return
        }

        // 准备请求数据
        val params = JSONObject().apply {
            put("userid", DeviceInfo.userId)
            put("content", content)
            put("zhuimg", zhuImg)
            put("img", img)
            put("shiping", shiping)
        }

        // The request body is the JSON string built above, sent as a POST.
        val client = HttpClient
            .url("https://shop.example/app/goods/addMarketShopEvaluate")
            .content(params.toString())
            .post()
            .build()

        client.enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
            override fun onError(e: Call?, msg: String?) {
                dismissDialog()
                Toaster.show(msg ?: "提交失败")
                imageUrls.clear()
                videoUrls.clear()
                // Re-adds the "" placeholder removed before upload so the grid's add logic and a
                // resubmit see it again; the URLs are cleared, so a resubmit uploads every file
                // again.
                if (imgList.size < MAX_IMAGE_COUNT) {
                    imgList.add("")
                }
                if (videoList.isEmpty()) {
                    videoList.add("")
                }
            }

            override fun onResponse(result: BasciBean) {
                dismissDialog()
                Toaster.show(result.msg)
                // Any code other than 200 is handled the same way as a network error.
                if (result.code != 200) {
                    // 提交失败，恢复列表中的添加按钮空项
                    imageUrls.clear()
                    videoUrls.clear()
                    if (imgList.size < MAX_IMAGE_COUNT) {
                        imgList.add("")
                    }
                    if (videoList.isEmpty()) {
                        videoList.add("")
                    }
                } else {
                    dismissDialog()
                    finish()
                }
            }
        })
    }




    /**
     * 打开选择器
     */
    fun openPicker(  pictureType: Int) {
        // 0 opens the image gallery; any other value opens the video gallery.
        when (pictureType) {
            0 -> openImagePicker()//选择图片
            else -> openVideoPicker()//选择视频
        }
    }

    /**
     * 打开图片选择器
     */
    fun openImagePicker() {
        val number = 6
        // While the placeholder is present, imgList.size is 1 plus the number picked, so the limit
        // is 5 minus that number; for example, 2 picked gives size 3, so 3 more can be chosen.
        val selectNumber = number - (imgList.size)
        // Once five images fill imgList and the placeholder is gone, the limit drops to 0.
        var maxSelectNum = if (imgList[0] == "") {
            selectNumber
        } else {
            0
        }
        // The request code 1118481 is matched in onActivityResult; the size filter is 1024 * 10
        // KB, the same unit the video picker states.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setMaxSelectNum(maxSelectNum) // 最大图片选择数量
            .setFilterMaxFileSize(1024 * 10)
            .isPreviewImage(true) // 是否可预览图片
            .isDisplayCamera(true) // 是否显示拍照按钮
            .isEmptyResultReturn(true) // 在不选中任何数据时，点击确定按钮，是否允许返回
            .forResult(1118481)
    }

    /**
     * 打开视频选择器
     */
    fun openVideoPicker() {
        // Picks a single video under 1024 * 50 KB and returns under request code 2236962.
        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()) // 指定只选择视频
            .setImageEngine(GlideImageEngine.getInstance()) // 图片加载引擎
            .setSelectionMode(SelectModeConfig.SINGLE) // 单选视频
            .setFilterMaxFileSize(1024 * 50) //最大视频大小 单位KB
            .isDisplayCamera(true) // 是否显示拍摄按钮
            .isPreviewVideo(true) // 是否可预览视频
            .setImageSpanCount(4) // 每行显示个数
            .isEmptyResultReturn(true) // 在不选中任何数据时，点击确定按钮，是否允许返回
            .forResult(2236962) // 启动 PictureSelector
    }

    // 添加结果回调处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1. 判断resultCode状态码：等于-1代表操作成功，等于0代表操作取消
        when (resultCode) {
            // 如果resultCode == -1 则代表操作成功
            RESULT_OK -> {
                // 2. 解析返回值
                val selectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
                if (requestCode == 1118481) {
                    if (selectList.isNotEmpty()) {
                        // The add tile is taken out first so the new images land before it, and it
                        // is re-added at the end below.
                        img_video_List.remove("")
                        // 处理选中的图片数据
                        for (i in selectList.indices) {
                            MyLog.i(selectList[0].realPath)
                            imgList.add(selectList[i].realPath)
                            img_video_List.add(selectList[i].realPath)
                        }

                        // imgList.size - 1 counts real paths while the placeholder is present; at
                        // five, the placeholder is dropped, which sets imgList[0] to a path and
                        // blocks further image picks.
                        if (imgList.size - 1 >= 5) {
                            imgList.remove("")
                        }
                        // For example, five images plus one video make 6 tiles, so no add tile is
                        // appended.
                        if (img_video_List.size < 6) {
                            img_video_List.add(img_video_List.size, "")// 添加按钮占位
                        }
                        binding.pictureList.adapter?.notifyDataSetChanged()

                    }
                }

                if (requestCode == 2236962) {
                    if (selectList.isNotEmpty()) {
                        videoList.remove("")
                        img_video_List.remove("")
                        videoList.add(selectList[0].realPath)
                        // The video goes to the front of the grid, while videoList holds only it
                        // once the placeholder is removed.
                        img_video_List.add(0, selectList[0].realPath)
                        MyLog.i("${selectList[0].realPath}---${ getFileExtension(selectList[0].realPath)}")

                        if (img_video_List.size < 6) {
                            img_video_List.add(img_video_List.size, "")// 添加按钮占位
                        }
                        binding.pictureList.adapter?.notifyDataSetChanged()
                    }
                }
            }

            // A cancelled picker leaves every list unchanged.
            RESULT_CANCELED -> {
                // 如果resultCode == 0 则代表操作取消
                // 如： 在选择图片时用户点击了返回按钮
                MyLog.i("onActivityResult PictureSelector Cancel")
            }
        }
    }
}
