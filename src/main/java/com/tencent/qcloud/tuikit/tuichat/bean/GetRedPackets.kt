/*
 * Maps a response with code, msg and one HongBaoDataG object; a missing key keeps its default.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import com.google.gson.annotations.SerializedName

data class GetRedPackets(

    @SerializedName("code")
    val code:Int?=0,
    @SerializedName("data")
    val data:HongBaoDataG?= HongBaoDataG(),
    @SerializedName("msg")
    val msg:String?=""


)
