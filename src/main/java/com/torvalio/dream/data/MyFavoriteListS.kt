/*
 * Gson model of a response envelope whose data is a list of entry records. Every entry field is a
 * nullable string.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class MyFavoriteListS(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data?>? = listOf(),
    @SerializedName("msg")
    val msg: String? = ""
    ) {
        /**
         * Every parameter has a default, so Kotlin generates a no-argument constructor and keys
         * missing from the JSON keep their empty-string default. A key sent as explicit null still
         * becomes null, so readers must null-check it.
         */
        data class Data(
            @SerializedName("area")
            val area: String? = "",
            @SerializedName("create_time")
            val create_time: String? = "",
            @SerializedName("zan")
            val zan: String? = "",
            @SerializedName("icon")
            val icon: String? = "",
            @SerializedName("collection")
            val collection: String? = "",
            @SerializedName("userid")
            val userid: String? = "",
            @SerializedName("oktime")
            val oktime: String? = "",
            @SerializedName("content")
            val content: String? = "",
            @SerializedName("update_time")
            val update_time: String? = "",
            @SerializedName("file")
            val file: String? = "",
            @SerializedName("is_del")
            val is_del: String? = "",
            @SerializedName("id")
            val id: String? = "",
            @SerializedName("username")
            val username: String? = ""
        )
}
