/*
 * Posts a JSON string to the system-messages endpoint and reports the result asynchronously to a
 * systemMessagesListener. On success the listener receives the parsed data block. Transport errors
 * and non-200 codes both end in onHttpFail, and a non-200 code first shows the server's msg as a
 * toast.
 */
package com.tencent.qcloud.tuikit.tuiconversation.model

import com.hjq.toast.Toaster
import com.tencent.qcloud.tuikit.tuiconversation.bean.SystemMessages
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.MessListener
import okhttp3.Call
import androidx.lifecycle.LifecycleOwner
import unnamed.HttpClient
import com.hjq.http.utils.callback.BeanCallback
class HttpDataMess {
    fun systemMessages(context: LifecycleOwner, mjson:String, mListener :MessListener.systemMessagesListener) {
        val mRequest = HttpClient.post(
            "https://backend.example/app/other/systemMessages"
        )
            .body(mjson.toString())
            .prepare()
            .build()
        // onResponse receives the response body already parsed as SystemMessages.
        mRequest.enqueue(object : BeanCallback<SystemMessages>(SystemMessages()) {
            override fun onError(call: Call?, message: String?) {
                mListener.onHttpFail()
            }

            override fun onResponse(result: SystemMessages) {
                // Only code 200 counts as success. A body without a code field keeps the default 0
                // and takes the failure branch.
                if (result.code == 200) {
                    mListener.onHttpSuccess(result.data)
                } else {
                    Toaster.show(result.msg)
                    mListener.onHttpFail()
                }
            }
        })
    }

    companion object {
        /**
         * The getter builds a new HttpDataMess on every read, so callers never share an instance.
         */
        val instance: HttpDataMess
            get() = HttpDataMess()
    }
}
