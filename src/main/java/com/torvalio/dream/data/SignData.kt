package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * 签到数据模型。
 */
data class SignData(
    @SerializedName("icon")
    var icon: Int? = 0,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("isNew")
    val isNew: Boolean? = false
)
