/*
 * Collects a written reason plus up to five images and one video for a refund-only request. It
 * uploads each picked file one at a time, then posts the reason and the returned URLs as JSON to
 * the refund endpoint. Three string lists share state: imgList and videoList hold the paths to
 * upload, and img_video_List feeds the grid, with an empty string in each marking the add slot.
 * Submit validates input, shows a dialog and runs submitRefund on a worker thread. That call
 * strips the placeholders and starts uploadMedia, which walks images, then videos, by recursing
 * from each callback and ends in postRefund.
 */
package com.torvalio.dream.order.after_sales

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.app.apackage.utils.image.MyImageActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.torvalio.dream.data.BasciBean
import androidx.recyclerview.widget.GridLayoutManager
import org.json.JSONObject
import unnamed.ActivityOnlyRefundBinding
import okhttp3.Call
import unnamed.ThreadUtils
import unnamed.DeviceInfo
import unnamed.FileUploader
import unnamed.GlideImageEngine
import unnamed.HttpClient
import unnamed.MediaAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.StringCallback
import unnamed.TextOptionPopup
import unnamed.getFileExtension
import com.drake.serialize.intent.putExtras
import unnamed.setThrottledClickListener
import com.chad.library.adapter4.util.setOnDebouncedItemClick
class OnlyRefundActivity : BaseActivity<ActivityOnlyRefundBinding>() {
    // 类型枚举，明确类型安全
    enum class UploadType {
        IMAGE,
        VIDEO
    }

    // 常量配置
    companion object {
        /**
         * Extra attempts per file after its first failure, so a file is tried at most three times
         * before uploadMedia skips it.
         */
        const val MAX_RETRY = 2
        /**
         * Each retry is posted on the main looper after this delay, so the upload chain continues
         * from the main thread from then on.
         */
        const val RETRY_DELAY_MS = 1000L
        /**
         * Cap on picked images; the grid allows MAX_IMAGES + 1 entries because it can also hold
         * one video.
         */
        const val MAX_IMAGES = 5
    }

    /**
     * Starts as a leading "" placeholder that stays until five images are picked, so imgList[0] ==
     * "" means there is still room for images.
     */
    private lateinit var imgList: MutableList<String>
    /**
     * Holds "" until a video is chosen, when the path replaces it; videoList[0] != "" therefore
     * means the video slot is used.
     */
    private lateinit var videoList: MutableList<String>
    /**
     * Grid contents: the video, if any, first, then images, then a trailing "" shown as the add
     * tile while fewer than six entries exist.
     */
    private lateinit var img_video_List: MutableList<String>

