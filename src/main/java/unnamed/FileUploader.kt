/*
 * Sends the whole file inline as Base64 inside a JSON body, and turns the server's reply into a
 * single success or failure on the callback.
 */
package unnamed

import android.util.Base64
import com.torvalio.dream.data.Basci1Bean
import java.io.File
import okhttp3.Call
import org.json.JSONObject
import com.hjq.http.utils.callback.BeanCallback
/**
 * Uploads one local file, an image or a video, to the app server and reports the URL it is kept
 * under. [key] is the signed-in user's id or upload key, [userIdOrPhone] the phone or id it is
 * filed under. The result arrives on the main thread.
 */
class FileUploader {
    fun upload(key: String?, userIdOrPhone: String?, path: String, callback: StringCallback) {
        val file = File(path)
        // A missing path or a folder fails before any reading. The failure is posted, so it
        // arrives later, like the other results, rather than inside this call.
        if (!file.isFile) {
            ThreadUtils.post { callback.onFailure("文件不存在") }
            return
        }
        val body = try {
            // The whole file is read into memory, and Base64 makes its text a third larger; 30 MB
            // becomes 40 MB. So OutOfMemoryError, which is not an Exception, gets its own catch
            // below.
            JSONObject().put("key", key).put("phone", userIdOrPhone).put("name", file.name)
                .put("file", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)).toString()
        } catch (e: Exception) {
            ThreadUtils.post { callback.onFailure("上传失败") }
            return
        } catch (e: OutOfMemoryError) {
            ThreadUtils.post { callback.onFailure("上传失败") }
            return
        }
        HttpClient.post("https://api.example/app/upload/file").body(body).prepare().build()
            .enqueue(object : BeanCallback<Basci1Bean>(Basci1Bean()) {
                override fun onResponse(result: Basci1Bean) {
                    val url = result.data
                    if (result.code == 200 && !url.isNullOrEmpty()) callback.onSuccess(url)
                    else callback.onFailure(result.msg ?: "上传失败")
                }

                override fun onError(call: Call?, error: String?) = callback.onFailure(error ?: "上传失败")
            })
    }
}
