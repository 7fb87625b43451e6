/*
 * Gson model of a reply whose data is a list of entries, each holding an icon and a title as
 * integers.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class SignInTabBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: MutableList<Data>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("icon")
        var icon: Int? = 0,
        @SerializedName("title")
        var title: Int? = 0
    )
}
