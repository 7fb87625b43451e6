/*
 * Gson model for a list response: a top-level code and msg plus a list of Data entries, each
 * filled from one JSON object by its @SerializedName keys. Every field is nullable, since Gson can
 * store a JSON null.
 */
package com.torvalio.dream.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * Extends BaseObservable for data binding, but every property is val, so nothing here raises
 * change notifications.
 */
data class videoHomeList(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data>? = arrayListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) : BaseObservable() {
    /**
     * The three flag fields are Int. All other fields, including id and createTime, are kept as
     * String.
     */
    data class Data(
        @SerializedName("guanflag")
        val guanflag: Int? = 0,
        @SerializedName("file")
        val file: String? = "",
        @SerializedName("pinglunnumber")
        val pinglunnumber: String? = "",
        @SerializedName("zan")
        val zan: String? = "",
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("collectionFlag")
        val collectionFlag: Int? = 0,
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("collection")
        val collection: String? = "",
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("content")
        val content: String? = "",
        @SerializedName("username")
        val username: String? = "",
        @SerializedName("zanflag")
        val zanflag: Int? = 0,
        @SerializedName("createTime")
        val createTime: String? = ""
    )
}
