/*
 * Lets the user request an exchange of goods by entering a courier number, phone and reason,
 * attaching up to five images and one video, and then posting the request. Three lists share
 * state: imgList and videoList hold local file paths for upload, and img_video_List feeds the
 * media grid. An empty string in any of them marks the "add" placeholder rather than a file. On
 * submit, the placeholders are stripped, the images and then the video are uploaded one by one
 * through FileUploader callbacks, and the collected URLs go to submitExchange. If the request
 * fails, submitExchange clears the URLs and restores the placeholders so the user can submit
 * again.
 */
package com.torvalio.dream.order.after_sales

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.image.MyImageActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.torvalio.dream.data.BasciBean
import org.json.JSONObject
import unnamed.ActivityExchangeGoodsBinding
import unnamed.DeviceInfo
import unnamed.FileUploader
import unnamed.GlideImageEngine
import unnamed.HttpClient
import okhttp3.Call
import unnamed.MediaAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.StringCallback
import unnamed.TextOptionPopup
import unnamed.ThreadUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import unnamed.getFileExtension
import com.drake.serialize.intent.putExtras
import unnamed.setThrottledClickListener

//申请换货
class ExchangeGoodsActivity : BaseActivity<ActivityExchangeGoodsBinding>() {

    /**
     * Each file is tried once and then retried up to MAX_RETRY_COUNT times, 1 second apart, so a
     * file gets at most 3 attempts before it is skipped. The grid holds MAX_IMAGE_COUNT images
     * plus one video, which is 6 tiles.
     */
    companion object {
        const val MAX_RETRY_COUNT = 2
        const val RETRY_DELAY_MILLIS = 1000L // 延迟时间，单位：毫秒
        const val MAX_IMAGE_COUNT = 5
    }

    /**
     * Local image paths. From the start until the fifth image is picked, "" sits at index 0, so
     * imgList[0] != "" means all five image slots are used.
     */
    private lateinit var imgList: MutableList<String>
    /**
     * Local video path. It holds a single "" until a video is picked, so videoList[0] != "" means
     * a video has been chosen.
     */
    private lateinit var videoList: MutableList<String>
    /**
     * Paths shown in the grid, with any video first and the "" add tile last.
     */
    private lateinit var img_video_List: MutableList<String>

    //声明一个列表来记录已上传的图片地址
    val uploadedImages = mutableListOf<String>()

    //声明一个列表来记录已上传的视频地址
    val uploadedVideos = mutableListOf<String>()

    //声明一个枚举类
    enum class UploadType {
        IMAGE, VIDEO
    }

