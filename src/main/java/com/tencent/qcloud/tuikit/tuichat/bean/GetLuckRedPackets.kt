/*
 * Holds a Gson-parsed response made of code, msg and a nested Data object, which carries string
 * fields and a recordList of HongBaoDataQ. Every property has a default, so a missing key keeps 0,
 * an empty string or an empty list, while an explicit JSON null becomes null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import com.google.gson.annotations.SerializedName

data class GetLuckRedPackets(

    @SerializedName("code")
    val code:Int?=0,
    @SerializedName("data")
    val data:Data?= Data(),
    @SerializedName("msg")
    val msg:String?=""


){
    /**
     * Values such as allprice and number are typed as String, so they have to be parsed before any
     * arithmetic is done on them.
     */
    data class Data(

        @SerializedName("allprice")
        val allprice: String?="",
        @SerializedName("recordList")
        val recordList:List<HongBaoDataQ>?= ArrayList(),
        @SerializedName("number")
        val number: String?="",
        @SerializedName("redType")
        val redType: String?="",
        @SerializedName("icon")
        val icon: String?="",
        @SerializedName("title")
        val title: String?="",
        @SerializedName("type")
        val type: String?="",
        @SerializedName("userid")
        val userid: String?="",
        @SerializedName("status")
        val status: String?="",
        @SerializedName("username")
        val username: String?="",




        )

}
