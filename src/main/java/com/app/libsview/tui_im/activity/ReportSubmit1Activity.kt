/*
 * Collects report text and up to MAX_IMAGE_COUNT images, uploads the images one by one, then posts
 * the report with the item id and serial received from Report1Activity. imgList drives the
 * three-column grid and keeps an empty-string placeholder at its end while it holds fewer than
 * five entries. Tapping that placeholder opens the picker, and onActivityResult merges the picked
 * images back into imgList. On submit the placeholder is dropped and uploadImages walks imgList by
 * index, collecting the returned strings in images. submitReport runs once the index passes the
 * end.
 */
package com.app.libsview.tui_im.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.bean.BasciBean
import com.app.apackage.utils.MyLog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import org.json.JSONObject
import unnamed.ActivityReportSubmit1Binding
import unnamed.DeviceInfo
import unnamed.HttpClient
import okhttp3.Call
import unnamed.FileUploader
import unnamed.MediaAdapter
import unnamed.GlideImageEngine
import com.hjq.http.utils.callback.BeanCallback
import unnamed.StringCallback
import unnamed.ThreadUtils.runAsync
import unnamed.setThrottledClickListener
import com.chad.library.adapter4.util.setOnDebouncedItemClick

class ReportSubmit1Activity : BaseActivity<ActivityReportSubmit1Binding>() {

    companion object {
        /**
         * Number of retries per image after a failed upload; with 3, an image is attempted at most
         * four times before it is skipped.
         */
        const val MAX_RETRY_COUNT = 3
        const val RETRY_DELAY_MILLIS = 1000L
        const val MAX_IMAGE_COUNT = 5
    }

    lateinit var imgList: ArrayList<String>
    var itemId = ""
    var serial = ""
    val images = mutableListOf<String>()

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleLayout)
            init()
        }
    }

    override fun createBinding(): ActivityReportSubmit1Binding {
        return ActivityReportSubmit1Binding.inflate(layoutInflater)
    }

    override fun init() {
        itemId = intent.getStringExtra("item_Id") ?: ""
        serial = intent.getStringExtra("serial") ?: ""
        setIntent(Intent(intent))
        intent.removeExtra("serial")
        intent.removeExtra("item_Id")
        intent = null
        System.gc()
        binding.tvTitle.text = "举报信息"
        setThrottledClickListener(binding.imgBack) { finish() }
        imgList = ArrayList()
        // An empty entry is the "add image" placeholder
        imgList.add("")
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = MediaAdapter().apply {
            submitList(imgList)
            setOnDebouncedItemClick(800L) { _, _, position ->
                if (this.items.size - 1 == position && this.getItem(position) == "") {
                    if (DeviceInfo.userId.isNullOrEmpty()) return@setOnDebouncedItemClick
                    // The picker limit is the number of free slots: two images plus the
                    // placeholder (size 3) give 5 - 2 = 3.
                    val selectNum = when {
                        imgList.size == MAX_IMAGE_COUNT && imgList[MAX_IMAGE_COUNT - 1] == "" -> 1
                        else -> MAX_IMAGE_COUNT - (imgList.size - 1)
                    }
                    PictureSelector.create(this@ReportSubmit1Activity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageEngine.getInstance())
                        .setMaxSelectNum(selectNum)
                        .isPreviewImage(true)
                        .isDisplayCamera(true)
                        .isEmptyResultReturn(true)
                        .forResult(188)
                }
            }
        }
        setThrottledClickListener(binding.btSubmit) {
            if (DeviceInfo.userId.isNullOrEmpty()) return@setThrottledClickListener

            val proposal = binding.etContent.text.toString().trim()
            if (proposal.isEmpty()) {
                Toaster.show("请留下您宝贵的建议")
                return@setThrottledClickListener
            }

            // A list holding only the placeholder means no image was chosen.
            if (imgList.size == 1 && imgList.contains("")) {
                Toaster.show("请上传至少一张图片")
                return@setThrottledClickListener
            }

            setDialogOutsideCancelable(false)
            showDialog()

            // The placeholder is removed first so uploadImages never sends the empty entry.
            runAsync {
                imgList.remove("")
                uploadImages(proposal, DeviceInfo.userInfo.phone!!, itemId)
            }

        }
    }

    private fun uploadImages(
        content: String,
        phone: String,
        reportId: String,
        index: Int = 0,
        retryCount: Int = 0
    ) {
        // Recursion ends here: after the last index, or at once for an empty list, the report is
        // posted with whatever images were collected.
        if (index >= imgList.size) {
            submitReport(content, reportId)
            return
        }
        FileUploader().upload(DeviceInfo.userId, phone, imgList[index], object : StringCallback {
            override fun onSuccess(result: String) {
                images.add(result)
                MyLog.i(result)
                // The next image starts with retryCount back at its default of 0, so the retry
                // budget applies to each image separately.
                uploadImages(content, phone, reportId, index + 1)
            }

            override fun onFailure(error: String) {
                Toaster.show("图片上传失败，正在重试...")
                if (retryCount < MAX_RETRY_COUNT) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        uploadImages(content, phone, reportId, index, retryCount + 1)
                    }, RETRY_DELAY_MILLIS)
                } else {
                    Toaster.show("图片上传失败，请稍后再试或检查网络连接")
                    // After the last retry the image is left out of images and the walk moves on,
                    // so the report can go out with fewer images than were chosen.
                    uploadImages(content, phone, reportId, index + 1)
                }
            }
        })
    }

    private fun submitReport(content: String, reportId: String) {
        val jsonObject = JSONObject()
        jsonObject.put("userid", DeviceInfo.userId)
        jsonObject.put("content", content)
        jsonObject.put("reportId", reportId)
        // Kotlin's List.toString sends the uploaded results as one bracketed, comma-separated
        // string such as [a, b].
        jsonObject.put("img", images.toString())
        jsonObject.put("serial", serial)
        jsonObject.put("type", "2")
        HttpClient.url("https://api.example/app/other/report")
            .body(jsonObject.toString())
            .prepare()
            .build()
            .enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                override fun onError(error: Call?, message: String?) {
                    dismissDialog()
                    Toaster.show(message)
                }
                override fun onResponse(result: BasciBean) {
                    // Success calls finishAll. A non-200 code shows the server message and closes
                    // only this screen, while onError keeps the screen open after hiding the
                    // dialog.
                    if (result.code == 200) {
                        Toaster.show("提交成功")
                        dismissDialog()
                        finishAll()
                    } else {
                        Toaster.show(result.msg)
                        finish()
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> if (requestCode == 188 || requestCode == 909) {
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList.isEmpty()) return
                // The placeholder is dropped before the picked paths are appended, and it is
                // re-added at the end only while there are fewer than five entries; four images
                // plus one pick gives five, so the add cell disappears.
                imgList.remove("")
                for (i in selectList.indices) {
                    MyLog.i(selectList[0].realPath)
                    imgList.add(selectList[i].realPath)
                }
                if (imgList.size < MAX_IMAGE_COUNT)
                    imgList.add(imgList.size, "")
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }

            RESULT_CANCELED -> MyLog.i("onActivityResult PictureSelector Cancel")
        }
    }
}