    /**
     * 创建布局绑定实例
     */
    override fun createBinding(): ActivityExchangeGoodsBinding {
        return ActivityExchangeGoodsBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        binding.titleBar.tvTitle.text = "申请换货"
        binding.titleBar.imgBack.setThrottledClickListener {
            finish()
        }

        binding.goodsHeader.tvLabel.text = "换货商品"


        // Each list starts with one placeholder, which the picker, the popup and submit logic all
        // test for.
        imgList = mutableListOf("")
        videoList = mutableListOf("")
        img_video_List = mutableListOf("")

        binding.tvSubmit.setThrottledClickListener {
            // Submit checks these fields in this order and shows a toast for the first empty one.
            if (binding.etExpressNo.text.toString().isEmpty()) {
                Toaster.show("请输入快递单号")
                return@setThrottledClickListener
            } else if (binding.etPhone.text.toString().trim().isEmpty()) {
                Toaster.show("请输入手机号码")
                return@setThrottledClickListener
            } else if (binding.etReason.text.toString().trim().isEmpty()) {
                Toaster.show("请填写退货说明")
                return@setThrottledClickListener
            }

            when {

                // A size of 1 means only the placeholder is there, so at least one picked image is
                // required. When all five slots are full the placeholder is gone and the size is
                // 5, which also passes.
                imgList.isNotEmpty() && imgList.size != 1 -> {
                    if (DeviceInfo.userId.isNullOrEmpty()) return@setThrottledClickListener
                    showDialog()
                    // Placeholders are removed on the background thread just before upload.
                    // submitExchange puts them back if the request fails.
                    ThreadUtils.runInBackground {
                        // 移除空字符串以准备上传
                        if (imgList.contains("")) imgList.remove("")
                        if (videoList.contains("")) videoList.remove("")

                        // Upload always starts with IMAGE at index 0. With no images left, that
                        // call falls straight through to the video upload.
                        if (imgList.isEmpty() && videoList.isEmpty()) {
                            submitExchange("", "", "")
                        } else {
                            // 开始上传图片
                            uploadMedia(DeviceInfo.userInfo.phone!!, UploadType.IMAGE)
                        }
                    }
                }

                else -> Toaster.show("选择商品图片")
            }

        }

        binding.rvMedia.layoutManager = GridLayoutManager(this, 3)

        val adapter = MediaAdapter()
        adapter.submitList(img_video_List)
        // Clicks are debounced to 800 ms. The "" tile opens the media-type popup, and any other
        // tile opens a preview of that path.
        adapter.setOnDebouncedItemClick(800) { _, _, position ->
            if (DeviceInfo.userId.isNullOrEmpty()) return@setOnDebouncedItemClick
            if (img_video_List[position] == "") {
                val alertDialog = TextOptionPopup(this)

                alertDialog.setListener { text, popupWindow ->
                    popupWindow.dismiss()
                    if (text == "图片") {
                        selectMediaType(0)
                    } else if (text == "视频") {
                        selectMediaType(1)
                    }
                }
                when {
                    // Both are empty, so either media type can still be added.
                    videoList[0] == "" && imgList[0] == "" -> {
                        alertDialog.showTwoLines("图片", "视频")
                    }

                    // Images are full and a video exists, so nothing can be added and the popup is
                    // shown without options.
                    videoList[0] != "" && imgList[0] != "" -> {
                        alertDialog.hideTitle()
                    }

                    // A video already exists, so only images are offered.
                    videoList[0] != "" -> alertDialog.showFirstText("图片")
                    // imgList[0] is non-empty only when all five images are picked, so only a
                    // video is offered.
                    imgList[0] != "" -> alertDialog.showFirstText("视频")
                }
                alertDialog.showAtLocation(binding.rvMedia, Gravity.BOTTOM)
            } else {
                // A real file tile opens the preview screen with its path under "path_url".
                val intent = Intent(this, MyImageActivity::class.java)
                intent.putExtras("path_url" to img_video_List[position])
                startActivity(intent)
            }
        }
        binding.rvMedia.adapter = adapter
    }

    /**
     * 根据type打开图片或者视频选择器
     */
    private fun selectMediaType(type: Int) {
        if (type == 0) {
            openImagePicker()
        } else {
            openVideoPicker()
        }
    }

    /**
     * 启动图片选择器
     */
    private fun openImagePicker() {
        // Remaining image slots are worked out from the current list size. For example, a
        // placeholder plus two images gives size 3, so 5 + 1 - 3 = 3 more may be picked. When
        // imgList[0] is filled the slots are full, so the limit is 0.
        val maxSelectNum =
            if (imgList[0] != "") 0 else MAX_IMAGE_COUNT + 1 - imgList.size
        // The request code passed here must match the image branch in onActivityResult.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setMaxSelectNum(maxSelectNum)
            .setFilterMaxFileSize(10240L)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .isEmptyResultReturn(true)
            .forResult(1118481)
    }

    /**
     * 启动视频选择器
     */
    private fun openVideoPicker() {
        // Picks a single video, capped by a larger file-size filter than images, under the request
        // code that onActivityResult's video branch expects.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideImageEngine.getInstance())
            .setSelectionMode(1) // 单选
            .setFilterMaxFileSize(51200L)
            .isDisplayCamera(true)
            .isPreviewVideo(true)
            .setImageSpanCount(4)
            .isEmptyResultReturn(true)
            .forResult(2236962)
    }

