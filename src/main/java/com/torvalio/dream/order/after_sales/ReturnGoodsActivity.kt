/*
 * Builds a return-goods request from an express tracking number, a phone number, an explanation
 * and picked images and video, then uploads the media and posts the form. init wires the submit
 * button and a three-column media grid. Tapping an empty tile opens an image or video picker, and
 * onActivityResult appends the picked paths to imgList, videoList and imgVideoList. On submit, the
 * "" placeholders are stripped on a background thread, and uploadMedia uploads images and then
 * videos one at a time, with each upload callback starting the next, before submitReturnRequest
 * posts JSON. A failed post clears the collected URLs and puts placeholders back.
 */
package com.torvalio.dream.order.after_sales

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.image.MyImageActivity
import com.drake.serialize.intent.openActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.torvalio.dream.data.BasciBean
import org.json.JSONObject
import unnamed.ActivityReturnGoodsBinding
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.ThreadUtils
import unnamed.GlideImageEngine
import unnamed.HttpClient
import unnamed.MediaAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.StringCallback
import unnamed.TextOptionPopup
import unnamed.FileUploader
import unnamed.getFileExtension
import unnamed.setThrottledClickListener
import com.chad.library.adapter4.util.setOnDebouncedItemClick
class ReturnGoodsActivity : BaseActivity<ActivityReturnGoodsBinding>() {
    //图片
    private lateinit var imgList: MutableList<String>

    //视频
    private lateinit var videoList: MutableList<String>
    /**
     * URLs returned by FileUploader, collected across the whole upload chain and cleared when the
     * submit fails.
     */
    val uploadedImages = mutableListOf<String>()
    val uploadedVideos = mutableListOf<String>()
    /**
     * Entries shown in the grid: videos go in at index 0, images are appended, and a trailing ""
     * is the add tile, kept only while there are fewer than six entries.
     */
    private lateinit var imgVideoList: MutableList<String>


    companion object {
        // Retries after the first failure, so each file gets at most three attempts before it is
        // skipped.
        const val MAX_UPLOAD_RETRIES = 2 // 最大重传次数
        const val RETRY_DELAY_MS: Long = 1000 // 重传延迟时间（毫秒）
        // Caps the image picker's selection and decides when imgList drops its placeholder.
        const val MAX_IMAGE_COUNT = 5 // 最大图片数量
    }

    enum class UploadType { IMAGE, VIDEO }

