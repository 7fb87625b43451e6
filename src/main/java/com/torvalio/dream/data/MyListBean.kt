/*
 * Holds a list response whose entries carry an icon number, a title and a redDrop flag.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class MyListBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: MutableList<Data?>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("icon")
        var icon: Int? = 0,
        @SerializedName("title")
        var title: String? = "",
        @SerializedName("redDrop")
        var redDrop:Boolean? = false
    ) {
    }
}
