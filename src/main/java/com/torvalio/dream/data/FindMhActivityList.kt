/*
 * Models a JSON response for Gson: a code, a message and a list of Data entries, where each entry
 * describes one activity. Every field of an entry is a nullable string.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor. This lets Gson keep
 * these defaults for keys missing from the JSON, but an explicit JSON null still yields null.
 */
data class FindMhActivityList(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: MutableList<Data>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * The fields are var, so parsed entries can be edited in place. minPrice, qnum and stock are
     * strings, so arithmetic on them must parse them first.
     */
    data class Data(
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("startTime")
        var startTime: String? = "",
        @SerializedName("endTime")
        var endTime: String? = "",
        @SerializedName("busType")
        var busType: String? = "",
        @SerializedName("status")
        var status: String? = "",
        @SerializedName("activityName")
        var activityName: String? = "",
        @SerializedName("imageUrl")
        var imageUrl: String? = "",
        @SerializedName("createTime")
        var createTime: String? = "",
        @SerializedName("updateTime")
        var updateTime: String? = "",
        @SerializedName("mode")
        var mode: String? = "",
        @SerializedName("minPrice")
        var minPrice: String? = "",
        @SerializedName("qnum")
        var qnum: String? = "",
        @SerializedName("stock")
        var stock: String? = "",
        @SerializedName("brief")
        var brief: String? = "",
        @SerializedName("consume")
        var consume: String? = ""
    )
}
