package com.tencent.qcloud.tuikit.tuiconversation.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson model for one entry of a system-message list. Every field is a nullable String that
 * defaults to empty, so a missing field gives "" but an explicit JSON null still gives null.
 */
data class DataList(
    @SerializedName("id") val id: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("userid") val userid: String? = "",
    @SerializedName("oktime") val oktime: String? = "",
    @SerializedName("status") val status: String? = "",
)
