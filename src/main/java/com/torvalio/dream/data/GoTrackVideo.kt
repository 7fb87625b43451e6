/*
 * Gson response model for a video list: a numeric code, a message and a list of Data entries, each
 * holding only nullable strings.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys absent from the JSON then keep these defaults, while an explicit JSON null still yields
 * null.
 */
data class GoTrackVideo(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("zhuimg")
        val zhuimg: String? = "",
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("shipinId")
        val shipinId: String? = "",
        @SerializedName("spPath")
        val spPath: String? = ""
    )
}
