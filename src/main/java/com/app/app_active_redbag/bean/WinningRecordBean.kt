/*
 * Gson maps the winners response here. Each entry pairs a user name with the goods that user won,
 * and missing keys keep their empty defaults.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

/** The latest winners of the number red packets, for the scrolling notice. */
data class WinningRecordBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("userName")
        val userName: String? = "",
        @SerializedName("goodsList")
        val goodsList: List<WinningRecordDataList>? = ArrayList()
    )
}
