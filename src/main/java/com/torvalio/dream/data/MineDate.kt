/*
 * Fetches the signed-in user's profile and the customer-service list, and copies the results into
 * the shared DeviceInfo store. Both requests are sent only when a user ID is stored. Each posts
 * that ID as a JSON body, handles the reply in an asynchronous BeanCallback and ignores errors.
 * The profile reply is compared against the companion's srcgson before anything is notified or
 * saved.
 */
package com.torvalio.dream.data

import com.app.apackage.bean.CustomerServiceBean
import com.app.apackage.bean.UserInfoResult
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.json.JSONObject
import okhttp3.Call
import unnamed.ApiPaths
import unnamed.DeviceInfo
import unnamed.HttpClient
import com.drake.serialize.serialize.serialize
import com.hjq.http.utils.callback.BeanCallback
import unnamed.ThreadUtils
import unnamed.UserInfoNotifier

class MineDate {
    companion object {
        @JvmStatic
        var srcgson: String? = null

        @JvmStatic
        fun getInstance(): MineDate {
            return MineDate()
        }
    }

    fun getUserInfo() {
        if (!DeviceInfo.userID.isNullOrEmpty()) {
            val jSONObject = JSONObject()
            jSONObject.put("userid", DeviceInfo.userID)
            HttpClient
                .post("https://api.app.example/app/myManage/selectappinfo")
                .jsonBody(jSONObject.toString()).prepare().build().enqueue(object : BeanCallback<UserInfoResult>(UserInfoResult()) {
                override fun onResponse(response: UserInfoResult) {
                    val gs = response!!.data.toString()
                    // Nothing to do when the user info is unchanged and a listener is already registered
                    if((!srcgson.isNullOrEmpty() && srcgson == gs) && UserInfoNotifier.listener!=null){
                        return
                    }
                    // This is cached before the status check, so a non-200 reply also becomes the
                    // baseline for the next comparison.
                    srcgson=gs
                    if (response!!.code == 200) {
                        // The listener is told before DeviceInfo is updated, so it has to use the
                        // data passed to it rather than read DeviceInfo.
                        UserInfoNotifier.listener?.accept(response!!.data!!)
                        DeviceInfo.savePayPass(response.data?.paypass!!)
                        DeviceInfo.saveUserID(response.data?.userid!!)
                        DeviceInfo.savePhone(response!!.data?.phone!!)
                        DeviceInfo.saveUserInfo(response.data!!)
                        // Serializes the profile as JSON under the key UserInfo and mirrors moyou
                        // into the IM profile. For example, moyou "1" gives allowType 1, and any
                        // other value gives 0.
                        ThreadUtils.execute {
                           val urse= response!!.data
                            val sp= Gson().toJson(urse!!)
                            serialize("UserInfo" to sp)
                            val playTypebool = if(urse.moyou!! == "1" ){1}else{ 0 }
                            val info = V2TIMUserFullInfo()
                            info.allowType=playTypebool
                            // Both IM callbacks are empty, so a failed update is neither retried
                            // nor reported.
                            V2TIMManager.getInstance().setSelfInfo(info,object :V2TIMCallback{
                                override fun onSuccess() {
                                }
                                override fun onError(code: Int, desc: String) {
                                }
                            })
                        }

                    }

                }

                override fun onError(apiError: Call?, errorMsg: String?) {
                }
            })

        }


    }

    /** The customer-service accounts that the contact buttons pick from. */
    fun getCustomerService() {
        if (!DeviceInfo.userID.isNullOrEmpty()) {
            val jSONObject = JSONObject()
            jSONObject.put("userid", DeviceInfo.userID)
            HttpClient
                .post(ApiPaths.BASE_URL + ApiPaths.CUSTOMER_SERVICE)
                .jsonBody(jSONObject.toString()).prepare().build().enqueue(object : BeanCallback<CustomerServiceBean>(CustomerServiceBean()) {
                override fun onResponse(response: CustomerServiceBean) {
                    if (response.code == 200) {
                        // Replaces the whole list on a 200 reply, and a null data field leaves it
                        // empty. Any other code, or a request error, keeps the previous list.
                        DeviceInfo.customerServiceList.clear()
                        DeviceInfo.customerServiceList.addAll(response.data.orEmpty())
                    }
                }

                override fun onError(apiError: Call?, errorMsg: String?) {
                }
            })
        }
    }
}
