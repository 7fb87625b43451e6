/*
 * Pairs a Gson-parsed code and message with a mutable list of icon-and-title entries.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class SupermarketTab1(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: MutableList<Data>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Both properties are var, so entries can be edited after parsing.
     */
    data class Data(
        @SerializedName("icon")
        var icon: Int? = 0,
        @SerializedName("title")
        var title: String? = ""
    )
}
