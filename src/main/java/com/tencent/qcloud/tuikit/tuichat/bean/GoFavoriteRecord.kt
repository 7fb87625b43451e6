/*
 * Has the same shape as GiveRedPackets (code, plain-string data and msg), each defaulting when its
 * key is missing.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import com.google.gson.annotations.SerializedName

data class GoFavoriteRecord(
    @SerializedName("code")
    val code:Int?=0,
    @SerializedName("data")
    val data:String?="",
    @SerializedName("msg")
    val msg:String?=""
)
