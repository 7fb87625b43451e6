/*
 * Models a JSON response parsed with Gson: a status code, a message and a list of entries. Each
 * entry's properties are read from the JSON keys named in the SerializedName annotations.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class MyLikeList(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: List<Data?>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("img")
        val img: String? = "",
        @SerializedName("file")
        val file: String? = "",
        @SerializedName("zan")
        val zan: String? = "",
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
        val username: String? = ""
    )
}
