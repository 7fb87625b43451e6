/*
 * Sends one GET through the app's shared OkHttp client and streams the body to disk in 8 KB chunks
 * on OkHttp's worker thread, creating the folders on the way. Every listener call is posted
 * through ThreadUtils, and a run ends in onFinish or onError. A failed run deletes the partly
 * written file.
 */
package unnamed

import android.app.Activity
import com.example.app_update.common.UpdateType
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a file into savePath/fileName/<the URL's file name>, reporting progress in percent and
 * the result on the main thread.
 */
class Downloader private constructor(private val builder: Builder) {
    interface Listener {
        fun onProgress(progress: Int)
        fun onFinish(file: File)
        fun onError()
    }

    fun start() {
        val listener = builder.listener
        val dir = File(builder.savePath, builder.fileName)
        // The file keeps the URL's last path segment. For example, a URL ending in /v2/app.apk,
        // with savePath /data and fileName apk, writes /data/apk/app.apk.
        val target = File(dir, builder.url.substringAfterLast('/'))
        // An empty or malformed URL makes OkHttp throw here, so the listener gets onError before
        // any request is made.
        val request = try {
            Request.Builder().url(builder.url).build()
        } catch (e: IllegalArgumentException) {
            ThreadUtils.post { listener?.onError() }
            return
        }
        AppInitializer.getInstance().okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                ThreadUtils.post { listener?.onError() }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        // Throwing sends HTTP errors and a missing body down the same catch as
                        // read failures, so a 404 also deletes the target and reports onError.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val body = it.body ?: throw IOException("no body")
                        // This is -1 when the server sends no length. Progress is then never
                        // reported, only the end.
                        val total = body.contentLength()
                        dir.mkdirs()
                        var done = 0L
                        target.outputStream().use { out ->
                            body.byteStream().use { input ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    out.write(buffer, 0, n)
                                    done += n
                                    if (total > 0) {
                                        // Multiplying in Long before dividing keeps large files
                                        // from overflowing. For example, 3,000,000 of 12,000,000
                                        // bytes gives 300,000,000 / 12,000,000 = 25.
                                        val percent = (done * 100 / total).toInt()
                                        ThreadUtils.post { listener?.onProgress(percent) }
                                    }
                                }
                            }
                        }
                    }
                    ThreadUtils.post { listener?.onFinish(target) }
                } catch (e: IOException) {
                    target.delete()
                    ThreadUtils.post { listener?.onError() }
                }
            }
        })
    }

    class Builder {
        internal var activity: Activity? = null
        internal var type: UpdateType = UpdateType.Download
        internal var url = ""
        internal var savePath = ""
        internal var fileName = ""
        internal var listener: Listener? = null

        fun setActivity(activity: Activity?) = apply { this.activity = activity }
        fun setType(type: UpdateType) = apply { this.type = type }
        fun setUrl(url: String) = apply { this.url = url }
        fun setSavePath(savePath: String) = apply { this.savePath = savePath }
        fun setFileName(fileName: String) = apply { this.fileName = fileName }
        fun setListener(listener: Listener) = apply { this.listener = listener }
        fun build() = Downloader(this)
    }
}
