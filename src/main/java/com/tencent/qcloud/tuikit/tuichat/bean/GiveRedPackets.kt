/*
 * Maps a response whose data is a plain string; a missing key keeps its 0 or empty-string default.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import com.google.gson.annotations.SerializedName

data class GiveRedPackets(

    @SerializedName("code")
    val code:Int?=0,
    @SerializedName("data")
    val data:String?="",
    @SerializedName("msg")
    val msg:String?=""


)
