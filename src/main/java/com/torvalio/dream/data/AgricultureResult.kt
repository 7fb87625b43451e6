/*
 * Gson maps a JSON reply onto this envelope: an integer code, a message and a list of Data
 * records, each field filled from the key in its annotation.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; absent keys keep defaults,
 * while an explicit JSON null still arrives as null.
 */
data class AgricultureResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * All fields, id and createTime included, stay Strings, leaving any parsing to callers.
     */
    data class Data(
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("img")
        val img: String? = "",
        @SerializedName("liulan")
        val liulan: String? = "",
        @SerializedName("price")
        val price: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("wuping")
        val wuping: String? = "",
        @SerializedName("zhuimg")
        val zhuimg: String? = "",
        @SerializedName("istui")
        val istui: String? = "",
        @SerializedName("area")
        val area: String? = "",
        @SerializedName("flag")
        val flag: String? = "",
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("content")
        val content: String? = "",
        @SerializedName("username")
        val username: String? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("userid")
        val userid: String? = ""
    )
}