    // 添加成员变量存储上传结果
    val imageUrls: MutableList<String> = mutableListOf()
    /**
     * imageUrls and videoUrls collect upload results in upload order and are cleared after a
     * failed post, so the next submit does not append to stale URLs.
     */
    val videoUrls: MutableList<String> = mutableListOf()
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.titleBar.titleLayout)
            .init()
    }

    override fun createBinding(): ActivityOnlyRefundBinding {
        return ActivityOnlyRefundBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        binding.titleBar.tvTitle.text = "仅退款"
        binding.titleBar.imgBack.setThrottledClickListener { finish() }
        // Each list starts with the "" placeholder that the submit check, popup and pickers rely
        // on.
        imgList = mutableListOf("")
        videoList = mutableListOf("")
        img_video_List = mutableListOf("")
        binding.tvSubmit.setThrottledClickListener {
            if (binding.etReason.text.toString().trim().isEmpty()) {
                Toaster.show("请填写退货说明")
                return@setThrottledClickListener
            }
            // imgList still carries its placeholder here, so size 1 means no image was picked; two
            // images give ["", a, b], which passes.
            if (imgList.isEmpty()||imgList.size==1) {
                Toaster.show("选择商品图片")
                return@setThrottledClickListener
            }
            // Without a user id the tap is ignored with no message.
            if (DeviceInfo.userId.isNullOrEmpty()) {
                return@setThrottledClickListener
            }
            // The dialog stays up through all uploads and is dismissed only in postRefund's
            // callbacks.
            showDialog()

            ThreadUtils.execute {
                submitRefund()
            }

        }
        binding.rvMedia.layoutManager = GridLayoutManager(this, 3)
        val mediaGridAdapter = MediaAdapter()
        mediaGridAdapter.submitList(img_video_List)
        // 使用通用点击工具，设置800ms节流
        mediaGridAdapter.setOnDebouncedItemClick(800) { adapter, view, position ->
            if (DeviceInfo.userId.isNullOrEmpty()) {
                return@setOnDebouncedItemClick
            }
            // A "" entry is the add tile; any other entry is a picked path, which is opened for
            // preview.
            if (img_video_List[position] == "") {
                val popup = TextOptionPopup(this)
                popup.setListener { text, popupWindow ->
                    popupWindow.dismiss()
                    if (text == "图片") {
                        pickMedia(0)
                    } else if (text == "视频") {
                        pickMedia(1)
                    }
                }
                // Offers only the media types with room left: imgList[0] stays "" until five
                // images exist, and videoList[0] stays "" until a video is picked.
                if (videoList[0] == "" && imgList[0] == "") {
                    popup.showTwoLines("图片","视频")
                } else if((videoList[0]==""&& imgList[0]!="")){
                    popup.showFirstText("视频")
                }else if((videoList[0]!=""&& imgList[0]=="")){
                    popup.showFirstText("图片")
                }else if((videoList[0]!=""&& imgList[0]!="")){
                    popup.hideTitle()
                }
                popup.showAtLocation( binding.rvMedia, Gravity.BOTTOM)
            }else{
                val path_url = img_video_List[position]
                startActivity(Intent(this, MyImageActivity::class.java).putExtras( "path_url" to path_url))
            }
        }

        binding.rvMedia.adapter = mediaGridAdapter

    }

    /**
     * List.remove drops only the first "", so each list loses its placeholder before upload, and a
     * list holding nothing else becomes empty.
     */
    private fun submitRefund() {
        // 先移除空字符串
        if (imgList.contains("")) {
            imgList.remove("")
        }
        if (videoList.contains("")) {
            videoList.remove("")
        }
        // 如果没有图片和视频，直接提交
        if (imgList.isEmpty() && videoList.isEmpty()) {
            postRefund("", "", "")
            return
        }

        // 开始依次上传
        val phone = DeviceInfo.userInfo.phone!!
        uploadMedia(phone, UploadType.IMAGE)
    }

    /**
     * Handles one file per call and starts the next from the upload callback, so files go strictly
     * one after another. index is the position in the current list and retryCount the retries
     * spent on it; both reset to 0 when moving on.
     */
    fun uploadMedia(
        phone: String,
        type: UploadType,
        index: Int = 0,
        retryCount: Int = 0
    ) {
        when (type) {
            UploadType.IMAGE -> {
                // Past the last image with no video, it posts at once: zhuimg is the first URL and
                // img is all URLs joined by ", ". For example, URLs a and b give zhuimg "a" and
                // img "a, b".
                if (index >= imgList.size) {
                    if (videoList.isNotEmpty()) {
                        uploadMedia(phone, UploadType.VIDEO, 0, 0)
                    } else {
                        Toaster.show("所有图片和视频上传完毕")

                            postRefund(
                            imageUrls.firstOrNull() ?: "",
                            imageUrls.joinToString(", "),
                            ""
                        )

                    }
                    return
                }
                FileUploader().upload(DeviceInfo.userId, phone,
                    imgList[index], object : StringCallback {
                        override fun onSuccess(result: String) {
                                imageUrls.add(result)
                            uploadMedia(phone, UploadType.IMAGE, index + 1, 0)

                        }

                        override fun onFailure(error: String) {
                            // With MAX_RETRY 2, retries happen at retryCount 0 and 1; at 2 the
                            // file is given up.
                            if (retryCount < MAX_RETRY) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    uploadMedia(phone, UploadType.IMAGE, index, retryCount + 1)
                                }, RETRY_DELAY_MS)
                            } else {
                                // Once retries run out, the image is skipped rather than sent
                                // again, so its URL is absent from imageUrls.
                                Toaster.show("第${index + 1}张图片上传失败，正在重新上传")

                                if (index + 1 < imgList.size) {
                                    uploadMedia(phone, UploadType.IMAGE, index + 1, 0)
                                } else if (videoList.isNotEmpty()) {
                                    uploadMedia(phone, UploadType.VIDEO, 0, 0)
                                } else {
                                    // For the last image with no video, index + 1 equals
                                    // imgList.size, which reaches the end branch above and posts.
                                    uploadMedia(phone, UploadType.IMAGE, index + 1, 0)
                                }
                            }
                        }
                    })
            }

            UploadType.VIDEO -> {
                // The image pass ran first, so imageUrls is final here and both URL lists are
                // posted together.
                if (index >= videoList.size) {
                    Toaster.show("所有视频上传完毕")
                    postRefund(imageUrls.firstOrNull() ?: "", imageUrls.joinToString(", "), videoUrls.joinToString(", "))
                    return
                }

                FileUploader().upload(DeviceInfo.userId, phone,
                    videoList[index], object : StringCallback {
                        override fun onSuccess(result: String) {
                            videoUrls.add(result)
                            uploadMedia(phone, UploadType.VIDEO, index + 1, 0)

                        }

                        override fun onFailure(error: String) {
                            if (retryCount < MAX_RETRY) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    uploadMedia(phone, UploadType.VIDEO, index, retryCount + 1)
                                }, RETRY_DELAY_MS)
                            } else {
                                // The failed video is skipped; for the only video, index + 1
                                // reaches the end branch and posts without it.
                                Toaster.show("视频上传失败，正在重新上传")
                                uploadMedia(phone, UploadType.VIDEO, index + 1, 0)
                            }
                        }
                    })
            }
        }
    }


    /**
     * 根据类型打开图片或视频选择器
     */
    private fun pickMedia(type: Int) {
        // Any value other than 0 opens the video picker.
        if (type == 0) {
            openImagePicker()
        } else {
            openVideoPicker()
        }
    }

    /**
     * Re-reads the reason at post time; if the field is empty by now, it returns before any
     * request is built.
     */
    private fun postRefund(zhuImg: String, img: String, shiping: String) {
        val reason = binding.etReason.text.toString().trim()
        if (reason.isEmpty()) {
            Toaster.show("请填写退货说明")
            return
        }
        // zhuimg carries the first image URL, img all image URLs and shiping all video URLs, each
        // list joined by ", ".
        val jsonObject = JSONObject()
        jsonObject.put("userid",DeviceInfo.userId)
        jsonObject.put("content", reason)
        jsonObject.put("zhuimg", zhuImg)
        jsonObject.put("img", img)
        jsonObject.put("shiping", shiping)

        HttpClient
            .post("https://shop.example/app/sm_order/onlyRefund")
            .json(jsonObject.toString())
            .build()
            .create()
            .enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                override fun onResponse(result: BasciBean) {
                    dismissDialog()
                    Toaster.show(result.msg)

                    // Any code other than 200 counts as failure. The URL lists are cleared, and
                    // placeholders are appended to imgList when it has fewer than five entries and
                    // to an empty videoList, so the submit check and popup work again.
                    if (result?.code != 200) {
                        imageUrls.clear()
                        videoUrls.clear()
                        if (imgList.size < MAX_IMAGES) {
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

                // A failed request resets state the same way as a non-200 response.
                override fun onError(error: Call, msg: String) {
                    dismissDialog()
                    Toaster.show(msg)
                    imageUrls.clear()
                    videoUrls.clear()
                    if (imgList.size < MAX_IMAGES) {
                        imgList.add("")
                    }
                    if (videoList.isEmpty()) {
                        videoList.add("")
                    }
                }
            })
    }

    private fun openImagePicker() {
        // imgList includes its placeholder, so left = 6 - (picked + 1) = 5 - picked; two picked
        // images give size 3 and left 3.
        val left = MAX_IMAGES+1 - imgList.size
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setMaxSelectNum(if (imgList[0] != "") 0 else left)
            .setFilterMaxFileSize(10 * 1024) // 10MB 限制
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
            .setFilterMaxFileSize(50 * 1024) // 50MB 限制
            .isDisplayCamera(true)
            .isPreviewVideo(true)
            .setImageSpanCount(4)
            .isEmptyResultReturn(true)
            .forResult(2236962)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK changes the lists; a cancel is just logged.
        when (resultCode) {
            RESULT_OK -> {
                val result = PictureSelector.obtainSelectorList(data)
                when (requestCode) {
                    1118481 -> {
                        if (result.isNotEmpty()) {
                            // The add tile is removed first so new paths append after the existing
                            // ones, then it is put back at the end if room remains.
                            img_video_List.remove("")
                            result.forEach {
                                MyLog.i(result[0].realPath)
                                imgList.add(it.realPath)
                                img_video_List.add(it.realPath)
                            }


                            // imgList.size - 1 is the picked count because of the placeholder. At
                            // five, the placeholder goes, so imgList[0] is no longer "" and the
                            // popup stops offering images.
                            if (imgList.size - 1 >= MAX_IMAGES) {
                                imgList.remove("")
                            }
                            // The grid holds at most six entries, one video plus five images;
                            // below that the add tile returns as the last item.
                            if (img_video_List.size < MAX_IMAGES+1) {
                                img_video_List.add(img_video_List.size, "")
                            }
                            binding.rvMedia.adapter?.notifyDataSetChanged()

                        }
                    }

                    2236962 -> {
                        if (result.isNotEmpty()) {
                            // Placeholders are removed from both lists before inserting, and the
                            // video goes to grid position 0 so it shows ahead of the images.
                            videoList.remove("")
                            img_video_List.remove("")
                            videoList.add(result[0].realPath)
                            img_video_List.add(0, result[0].realPath)
                            MyLog.i(result[0].realPath + "---" + getFileExtension(result[0].realPath))
                            if (img_video_List.size < MAX_IMAGES+1) {
                                img_video_List.add(img_video_List.size, "")
                            }
                            binding.rvMedia.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

            RESULT_CANCELED -> MyLog.i("onActivityResult PictureSelector Cancel")
        }
    }
}
