/*
 * Wraps a set of app server endpoints for videos, likes, follows, favourites, comments, cart and
 * withdrawal records as methods that each build a JSON body, POST it through HttpClient and report
 * back through an HttpListener. Most methods read the signed-in user id from DeviceInfo and send
 * nothing when it is null or empty. Except in CancelComment, a parsed response counts as success
 * only when its code is exactly 200, and network errors and other codes both end in onHttpFail, so
 * a listener cannot tell them apart. The class keeps no state between calls; each method is
 * independent and may be called in any order.
 */
package com.torvalio.dream.data

import com.app.apackage.utils.MyLog
import com.hjq.toast.Toaster
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.HttpClient
import unnamed.HttpListener
import com.hjq.http.utils.callback.BeanCallback
import androidx.lifecycle.LifecycleOwner
/**
 * Has no fields, so every instance, including each one the companion's instance property returns,
 * behaves the same.
 */
class HttpDataLK {

    //首页视频列表
    fun VideoList(context: LifecycleOwner, mnum: Int, mListener: HttpListener<VideoList>) {

        // Builds the home feed page request with the current DeviceInfo user id; if that id is
        // null, org.json's put removes the key, so the body carries only pageNum and pageSize.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("pageNum", mnum)
            // pageSize goes out as the JSON string "10", not a number, unlike commentList, which
            // sends numeric 30.
            jsonObject.put("pageSize", "10")
            jsonObject.put("userid", DeviceInfo.userId)
        } catch (e: JSONException) {
            // put only throws JSONException for a null key or a non-finite double, neither of
            // which occurs here; the exception is rethrown unchecked rather than declared.
            throw RuntimeException(e)
        }
        val call = HttpClient.request("https://api.sample-host.example/app/video/videoList")
            .body(jsonObject.toString()).post().build()
        // The callback is the only route back to the caller; the method returns once the call is
        // enqueued, and results reach mListener later.
        call.enqueue(object : BeanCallback<VideoList>(VideoList()) {
            // Errors reported by the callback are passed on the same way as a bad server code, and
            // this variant shows no toast.
            override fun onError(e: Call, message: String) {
                MyLog.d("imss", "sb")
                mListener.onHttpFail()
            }
            override fun onResponse(t: VideoList) {
                val code = t.code
                // Example: a body with code 500, or with no code at all (null), reaches
                // onHttpFail; only exactly 200 reaches onHttpSuccess.
                if (code == null || code != 200) {
                    mListener.onHttpFail()
                }else{
                    mListener.onHttpSuccess(t)
                }
            }
        })
    }

    //首页视频列表
    fun VideoHomeList(context: LifecycleOwner,userId:String, mnum: Int, mListener: HttpListener<VideoList>) {

        // Same request shape as VideoList, but against videoHomeList and with the caller's userId
        // instead of DeviceInfo's, so the caller decides whose id is sent and no login check
        // applies.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("pageNum", mnum)
            jsonObject.put("pageSize", "10")
            jsonObject.put("userid", userId)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        val call = HttpClient.request("https://api.sample-host.example/app/video/videoHomeList")
            .body(jsonObject.toString()).post().build()
        call.enqueue(object : BeanCallback<VideoList>(VideoList()) {
            override fun onError(e: Call, message: String) {
                MyLog.d("imss", "sb")
                mListener.onHttpFail()
                // Unlike VideoList, this variant shows a toast on a network error.
                Toaster.show("加载失败")
            }
            override fun onResponse(t: VideoList) {
                val code = t.code
                if (code == null || code != 200) {
                    mListener.onHttpFail()
                }else{
                   mListener.onHttpSuccess(t)
                }
                // The server message is toasted after every parsed response, whether the listener
                // got success or failure.
                Toaster.show(t.msg)
            }
        })
    }

    //点赞
    fun goLike(context: LifecycleOwner, pingid: String, zanflag: Int, mListener: HttpListener<GoLike>) {

        // Login guard: a null or empty user id skips the request and only shows a prompt; the
        // listener is never called in that case, so a caller waiting on it gets no callback.
        if (DeviceInfo.userId != null && DeviceInfo.userId?.length != 0) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("pingid", pingid)
                jsonObject.put("userid", DeviceInfo.userId)
                // zanflag is forwarded unchanged; its range is not checked here.
                jsonObject.put("zanflag", zanflag)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            val call = HttpClient.request("https://api.sample-host.example/app/video/goLike")
                .body(jsonObject.toString()).post().build()
            call.enqueue(object : BeanCallback<GoLike>(GoLike()) {
                // On a network error goLike shows no toast, unlike goConcern, goCollectionVideo
                // and goComment.
                override fun onError(e: Call, message: String) {
                    mListener.onHttpFail()
                    MyLog.d("imss", "sb")
                }

                override fun onResponse(t: GoLike) {
                    val code = t.code
                    if (code == null || code != 200) {
                        mListener.onHttpFail()
                    }else{
                       mListener.onHttpSuccess(t)
                    }
                    Toaster.show(t.msg)
                }
            })
        } else {
            Toaster.show("请先登录！")
        }
    }

    //关注
    fun goConcern(context: LifecycleOwner, touserid: String, guanflag: Int, mListener: HttpListener<GoConcern>) {

        // touserid is the other party and userid the signed-in one from DeviceInfo; guanflag is
        // sent as given.
        if (DeviceInfo.userId != null && DeviceInfo.userId?.length != 0) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("touserid", touserid)
                jsonObject.put("userid", DeviceInfo.userId)
                jsonObject.put("guanflag", guanflag)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            val call = HttpClient.request("https://api.sample-host.example/app/video/goConcern")
                .body(jsonObject.toString()).post().build()
            call.enqueue(object : BeanCallback<GoConcern>(GoConcern()) {
                override fun onError(e: Call, message: String) {
                    MyLog.d("imss", "sb")
                    mListener.onHttpFail()
                    Toaster.show("操作失败")
                }

                override fun onResponse(t: GoConcern) {
                    val code = t.code
                    if (code == null || code != 200) {
                        mListener.onHttpFail()
                    }else{
                       mListener.onHttpSuccess(t)
                    }
                    Toaster.show(t.msg)
                }
            })
        } else {
            Toaster.show("请先登录！")
        }
    }

    //视频收藏
    fun goCollectionVideo(context: LifecycleOwner, pingid: String, collectionFlag: Int, mListener: HttpListener<GoCollectionVideo>) {

        // Same guard, body and toast pattern as goConcern, sent to goCollectionVideo with
        // collectionFlag.
        if (DeviceInfo.userId != null && DeviceInfo.userId?.length != 0) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("pingid", pingid)
                jsonObject.put("userid", DeviceInfo.userId)
                jsonObject.put("collectionFlag", collectionFlag)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            val call = HttpClient.request("https://api.sample-host.example/app/video/goCollectionVideo")
                .body(jsonObject.toString()).post().build()
            call.enqueue(object : BeanCallback<GoCollectionVideo>(GoCollectionVideo()) {
                override fun onError(e: Call, message: String) {
                    MyLog.d("imss", "sb")
                    mListener.onHttpFail()
                    Toaster.show("操作失败")
                }

                override fun onResponse(t: GoCollectionVideo) {
                    val code = t.code
                    if (code == null || code != 200) {
                        mListener.onHttpFail()
                    }else{
                       mListener.onHttpSuccess(t)
                    }
                    Toaster.show(t.msg)
                }
            })
        } else {
            Toaster.show("请先登录！")
        }
    }

    //评论
    fun goComment(context: LifecycleOwner, content: String, pingid: String, mListener: HttpListener<GoComment>) {

        // content is put as given; org.json escapes it when the body is serialised, so quotes or
        // newlines in user text stay valid JSON.
        if (DeviceInfo.userId != null && DeviceInfo.userId?.length != 0) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("content", content)
                jsonObject.put("pingid", pingid)
                jsonObject.put("userid", DeviceInfo.userId)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            val call = HttpClient.request("https://api.sample-host.example/app/video/goComment")
                .body(jsonObject.toString()).post().build()
            call.enqueue(object : BeanCallback<GoComment>(GoComment()) {
                override fun onError(e: Call, message: String) {
                    MyLog.d("imss", "sb")
                    mListener.onHttpFail()
                    Toaster.show("操作失败")
                }

                override fun onResponse(t: GoComment) {
                    val code = t.code
                    if (code == null || code != 200) {
                        mListener.onHttpFail()
                    }else{
                       mListener.onHttpSuccess(t)
                    }
                    Toaster.show(t.msg)
                }
            })
        } else {
            Toaster.show("请先登录！")
        }
    }

    //评论列表
    fun commentList(context: LifecycleOwner, pingid: String, mListener: HttpListener<CommentList>) {

        // Paging is fixed at pageNum 0 and pageSize 30, sent as numbers; callers cannot ask for
        // later pages through this method.
        if (DeviceInfo.userId != null && DeviceInfo.userId?.length != 0) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("userid", DeviceInfo.userId)
                jsonObject.put("pingid", pingid)
                jsonObject.put("pageNum", 0)
                jsonObject.put("pageSize", 30)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            val call = HttpClient.request("https://api.sample-host.example/app/video/commentList")
                .body(jsonObject.toString()).post().build()
            call.enqueue(object : BeanCallback<CommentList>(CommentList()) {
                override fun onError(e: Call, message: String) {
                    MyLog.d("imss", "sb")
                    mListener.onHttpFail()
                }

                // No toast on either outcome; the caller decides how to show an empty or failed
                // list.
                override fun onResponse(t: CommentList) {
                    val code = t.code
                    if (code == null || code != 200) {
                        mListener.onHttpFail()
                    }else{
                    mListener.onHttpSuccess(t)
                    }
                }
            })
        } else {
            Toaster.show("请先登录！")
        }
    }

    fun goTrackShiPing(context: LifecycleOwner, pingid: String, mListener: HttpListener<BasciBean>) {
        // Unlike the other guarded methods there is no else branch: without a user id nothing
        // happens, with no toast and no listener call.
        if (DeviceInfo.userId != null && DeviceInfo.userId?.length != 0) {

            val jsonObject = JSONObject()
            try {
                jsonObject.put("pingid", pingid)
                jsonObject.put("userid", DeviceInfo.userId)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            val call = HttpClient.request("https://api.sample-host.example/app/video/goTrackShiPing")
                .body(jsonObject.toString()).post().build()
            call.enqueue(object : BeanCallback<BasciBean>(BasciBean()) {
                override fun onError(e: Call, message: String) {
                    MyLog.d("imss", "sb")
                    mListener.onHttpFail()
                }

                override fun onResponse(t: BasciBean) {
                    val code = t.code
                    if (code == null || code != 200) {
                        mListener.onHttpFail()
                    }else{
                    mListener.onHttpSuccess(t)
                    }
                }
            })
        }
    }

/**
 * The endpoint path is appended straight after "/app", so src_api must begin with a slash; for
 * example "/a/b" yields ".../app/a/b". mjson is sent as the body unchanged and is neither parsed
 * nor checked here.
 */
fun CancelComment(context: LifecycleOwner,mjson:String,src_api:String, mListener: HttpListener<Basci1Bean>) {
    val call = HttpClient.request("https://api.sample-host.example/app" + src_api)
        .body(mjson.toString()).post().build()
    call.enqueue(object : BeanCallback<Basci1Bean>(Basci1Bean()) {
        override fun onError(e: Call, message: String) {
            mListener.onHttpFail()
            TUIChatLog.i("imss","sb")
        }
        override fun onResponse(t: Basci1Bean) {
            // Every parsed response goes to onHttpSuccess whatever its code, so callers must read
            // the code themselves.
            mListener.onHttpSuccess(t)
        }
    })
}

/**
 * Same free-path and raw-body scheme as CancelComment, with no login check, but with the 200 check
 * and a toast of msg after each parsed response.
 */
fun cashWithdrawalRecord(context: LifecycleOwner,mjson:String,src_api:String, mListener: HttpListener<CashWithdrawalRecord>) {
    val call = HttpClient.request("https://api.sample-host.example/app" + src_api)
        .body(mjson.toString()).post().build()
    call.enqueue(object : BeanCallback<CashWithdrawalRecord>(CashWithdrawalRecord()) {
        override fun onError(e: Call, message: String) {
            mListener.onHttpFail()
            TUIChatLog.i("imss","sb")
        }
        override fun onResponse(t: CashWithdrawalRecord) {
            val code = t.code
            if (code == null || code != 200) {
                mListener.onHttpFail()
            }else{
                mListener.onHttpSuccess(t)
            }
            Toaster.show(t.msg)
        }
    })
}

    @Throws(JSONException::class)
    fun addShoppingCart(context: LifecycleOwner, item: GoodBean, mListener: HttpListener<SupermarketAddShopCard>) {
        val jsonObject = JSONObject()
        if (DeviceInfo.userId!=null&&DeviceInfo.userId?.length!=0){
            jsonObject.put("userId", DeviceInfo.userId)
            jsonObject.put("goodsId", item.id)
            // Adds a single unit per call, with quantity sent as the string "1" and addrId as an
            // empty string.
            jsonObject.put("quantity", "1")
            jsonObject.put("addrId", "")
            val call = HttpClient.request("https://api.sample-host.example/app/cart/addCart")
                .body(jsonObject.toString()).post().build()
            call.enqueue(object : BeanCallback<SupermarketAddShopCard>(SupermarketAddShopCard()) {
                override fun onError(e: Call, message: String) {
                    mListener.onHttpFail()
                    MyLog.d("imss","sb")
                }

                override fun onResponse(t: SupermarketAddShopCard) {
                    // Any code other than 200 fails and toasts the server msg, while success is
                    // silent, so success feedback is left to the listener.
                    if (t.code != 200) {
                        mListener.onHttpFail()
                        Toaster.show(t.msg)
                    } else {
                        mListener.onHttpSuccess(t)
                    }
                }
            })

        }else{
            Toaster.show("请先登录！")
        }

    }

    @Throws(JSONException::class)
    fun updateShoppingCart(context: LifecycleOwner, item: GoodBean, quantity: Int, msmsc: ShopCardData?, mListener: HttpListener<SupermarketAddShopCard>) {
        // Unlike addShoppingCart, this sends the caller's quantity as a number to renewCart,
        // together with the cart entry id taken from msmsc.
        val jsonObject = JSONObject()
        if (DeviceInfo.userId!=null&&DeviceInfo.userId?.length!=0){
            jsonObject.put("userId", DeviceInfo.userId)
            jsonObject.put("goodsId", item.id)
            jsonObject.put("quantity", quantity)
            jsonObject.put("addrId", "")
            // When msmsc or its id is null, put removes the key, so the body goes out with no id
            // field at all.
            jsonObject.put("id", msmsc?.id)
            val call = HttpClient.request("https://api.sample-host.example/app/cart/renewCart")
                .body(jsonObject.toString()).post().build()
            call.enqueue(object : BeanCallback<SupermarketAddShopCard>(SupermarketAddShopCard()) {
                override fun onError(e: Call, message: String) {
                    mListener.onHttpFail()
                    MyLog.d("imss","sb")
                }

                override fun onResponse(t: SupermarketAddShopCard) {
                    // Same outcome rule as addShoppingCart: a non-200 code calls onHttpFail and
                    // toasts msg, and 200 calls onHttpSuccess without a toast.
                    if (t.code != 200) {
                        mListener.onHttpFail()
                        Toaster.show(t.msg)
                    } else {
                        mListener.onHttpSuccess(t)
                    }
                }
            })

        }else{
            Toaster.show("请先登录！")
        }

    }
    companion object {
        /**
         * instance is a getter, not a stored value: each read constructs a new HttpDataLK, which
         * works because the class holds no state.
         */
        val instance: HttpDataLK
            get() = HttpDataLK()
    }

}
