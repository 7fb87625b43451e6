/*
 * Wraps two EasyHttp POST requests, each tied to the given LifecycleOwner and preceded by
 * RequestHelper.beforeRequest, and passes the results on to the app's HttpListener. Failures reach
 * the listener as onHttpFail with no throwable. Instances hold no state, so getInstance returns a
 * new one each call.
 */
package com.app.apackage.data

import androidx.lifecycle.LifecycleOwner
import com.app.apackage.bean.GoLike
import com.app.apackage.bean.SystemMeassBean
import com.app.apackage.utils.MyLog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import org.json.JSONException
import org.json.JSONObject
import unnamed.RequestHelper
import unnamed.HttpListener
import unnamed.DeviceInfo
class HttpDate {
    fun getSystemMessNum(
        context: LifecycleOwner,
        mjson: String,
        src_api: String,
        mListener: HttpListener<SystemMeassBean>
    ) {
        RequestHelper.beforeRequest()
        // mjson is sent as the raw JSON body to the path in src_api, and a successful result is
        // forwarded unchanged.
        EasyHttp.post(context).api(src_api).json(mjson).request(object :
            OnHttpListener<SystemMeassBean> {
            override fun onHttpSuccess(result: SystemMeassBean) {
                mListener.onHttpSuccess(result)
            }

            override fun onHttpFail(throwable: Throwable) {
                mListener.onHttpFail()
                MyLog.d("imss", "sb")
            }
        })
    }

    fun goLike(
        context: LifecycleOwner,
        pingid: String,
        i: Int,
        mListener: HttpListener<GoLike>
    ) {
        // Without a user id nothing is sent and mListener is never called; only a login prompt is
        // shown.
        if (DeviceInfo.userId.isNullOrEmpty()) {
            Toaster.show("请先登录！")
            return
        }
        val json = JSONObject()
        try {
            json.put("pingid", pingid)
            json.put("userid", DeviceInfo.userId)
            // zanflag carries i exactly as given, and its range is not checked here.
            json.put("zanflag", i)
        } catch (e: JSONException) {
            // A JSONException is rethrown unchecked, so it propagates to the caller instead of
            // reaching mListener.
            throw RuntimeException(e)
        }
        RequestHelper.beforeRequest()
        EasyHttp.post(context).api("/video/goLike").json(json.toString())
            .request(object : OnHttpListener<GoLike> {
                override fun onHttpSuccess(result: GoLike) {
                    // A response that arrives with a code other than 200 counts as a failure, so
                    // code 500 calls onHttpFail; msg is shown as a toast in both cases.
                    if (result.code == 200) {
                        mListener.onHttpSuccess(result)
                    } else {
                        mListener.onHttpFail()
                    }
                    Toaster.show(result.msg)
                }

                override fun onHttpFail(throwable: Throwable) {
                    mListener.onHttpFail()
                }
            })
    }

    companion object {
        @JvmStatic
        fun getInstance(): HttpDate {
            return HttpDate()
        }
    }
}
