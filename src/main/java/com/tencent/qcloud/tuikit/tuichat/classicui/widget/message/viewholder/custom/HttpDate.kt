/*
 * Sends caller-built JSON bodies as POST requests to paths under one base address and reports each
 * outcome asynchronously to a listener. Each function builds the request, passes a fresh default
 * bean to a BeanCallback, and enqueues it. The callback's onError or onResponse then drives the
 * listener. The two transfer functions forward any parsed response, while zhuanzhang also treats
 * any code other than 200 as failure and toasts the server message.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom

import com.hjq.toast.Toaster
import com.tencent.qcloud.tuikit.tuichat.bean.CheckTransfer
import com.tencent.qcloud.tuikit.tuichat.bean.GiveRedPackets
import com.tencent.qcloud.tuikit.tuichat.listener.LuckyBagListener
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

import okhttp3.Call
import unnamed.HttpClient
import unnamed.HttpListener
import androidx.lifecycle.LifecycleOwner
import com.hjq.http.utils.callback.BeanCallback
fun CheckTransfer(
    context: LifecycleOwner,
    mjson: String,
    src_api:String,
    mListener: HttpListener<CheckTransfer>
) {
    // src_api is appended right after "app" with no separator, so it must start with a slash:
    // "/news/x" gives .../app/news/x.
    val a1 = HttpClient.post("https://api.example/app$src_api")
        .json(mjson.toString())
        .prepare()
        .build()
    // This zero-argument call builds the imported bean, because the same-named function in this
    // file needs four arguments.
    val checkTransfer: CheckTransfer = CheckTransfer()
    a1.enqueue(object : BeanCallback<CheckTransfer>(checkTransfer) {
        // The Call and message are not forwarded. The listener only learns that the request
        // failed.
        override fun onError(call: Call?, message: String?) {
            mListener.onHttpFail()
            TUIChatLog.i("imss","sb")
        }

        // There is no code check here, so a response with any code reaches onHttpSuccess.
        override fun onResponse(result: CheckTransfer) {
            mListener.onHttpSuccess(result)
        }
    })
}
fun GetTransferUser(
    context: LifecycleOwner,
    mjson: String,
    src_api : String,
    mListener: HttpListener<CheckTransfer>
) {
    val a1 = HttpClient.post("https://api.example/app$src_api")
        .json(mjson.toString())
        .prepare()
        .build()
    val checkTransfer: CheckTransfer = CheckTransfer()
    a1.enqueue(object : BeanCallback<CheckTransfer>(checkTransfer) {
        override fun onError(call: Call?, message: String?) {
            mListener.onHttpFail()
            TUIChatLog.i("imss","sb")
        }

        // Like CheckTransfer, this passes the result on whatever its code is.
        override fun onResponse(result: CheckTransfer) {
            mListener.onHttpSuccess(result)
        }
    })
}

fun zhuanzhang(
    context: LifecycleOwner,
    mjson: String,
    src_api : String,
    mListener: LuckyBagListener.GiveRedPacketsListener
) {
    val a1 = HttpClient.post("https://api.example/app$src_api")
        .json(mjson.toString())
        .prepare()
        .build()
    val giveRedPackets = GiveRedPackets()
    a1.enqueue(object : BeanCallback<GiveRedPackets>(giveRedPackets) {
        override fun onError(call: Call?, message: String?) {
            mListener.onHttpFail()
            TUIChatLog.i("imss", "sb")
        }

        override fun onResponse(result: GiveRedPackets) {
            // Any non-200 code, for example 500, toasts the message and reports failure instead of
            // success.
            if (result.code !=200){
                Toaster.show(result.msg)
                mListener.onHttpFail()
            }else{
                mListener.onHttpSuccess(result)
            }
        }
    })
}