    /**
     * 通用的上传处理方法，传入类型和当前索引
     */
    private fun uploadMedia(phone: String, type: UploadType, currentIndex: Int = 0, retryCount: Int = 0) {
        // Uploads run one file at a time: each success or final failure calls this method again
        // for the next index, so the chain ends in exactly one submitExchange call.
        when (type) {
            UploadType.IMAGE -> {
                // Past the last image, the chain moves on to videos, or submits directly if there
                // are none. The first uploaded URL becomes the main image, and all URLs are joined
                // with ", ".
                if (currentIndex >= imgList.size) {
                    if (videoList.isNotEmpty()) {
                        uploadMedia(phone, UploadType.VIDEO)
                    } else {
                        Toaster.show("所有图片和视频上传完毕")
                        submitExchange(uploadedImages.firstOrNull() ?: "", uploadedImages.joinToString(", "), "")
                    }
                    return
                }

                // 上传图片
                FileUploader().upload(DeviceInfo.userId, phone, imgList[currentIndex], object : StringCallback {
                    // The server result is collected, and the next image starts with a fresh retry
                    // count.
                    override fun onSuccess(result: String) {
                        uploadedImages.add(result)
                        uploadMedia(phone, UploadType.IMAGE, currentIndex + 1, 0) // 上传下一张图片
                    }

                    override fun onFailure(error: String) {
                        // The retry is posted to the main looper after RETRY_DELAY_MILLIS and
                        // reuses the same index with retryCount + 1.
                        if (retryCount < MAX_RETRY_COUNT) {
                            // 延迟后重试当前上传
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                uploadMedia(phone, UploadType.IMAGE, currentIndex, retryCount + 1)
                            }, RETRY_DELAY_MILLIS)
                        } else {
                            // After the retries run out, this image is skipped and is not added to
                            // uploadedImages.
                            Toaster.show("第${currentIndex + 1}张图片上传失败，正在重新上传")
                            if (currentIndex + 1 < imgList.size) {
                                uploadMedia(phone, UploadType.IMAGE, currentIndex + 1, 0) // 从下一张图片重新开始上传
                            } else {
                                // 如果是最后一张图片，开始上传视频
                                if (videoList.isNotEmpty()) {
                                    uploadMedia(phone, UploadType.VIDEO)
                                } else {
                                    // With no videos, passing an index past the end reaches the
                                    // end-of-images branch, which submits whatever images did
                                    // upload.
                                    uploadMedia(phone, UploadType.IMAGE, currentIndex + 1, 0)
                                }
                            }
                        }
                    }
                })
            }

