/*
 * Holds one record parsed by Gson, with each property bound through @SerializedName to the JSON
 * key of the same name.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is a nullable String defaulting to empty, so a missing key gives "" but an
 * explicit JSON null gives null.
 */
data class Level2List(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("cname")
    val cname: String? = "",
    @SerializedName("level")
    val level: String? = "",
    @SerializedName("img")
    val img: String? = "",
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
    @SerializedName("specificationsId")
    val specificationsId: String? = "",
    @SerializedName("total")
    val total: String? = ""
)
