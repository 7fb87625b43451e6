/*
 * Models a JSON envelope for Gson that holds a numeric code, a message and a list whose items are
 * parsed into the nested Data class.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, it holds code 0, an empty msg and an empty data list.
 */
data class FavoriteRecordList(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: List<Data>? = arrayListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Each list item is a Data, where sc_type is numeric and every other field, ids and oktime
     * included, is a string.
     */
    data class Data(
        @SerializedName("jiauserid")
        val jiauserid: String? = "",
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("oktime")
        val oktime: String? = "",
        @SerializedName("content")
        val content: String? = "",
        @SerializedName("username")
        val username: String? = "",
        @SerializedName("sc_type")
        val sc_type: Int? = 0
    )
}
