package com.tencent.qcloud.tuikit.tuichat.bean

import com.google.gson.annotations.SerializedName

/**
 * Defaults allow the no-argument instance that BeanCallback receives as seed.
 */
data class SendLuckRedPackets(
    @SerializedName("code")
    val code: Int ?= 0,
    @SerializedName("data")
    val `data`: String ?= "",
    @SerializedName("msg")
    val msg: String ?= ""
)
