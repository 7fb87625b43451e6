/*
 * Holds a JSON response that Gson maps into Kotlin objects: a top-level code and message, plus a
 * list of goods records in the nested class. Every field is nullable and has a default, and each
 * JSON key is bound by @SerializedName, so Kotlin names can change without breaking parsing.
 * Nothing here validates or computes anything.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor that
 * Gson can use. A key missing from the JSON keeps its default, such as 0, "" or an empty list. An
 * explicit JSON null still sets the field to null, so callers must handle nulls.
 */
data class BlindBoxSuccessBean(

    @SerializedName("code")
    val code: Int? = 0,

    @SerializedName("data")
    val data: List<BlindBoxGoodsData>? = arrayListOf(),

    @SerializedName("msg")
    val msg: String? = "",

) {
    //盲盒商品
    data class BlindBoxGoodsData(

        @SerializedName("activityId")
        val activityId: Int? = 0,

        @SerializedName("content")
        val content: String? = "",

        @SerializedName("count")
        val count: Int? = 0,

        @SerializedName("createTime")
        val createTime: String? = "",

        @SerializedName("dhGoods")
        val dhGoods: String? = "",

        @SerializedName("dhMode")
        val dhMode: String? = "",

        @SerializedName("forDeviceCount")
        val forDeviceCount: Int? = 0,

        @SerializedName("forUserCount")
        val forUserCount: Int? = 0,

        @SerializedName("gold")
        val gold: Int? = 0,

        @SerializedName("goodsId")
        val goodsId: String? = "",

        @SerializedName("goodsName")
        val goodsName: String? = "",

        @SerializedName("orderNo")
        val orderNo: String? = "",

        @SerializedName("goodsType")
        val goodsType: Int? = 0,

        @SerializedName("id")
        val id: Int? = 0,

        @SerializedName("imageUrl")
        val imageUrl: String? = "",

        @SerializedName("isMhGoods")
        val isMhGoods: String? = "",

        @SerializedName("levelId")
        val levelId: String? = "",

        @SerializedName("levelName")
        val levelName: String? = "",

        @SerializedName("price")
        val price: Int? = 0,

        @SerializedName("rate")
        val rate: String? = "",

        @SerializedName("status")
        val status: Int? = 0,

        @SerializedName("totalCount")
        val totalCount: Int? = 0,

        @SerializedName("updateTime")
        val updateTime: String? = "",

        @SerializedName("voucher")
        val voucher: String? = "",

        @SerializedName("yfsGoods")
        val yfsGoods: String? = "",

        )
}
