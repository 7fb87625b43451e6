/*
 * Maps a Gson response whose data is a list of icon and lottery string pairs.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class LotteryInfoList(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: MutableList<Data?>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
){
    /**
     * These fields are var, so entries can be changed after parsing.
     */
    data class Data(
        @SerializedName("icon")
        var icon: String?  = "",
        @SerializedName("lottery")
        var lottery: String? = ""
    )
}
