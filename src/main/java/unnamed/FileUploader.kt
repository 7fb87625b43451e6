package unnamed

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Uploads a local image or video to the app's file store, under the user's folder, and answers on
 * the main thread with the file's address, or why it failed.
 */
class FileUploader {
    fun upload(userId: String, phone: String, path: String, callback: StringCallback) {
        val file = File(path)
        if (!file.isFile) {
            ThreadUtils.post { callback.onFailure("文件不存在") }
            return
        }
        val url = "$STORE/$userId/${System.currentTimeMillis()}_${file.name}"
        val request = Request.Builder().url(url).header("phone", phone)
            .put(file.asRequestBody("application/octet-stream".toMediaTypeOrNull())).build()
        AppInitializer.getInstance().okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                ThreadUtils.post { callback.onFailure(e.message ?: "上传失败") }
            }

            override fun onResponse(call: Call, response: Response) {
                val ok = response.use { it.isSuccessful }
                ThreadUtils.post { if (ok) callback.onSuccess(url) else callback.onFailure("上传失败") }
            }
        })
    }

    companion object {
        private const val STORE = "https://oss.media.example/appimages"
    }
}
