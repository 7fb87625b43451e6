/*
 * Maps a response with a code, a message and a data object holding an InfoBean list plus actCount,
 * which stays a string.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class MainPageBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("info")
        val info: List<InfoBean>? = ArrayList(),
        @SerializedName("actCount")
        val actCount: String? = ""
    )
}
