/*
 * Describes a Gson-parsed response: a numeric code, a message and a list of category entries. Each
 * entry holds ids, a parent id, timestamps, a deletion flag, an image and a nested level2List.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class SupermarketTab(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * level2List has no default, so Kotlin makes no no-arg constructor. Gson then creates entries
     * without running constructors, and any missing key stays null despite the declared defaults.
     */
    data class Data(
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("cname")
        val cname: String? = "",
        @SerializedName("level")
        val level: String? = "",
        @SerializedName("fatherId")
        val fatherId: String? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("updateTime")
        val updateTime: String? = "",
        @SerializedName("isDel")
        val isDel: String? = "",
        @SerializedName("deleteTime")
        val deleteTime: String? = "",
        @SerializedName("img")
        val img: String? = "",
        @SerializedName("level2List")
        val level2List: List<Level2List>?
    )
}
