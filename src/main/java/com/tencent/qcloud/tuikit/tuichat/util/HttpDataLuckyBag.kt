/*
 * Wraps the lucky-bag and red-packet endpoints as asynchronous POST requests whose JSON results go
 * to typed listeners. Each method builds a request from the caller's JSON, passes a fresh default
 * bean of the expected response type to a BeanCallback, and enqueues it. Network errors call
 * onHttpFail. A parsed response with code 200 calls the listener's success method, and any other
 * code toasts the server's msg and calls onHttpFail. checkRedPackets is the only method that picks
 * between two response types at run time, and it keeps the chosen callback in the listener field.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import com.hjq.toast.Toaster
import com.tencent.qcloud.tuikit.tuichat.bean.CheckRedPacketsG
import com.tencent.qcloud.tuikit.tuichat.bean.CheckRedPacketsQ
import com.tencent.qcloud.tuikit.tuichat.bean.FukubukuroList
import com.tencent.qcloud.tuikit.tuichat.bean.GetLuckRedPackets
import com.tencent.qcloud.tuikit.tuichat.bean.GetRedPackets
import com.tencent.qcloud.tuikit.tuichat.bean.GiveRedPackets
import com.tencent.qcloud.tuikit.tuichat.bean.GoFavoriteRecord
import com.tencent.qcloud.tuikit.tuichat.bean.SendLuckRedPackets
import com.tencent.qcloud.tuikit.tuichat.listener.LuckyBagListener

import okhttp3.Call
import unnamed.HttpClient
import androidx.lifecycle.LifecycleOwner
import com.hjq.http.utils.callback.BeanCallback
class HttpDataLuckyBag {
    /**
     * checkRedPackets sets this just before enqueuing it, and each later call replaces it. No
     * other method reads or writes it.
     */
    var listener: BeanCallback<*>? = null
    companion object {
        /**
         * This builds a new instance on every call, so separate callers never share the listener
         * field.
         */
        fun getInstance() :HttpDataLuckyBag{
            return HttpDataLuckyBag()
        }
    }
    fun checkRedPackets(
        context: LifecycleOwner,
        mjson: String,
        isGroup: Int,
        mListener: LuckyBagListener.CheckRedPacketsListListener
    ) {
        // Only 2 selects the Q response type and onHttpSuccessQ. Any other value, such as 0 or 1,
        // selects the G type and onHttpSuccessG.
        if (isGroup == 2) {
            this.listener = mOnHttpListenerQ(mListener)
        } else {
            this.listener = mOnHttpListenerG(mListener)
        }

        val a1 = HttpClient.post("https://api.example/app/news/checkRedPackets")
            .json(mjson.toString())
            .prepare()
            .build()
        a1.enqueue(this.listener)
    }

    /**
     * This only builds the callback, and checkRedPackets enqueues it. On success only result.data,
     * not the whole bean, reaches onHttpSuccessG.
     */
    fun mOnHttpListenerG(mListener: LuckyBagListener.CheckRedPacketsListListener): BeanCallback<CheckRedPacketsG> {
        val checkRedPacketsG = CheckRedPacketsG()
        val mOnHttpL = object : BeanCallback<CheckRedPacketsG>(checkRedPacketsG) {
            override fun onError(call: Call?, message: String?) {
                mListener.onHttpFail()
                TUIChatLog.i("imss", "sb")
            }

            override fun onResponse(result: CheckRedPacketsG) {
                // A code of 0 or any other non-200 value counts as failure even though the request
                // itself completed.
                if (result.code != 200) {
                    Toaster.show(result.msg)
                    mListener.onHttpFail()
                } else {
                    mListener.onHttpSuccessG(result.data)
                }
            }
        }
        return mOnHttpL
    }

    /**
     * Works like mOnHttpListenerG for the Q type and delivers result.data through onHttpSuccessQ.
     */
    fun mOnHttpListenerQ(mListener: LuckyBagListener.CheckRedPacketsListListener): BeanCallback<CheckRedPacketsQ> {
        val checkRedPacketsQ = CheckRedPacketsQ()
        val mOnHttpL = object : BeanCallback<CheckRedPacketsQ>(checkRedPacketsQ) {
            override fun onError(call: Call?, message: String?) {
                mListener.onHttpFail()
                TUIChatLog.i("imss", "sb")
            }

            override fun onResponse(result: CheckRedPacketsQ) {
                if (result.code != 200) {
                    Toaster.show(result.msg)
                    mListener.onHttpFail()
                } else {
                    mListener.onHttpSuccessQ(result.data)
                }
            }
        }
        return mOnHttpL
    }

    /**
     * Posts to a fixed endpoint and hands the whole parsed bean to onHttpSuccess when code is 200.
     */
    fun fukubukuroList(
        context: LifecycleOwner,
        mjson: String,
        mListener: LuckyBagListener.FukubukuroListListener
    ) {
        val a1 = HttpClient.post("https://api.example/app/myAsset/fukubukuroList")
            .json(mjson.toString())
            .prepare()
            .build()

        val fukubukuroList = FukubukuroList()
        a1.enqueue(object : BeanCallback<FukubukuroList>(fukubukuroList) {
            override fun onError(call: Call?, message: String?) {
                mListener.onHttpFail()
                TUIChatLog.i("imss", "sb")
            }

            override fun onResponse(result: FukubukuroList) {
                if (result.code != 200) {
                    Toaster.show(result.msg)
                    mListener.onHttpFail()
                } else {
                    mListener.onHttpSuccess(result)
                }
            }
        })
    }

    fun getLuckRedPackets(
        context: LifecycleOwner,
        src_api: String,
        mjson: String,
        mListener: LuckyBagListener.GetLuckRedPacketsListener
    ) {
        // src_api follows "app" directly, so it needs its leading slash: "/a/b" gives .../app/a/b.
        val a1 = HttpClient.post("https://api.example/app$src_api")
            .json(mjson.toString())
            .prepare()
            .build()

        val getLuckRedPackets = GetLuckRedPackets()
        a1.enqueue(object : BeanCallback<GetLuckRedPackets>(getLuckRedPackets) {
            // Network-level errors skip the code check entirely, and the log line carries no
            // request details.
            override fun onError(call: Call?, message: String?) {
                mListener.onHttpFail()
                TUIChatLog.i("imss", "sb")
            }

            override fun onResponse(result: GetLuckRedPackets) {
                if (result.code != 200) {
                    Toaster.show(result.msg)
                    mListener.onHttpFail()
                } else {
                    mListener.onHttpSuccess(result)
                }
            }
        })
    }

    /**
     * Uses the same flow as fukubukuroList, against the fixed getRedPackets path.
     */
    fun getRedPackets(
        context: LifecycleOwner,
        mjson: String,
        mListener: LuckyBagListener.GetRedPacketsListListener
    ) {
        val a1 = HttpClient.post("https://api.example/app/news/getRedPackets")
            .json(mjson.toString())
            .prepare()
            .build()

        val getRedPackets = GetRedPackets()
        a1.enqueue(object : BeanCallback<GetRedPackets>(getRedPackets) {
            override fun onError(call: Call?, message: String?) {
                mListener.onHttpFail()
                TUIChatLog.i("imss", "sb")
            }

            override fun onResponse(result: GetRedPackets) {
                if (result.code != 200) {
                    Toaster.show(result.msg)
                    mListener.onHttpFail()
                } else {
                    mListener.onHttpSuccess(result)
                }
            }
        })
    }

    /**
     * Handles results with the same non-200 check as zhuanzhang, but posts to a fixed endpoint
     * instead of a caller-given path.
     */
    fun giveRedPackets(
        context: LifecycleOwner,
        mjson: String,
        mListener: LuckyBagListener.GiveRedPacketsListener
    ) {
        val a1 = HttpClient.post("https://api.example/app/news/giveRedPackets")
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
                if (result.code != 200) {
                    Toaster.show(result.msg)
                    mListener.onHttpFail()
                } else {
                    mListener.onHttpSuccess(result)
                }
            }
        })
    }

    fun goFavoriteRecord(
        context: LifecycleOwner,
        src_api: String,
        mjson: String,
        mListener: LuckyBagListener.GoFavoriteRecordListener
    ) {
        // Here too src_api is joined to "app" with no separator, so it must begin with a slash.
        val a1 = HttpClient.post("https://api.example/app$src_api")
            .json(mjson.toString())
            .prepare()
            .build()

        val goFavoriteRecord = GoFavoriteRecord()
        a1.enqueue(object : BeanCallback<GoFavoriteRecord>(goFavoriteRecord) {
            override fun onError(call: Call?, message: String?) {
                mListener.onHttpFail()
                TUIChatLog.i("imss", "sb")
            }

            override fun onResponse(result: GoFavoriteRecord) {
                if (result.code != 200) {
                    Toaster.show(result.msg)
                    mListener.onHttpFail()
                } else {
                    mListener.onHttpSuccess(result)
                    // The server's msg is toasted on both branches, after a failure and also after
                    // a successful record.
                    Toaster.show(result.msg)
                }
            }
        })
    }

    /**
     * The argument order here is mjson then src_api, whereas getLuckRedPackets and
     * goFavoriteRecord take src_api first.
     */
    fun sendLuckRedPackets(
        context: LifecycleOwner,
        mjson: String,
        src_api: String,
        mListener: LuckyBagListener.SendLuckRedPacketsListener
    ) {
        val a1 = HttpClient.post("https://api.example/app$src_api")
            .json(mjson.toString())
            .prepare()
            .build()

        // code is Int? in this bean, so a null code also fails the != 200 test below and is
        // reported as failure.
        val sendLuckRedPackets = SendLuckRedPackets()
        a1.enqueue(object : BeanCallback<SendLuckRedPackets>(sendLuckRedPackets) {
            override fun onError(call: Call?, message: String?) {
                mListener.onHttpFail()
                TUIChatLog.i("imss", "sb")
            }

            override fun onResponse(result: SendLuckRedPackets) {
                if (result.code != 200) {
                    Toaster.show(result.msg)
                    mListener.onHttpFail()
                } else {
                    mListener.onHttpSuccess(result)
                }
            }
        })
    }
}
