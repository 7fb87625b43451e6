/*
 * Sends a JSON POST request to a fixed base URL plus a path suffix and reports the parsed
 * SelectInformation through a listener. It also uploads a local image with ImageUploader, using
 * the upload key and phone held in DeviceInfo. Both methods return at once and report their
 * results only through callbacks. Failures may show toasts before the callback is called.
 */
package com.tencent.qcloud.tuikit.timcommon.newclass

import com.hjq.toast.Toaster
import unnamed.ApiError
import unnamed.Context
import unnamed.DeviceInfo
import unnamed.HttpCall.HttpRequest
import unnamed.HttpClient
import unnamed.ImageUploader
import unnamed.NonNull
import unnamed.ResponseCallback
import unnamed.StringCallback
import unnamed.UploadCallback

class HttpData {
    @NonNull
    val TOKEN = "token"

    @NonNull
    val PHONE = "phone"

    companion object {
        @NonNull
        fun getInstance(): HttpData {
            return HttpData()
        }
    }


    /**
     * The endpoint is the base URL with src_api appended as it stands, so src_api "/user" gives
     * ".../app/user"; the caller must supply any leading slash.
     */
    fun selectInformation(context: Context, mjson: String, src_api: String, mListener: HttpDataListener.SelectInformationListener) {
        val request: HttpRequest = HttpClient.newRequest(
            "https://api.example/app" + src_api
        )
            .setJsonBody(mjson.toString())
            .post()
            .build()

        val information = SelectInformation()
        request.enqueue(object : ResponseCallback<SelectInformation>(information) {
            // Network or parse errors call onHttpFail directly, with no toast.
            override fun onError(call: ApiError?, message: String?) {
                mListener.onHttpFail()
            }

            override fun onResponse(result: SelectInformation) {
                val code = result.code
                // A null code or any value other than 200 counts as failure; result.msg is toasted
                // and onHttpFail gets no message, so the listener cannot tell why it failed.
                if (code != null && code == 200) {
                    mListener.onHttpSuccess(result.data)
                } else {
                    Toaster.show(result.msg)
                    mListener.onHttpFail()
                }
            }
        })
    }


    /**
     * Failure shows a fixed toast, then the raw error text, and then passes the error on; the
     * success result string is forwarded unchanged.
     */
    fun upLoad(path: String, mupLoadImg: UploadCallback) {
        val mImageUploader: ImageUploader = ImageUploader()
        mImageUploader.upload(
            DeviceInfo.uploadKey,
            DeviceInfo.userInfo.phone,
            path, object : StringCallback {
                override fun onFailure(error: String) {
                    Toaster.show("图片异常，请再试一次")
                    Toaster.show(error)
                    mupLoadImg.onFailure(error)
                }

                override fun onSuccess(result: String) {
                    mupLoadImg.onSuccess(result)
                }
            })
    }
}