            UploadType.VIDEO -> {
                // After the last video, everything collected so far is submitted, including images
                // and video URLs.
                if (currentIndex >= videoList.size) {
                    Toaster.show("所有视频上传完毕")
                    submitExchange(uploadedImages.firstOrNull() ?: "", uploadedImages.joinToString(", "), uploadedVideos.joinToString(", "))
                    return
                }

                // 上传视频
                FileUploader().upload(DeviceInfo.userId, phone, videoList[currentIndex], object : StringCallback {
                    override fun onSuccess(result: String) {
                        uploadedVideos.add(result)
                        uploadMedia(phone, UploadType.VIDEO, currentIndex + 1, 0) // 上传下一个视频
                    }

                    override fun onFailure(error: String) {
                        // Videos use the same delayed-retry rule as images, and are skipped once
                        // MAX_RETRY_COUNT is reached.
                        if (retryCount < MAX_RETRY_COUNT) {
                            // 延迟后重试当前上传
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                uploadMedia(phone, UploadType.VIDEO, currentIndex, retryCount + 1)
                            }, RETRY_DELAY_MILLIS)
                        } else {
                            Toaster.show("视频上传失败，正在重新上传")
                            uploadMedia(phone, UploadType.VIDEO, currentIndex + 1, 0) // 从下一个视频重新开始上传
                        }
                    }
                })
            }
        }
    }

    /**
     * Takes the main image URL, the comma-joined image URLs and the comma-joined video URLs. It
     * checks the form fields again before building the request.
     */
    private fun submitExchange(zhuImage: String, shopImage: String, video: String) {
        val orderId = binding.etExpressNo.text.toString()
        if (orderId.isEmpty()) {
            Toaster.show("请输入快递单号")
            return
        }
        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            Toaster.show("请输入手机号码")
            return
        }
        val reason = binding.etReason.text.toString().trim()
        if (reason.isEmpty()) {
            Toaster.show("请填写退货说明")
            return
        }

        // The JSON keys are the field names this request body uses, and the media fields may be
        // empty strings.
        val jsonObject = JSONObject()
        jsonObject.put("userid", DeviceInfo.userId)
        jsonObject.put("courierNo", orderId)
        jsonObject.put("phone", phone)
        jsonObject.put("content", reason)
        jsonObject.put("zhuimg", zhuImage)
        jsonObject.put("img", shopImage)
        jsonObject.put("shiping", video)

        HttpClient.post("https://shop.example/app/sm_order/exchangeGoods").content(jsonObject.toString()).asJson().build()
            .execute(object : BeanCallback<BasciBean>(BasciBean()) {
                // On a network error, the collected URLs are cleared so a later submit re-uploads
                // everything.
                override fun onError(error: Call, exception: String) {
                    dismissDialog()
                    Toaster.show("提交失败，请重试")
                    uploadedImages.clear()
                    uploadedVideos.clear()
                    // Placeholders are restored after the upload step removed them. An image "" is
                    // appended at the end only while fewer than five entries remain, and a video
                    // "" only when the list is empty.
                    if (imgList.size < MAX_IMAGE_COUNT)
                        imgList.add("")
                    if (videoList.isEmpty())
                        videoList.add("")
                }
                // The server message is always shown to the user, but only code 200 closes the
                // screen.
                override fun onResponse(response: BasciBean) {
                    dismissDialog()
                    Toaster.show(response.msg)
                    if (response.code == 200) {
                        dismissDialog()
                        finish()
                    } else {
                        // Any other code resets state the same way as onError, so the user can try
                        // again.
                        uploadedImages.clear()
                        uploadedVideos.clear()
                        if (imgList.size < MAX_IMAGE_COUNT)
                            imgList.add("")
                        if (videoList.isEmpty())
                            videoList.add("")
                    }
                }
            })
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        // The title bar container is pushed down by the status bar height.
        val bar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(binding.titleBar.titleContainer)
        bar.init()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. A cancel is just logged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val selectList = PictureSelector.obtainSelectorList(data)
                when (requestCode) {
                    // Image results: the grid's "" tile is removed first, then each picked path is
                    // appended to both imgList and the grid.
                    1118481 -> {
                        // 图片选择结果回调
                        if (selectList.isNotEmpty()) {
                            img_video_List.remove("")
                            for (i in selectList.indices) {
                                MyLog.i(selectList[0].realPath)
                                imgList.add(selectList[i].realPath)
                                img_video_List.add(selectList[i].realPath)
                            }
                            // imgList still holds its placeholder here, so size - 1 counts real
                            // images. With five images, the placeholder is removed.
                            if (imgList.size - 1 >= MAX_IMAGE_COUNT)
                                imgList.remove("")
                            // The add tile returns while the grid has fewer than 6 entries. For
                            // example, five images and no video gives 5 entries, so the tile stays
                            // for a video, while five images plus a video gives 6, so no tile is
                            // added.
                            if (img_video_List.size < MAX_IMAGE_COUNT + 1)
                                img_video_List.add(img_video_List.size, "")
                            binding.rvMedia.adapter?.notifyDataSetChanged()
                        }
                    }

                    2236962 -> {
                        // 视频选择结果回调
                        if (selectList.isNotEmpty()) {
                            // Video results replace the placeholder in videoList with the picked
                            // path. The path is inserted at grid index 0, so the video shows
                            // first.
                            videoList.remove("")
                            img_video_List.remove("")
                            videoList.add(selectList[0].realPath)
                            img_video_List.add(0, selectList[0].realPath)
                            MyLog.i(selectList[0].realPath + "---" + getFileExtension(selectList[0].realPath))

                            // The add tile is re-appended under the same 6-entry limit as images.
                            if (img_video_List.size < MAX_IMAGE_COUNT + 1)
                                img_video_List.add(img_video_List.size, "")
                            binding.rvMedia.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                MyLog.i("onActivityResult PictureSelector Cancel")
            }
        }
    }

}
