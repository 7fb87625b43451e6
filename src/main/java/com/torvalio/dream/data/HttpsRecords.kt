/*
 * Sends JSON requests to endpoints under one fixed base URL and hands the parsed beans back
 * through a listener. Each method appends the path suffix, posts the body, and enqueues the call
 * asynchronously. It then forwards either the parsed object or a bare failure signal, and no state
 * is shared between calls.
 */
package com.torvalio.dream.data

import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import okhttp3.Call
import androidx.lifecycle.LifecycleOwner
import com.hjq.http.utils.callback.BeanCallback
class HttpsRecords {

    companion object {
        /**
         * Returns a new instance on every call, so nothing is cached or shared between callers.
         */
        fun getInstance(): HttpsRecords {
            return HttpsRecords();
        }
    }

    fun RecordList(context: LifecycleOwner, mjson: String, src_api: String, mListener: unnamed.HttpListener<DrawRecord>) {
        unnamed.HttpClient.request("https://service.example/app" + src_api).json(mjson.toString()).prepare().build()
            .enqueue(object : BeanCallback<DrawRecord>(DrawRecord()) {
                // The call and error message are dropped, so the listener only learns that the
                // request failed.
                override fun onError(call: Call?, message: String?) {
                    mListener.onHttpFail()
                    TUIChatLog.i("imss","sb")
                }

                override fun onResponse(result: DrawRecord) {
                    mListener.onHttpSuccess(result)
                }
            })
    }

    fun SignInHistory(context: LifecycleOwner, mjson: String, src_api: String, mListener: unnamed.HttpListener<SignInHistory>) {
        unnamed.HttpClient.request("https://service.example/app" + src_api).json(mjson.toString()).prepare().build()
            .enqueue(object : BeanCallback<SignInHistory>(SignInHistory()) {
                override fun onError(call: Call?, message: String?) {
                    mListener.onHttpFail()
                    TUIChatLog.i("imss","sb")
                }

                override fun onResponse(result: SignInHistory) {
                    mListener.onHttpSuccess(result)
                }
            })
    }
}