    override fun createBinding(): ActivityReturnGoodsBinding {
        return ActivityReturnGoodsBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        binding.titleBar.tvTitle.text = "退货退款"

        setThrottledClickListener(binding.titleBar.imgBack){finish()}

        imgList = ArrayList<String>().apply { add("") }
        videoList = ArrayList<String>().apply { add("") }
        imgVideoList = ArrayList<String>().apply { add("") }

        setThrottledClickListener(binding.tvSubmit) {
            if (binding.etExpressNumber.text.toString().isEmpty()){
                Toaster.show("请输入快递单号")
            }else if (binding.etPhone.text.toString().trim().isEmpty()){
                Toaster.show("请输入手机号码")
            }else if (binding.etExplain.text.toString().trim().isEmpty()){
                Toaster.show("请填写退货说明")
            }else if (!imgList.isNullOrEmpty() && imgList.size != 1) {
                // With no userId the tap does nothing.
                if (!DeviceInfo.userId.isNullOrEmpty()) {
                    showDialog()
                    // Placeholders must be removed before uploading, or "" would be sent to
                    // FileUploader as a path.
                    ThreadUtils.runInBackground {
                        if (imgList.contains(""))
                            imgList.remove("")
                        if (videoList.contains(""))
                            videoList.remove("")


                        if (imgList.isEmpty() && videoList.isEmpty()) {
                            submitReturnRequest("", "", "")
                        } else {
                            // Only the image chain is started here; uploadMedia moves on to videos
                            // and submits by itself.
                            this.uploadMedia(DeviceInfo.userInfo.phone!!, UploadType.IMAGE)
                        }
                    }
                }
            } else {
                Toaster.show("选择商品图片")
            }
        }

        binding.rvMedia.layoutManager = GridLayoutManager(this, 3)
        val mediaAdapter = MediaAdapter()
        mediaAdapter.submitList(imgVideoList)
        // Taps within 800 ms of each other are ignored.
        mediaAdapter.setOnDebouncedItemClick(800L) { _, _, position ->
            if (!DeviceInfo.userId.isNullOrEmpty()) {
                // An empty entry is the add tile; any other entry is a picked file, which is
                // previewed.
                if (imgVideoList[position] == ""){
                    val textOptionPopup2 = TextOptionPopup(this)
                    textOptionPopup2.setListener { selectedOption, popupWindow ->
                        popupWindow.dismiss()
                        if (selectedOption == "图片") {
                            this.openPicker(0)
                        } else if (selectedOption == "视频") {
                            this.openPicker(1)
                        }

                    }

                    // Offers only the media kinds that still have room. Example: a video is picked
                    // and fewer than five images, so videoList[0] is a path and imgList[0] is "",
                    // and only "图片" is shown.
                    if (videoList[0] == "" && imgList[0] == "") {
                        textOptionPopup2.showTwoLines("图片", "视频")
                    } else if (videoList[0] == "" || imgList[0] == "") {
                        if(videoList[0] != "") textOptionPopup2.showFirstText("图片") else textOptionPopup2.showFirstText("视频")
                    } else {
                        textOptionPopup2.hideTitle() // 如果都有数据，可以选择隐藏标题
                    }

                    textOptionPopup2.showAtLocation(
                        binding.rvMedia,
                        Gravity.BOTTOM,
                    )
                }else{
                    openActivity<MyImageActivity>("path_url" to imgVideoList[position])
                }
            }
        }
        binding.rvMedia.adapter = mediaAdapter
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar.layoutTitle)
        }.init()
    }

    /**
     * Re-checks the fields because it runs after the uploads finish. zhuImg is the first image
     * URL, img holds all image URLs joined by ", ", and shiping holds the video URLs.
     */
    private fun submitReturnRequest(zhuImg: String, img: String, shiping: String) {
        val code = binding.etExpressNumber.text.toString()
        if (code.isEmpty()) {
            Toaster.show("请输入快递单号")
            return
        }

        val number = binding.etPhone.text.toString().trim()
        if (number.isEmpty()) {
            Toaster.show("请输入手机号码")
            return
        }

        val explain = binding.etExplain.text.toString().trim()
        if (explain.isEmpty()) {
            Toaster.show("请填写退货说明")
            return
        }

        val bodyJson = JSONObject().apply {
            put("userid", DeviceInfo.userId)
            put("courierNo", code)
            put("phone", number)
            put("content", explain)
            put("zhuimg", zhuImg)
            put("img", img)
            put("shiping", shiping)
        }

        HttpClient.post("https://service.example/app/sm_order/returnGoods")
            .jsonBody(bodyJson.toString())
            .build()
            .newCall()
            .enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                // Submission strips the placeholders, so they are restored here so the grid stays
                // editable. Example: [a, b, c] becomes [a, b, c, ""], and the next submit strips
                // it again.
                override fun onError(error: Call, message: String) {
                    dismissDialog()
                    Toaster.show(message)
                    uploadedImages.clear()
                    uploadedVideos.clear()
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

                    // Only code 200 closes the screen; any other code resets state in the same way
                    // as a network error.
                    if (result.code == 200) {
                        dismissDialog()
                        finish()
                    } else {
                        uploadedImages.clear()
                        uploadedVideos.clear()

                        if (imgList.size < MAX_IMAGE_COUNT) {
                            imgList.add("")
                        }
                        if (videoList.isEmpty()) {
                            videoList.add("")
                        }
                    }
                }
            })
    }

    /**
     * Uploads one file per call, and its callback makes the next call with index + 1 and
     * retryCount reset to 0. The chain ends when index passes the end of the list. Example: two
     * images and one video run IMAGE 0, IMAGE 1, IMAGE 2 (switches), VIDEO 0, VIDEO 1 (submits).
     */
    private fun uploadMedia(
        phone: String,
        type: UploadType,
        index: Int = 0,
        retryCount: Int = 0
    ) {
        when (type) {
            UploadType.IMAGE -> {
                // All images have been tried: continue with the videos, or submit right away if
                // there are none.
                if (index >= imgList.size) {
                    if (videoList.isNotEmpty()) {
                        this.uploadMedia(phone, UploadType.VIDEO)
                    } else {
                        Toaster.show("所有图片和视频上传完毕")
                        submitReturnRequest(
                            uploadedImages[0],
                            uploadedImages.joinToString(", "),
                            ""
                        )
                    }
                    return
                }

                val uploader = FileUploader()
                uploader.upload(DeviceInfo.userId, phone, imgList[index], object :
                    StringCallback {
                    override fun onSuccess(imageUrl: String) {
                        uploadedImages.add(imageUrl)
                        this@ReturnGoodsActivity.uploadMedia(
                            phone,
                            UploadType.IMAGE,
                            index + 1,
                            0
                        )
                    }

                    override fun onFailure(errorMessage: String) {
                        // Retries the same index after RETRY_DELAY_MS on the main looper;
                        // retryCount 0 and 1 retry, and 2 gives up.
                        if (retryCount < MAX_UPLOAD_RETRIES) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                this@ReturnGoodsActivity.uploadMedia(
                                    phone,
                                    UploadType.IMAGE,
                                    index,
                                    retryCount + 1
                                )
                            }, RETRY_DELAY_MS)
                        } else {
                            // After the last retry the image is skipped, so its URL is missing
                            // from uploadedImages and the chain goes on.
                            Toaster.show("第${index + 1}张图片上传失败，正在重新上传")
                            if (index + 1 < imgList.size) {
                                this@ReturnGoodsActivity.uploadMedia(
                                    phone,
                                    UploadType.IMAGE,
                                    index + 1,
                                    0
                                )
                            } else {
                                if (videoList.isNotEmpty()) {
                                    this@ReturnGoodsActivity.uploadMedia(phone, UploadType.VIDEO)
                                } else {
                                    submitReturnRequest(
                                        uploadedImages.firstOrNull() ?: "",
                                        uploadedImages.joinToString(", "),
                                        ""
                                    )
                                }
                            }
                        }
                    }
                })
            }

            UploadType.VIDEO -> {
                // Reached after the last video, whether or not it uploaded.
                if (index >= videoList.size) {
                    Toaster.show("所有视频上传完毕")
                    submitReturnRequest(
                        uploadedImages.firstOrNull() ?: "",
                        uploadedImages.joinToString(", "),
                        uploadedVideos.joinToString(", ")
                    )
                    return
                }

                val uploader = FileUploader()
                uploader.upload(DeviceInfo.userId, phone, videoList[index], object :
                    StringCallback {
                    override fun onSuccess(videoUrl: String) {
                        uploadedVideos.add(videoUrl)
                        this@ReturnGoodsActivity.uploadMedia(
                            phone,
                            UploadType.VIDEO,
                            index + 1,
                            0
                        )
                    }

                    override fun onFailure(errorMessage: String) {
                        if (retryCount < MAX_UPLOAD_RETRIES) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                this@ReturnGoodsActivity.uploadMedia(
                                    phone,
                                    UploadType.VIDEO,
                                    index,
                                    retryCount + 1
                                )
                            }, RETRY_DELAY_MS)
                        } else {
                            // A video that fails all retries is skipped by moving to the next
                            // index, which submits if it was the last one.
                            Toaster.show("视频上传失败，正在重新上传")
                            this@ReturnGoodsActivity.uploadMedia(
                                phone,
                                UploadType.VIDEO,
                                index + 1,
                                0
                            )
                        }
                    }
                })
            }
        }
    }

    private fun openImagePicker() {
        // imgList still counts its placeholder, hence the + 1. Example: two picked makes size 3,
        // so 5 + 1 - 3 = 3 more can be chosen.
        val remainingImagesCount = MAX_IMAGE_COUNT + 1 - imgList.size
        // A missing placeholder means five images are already picked, so none can be added.
        val maxSelectNum = if (imgList[0] == "") remainingImagesCount else 0

        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setMaxSelectNum(maxSelectNum)
            .setFilterMaxFileSize(10240)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .isEmptyResultReturn(true)
            .forResult(1118481)
    }

    private fun openVideoPicker() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideImageEngine.getInstance())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setFilterMaxFileSize((1024 * 50).toLong())
            .isDisplayCamera(true)
            .isPreviewVideo(true)
            .setImageSpanCount(4)
            .isEmptyResultReturn(true)
            .forResult(2236962)
    }

    /**
     * 0 opens the image picker; any other value opens the video picker.
     */
    private fun openPicker(types: Int) {
        if (types == 0) {
            openImagePicker()
        } else {
            openVideoPicker()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK changes the lists; a cancel is just logged.
        when (resultCode) {

            RESULT_OK -> {
                val selectList = PictureSelector.obtainSelectorList(data)

                when (requestCode) {
                    1118481 -> {
                        if (selectList.isNotEmpty()) {
                            // The add tile is removed first and re-appended after the new paths,
                            // so it stays last.
                            imgVideoList.remove("")
                            for (i in selectList.indices) {
                                MyLog.i(selectList[0].realPath)
                                imgList.add(selectList[i].realPath)
                                imgVideoList.add(selectList[i].realPath)
                            }
                            // size - 1 counts picks without the placeholder. Example: ["", a, b,
                            // c] plus two picks has size 6, and 5 >= 5 drops the placeholder, so
                            // the popup and openImagePicker treat images as full.
                            if (imgList.size - 1 >= MAX_IMAGE_COUNT) {
                                imgList.remove("")
                            }
                            // Six entries is the most the grid shows: five images and one video,
                            // with no add tile.
                            if (imgVideoList.size < 6) {
                                imgVideoList.add(imgVideoList.size, "")
                            }

                            // Redraws every tile after the list changes.
                            binding.rvMedia.adapter?.notifyDataSetChanged()
                        }
                    }

                    2236962 -> {
                        if (selectList.isNotEmpty()) {
                            videoList.remove("")
                            imgVideoList.remove("")
                            videoList.add(selectList[0].realPath)
                            // The video goes at index 0 so it leads the grid before any images.
                            imgVideoList.add(0, selectList[0].realPath)
                            val split = selectList[0].realPath + "---" + getFileExtension(selectList[0].realPath)
                            MyLog.i(split)
                            if (imgVideoList.size < 6) {
                                imgVideoList.add(imgVideoList.size, "")
                            }
                            binding.rvMedia.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

            RESULT_CANCELED -> {
                MyLog.i("onActivityResult PictureSelector Cancel")
            }

            else -> {}
        }
    }


}
