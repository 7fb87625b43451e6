/*
 * Gson model for a response envelope holding a numeric code, a message and one goods-detail
 * payload in data; every field is nullable with a default, so callers should null-check before
 * use.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use, so keys missing from the JSON keep these defaults, while an explicit JSON
 * null still yields null.
 */
data class GoodsDetailsBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: DataBean? = DataBean(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Price and exemPostage are strings, so any arithmetic needs parsing first, whereas postage
     * and the count fields arrive as integers.
     */
    data class DataBean(
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("count")
        val count: Int? = 0,
        @SerializedName("levelId")
        val levelId: Int? = 0,
        @SerializedName("status")
        val status: Int? = 0,
        @SerializedName("price")
        val price: String? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("updateTime")
        val updateTime: String? = "",
        @SerializedName("forUserCount")
        val forUserCount: Int? = 0,
        @SerializedName("forDeviceCount")
        val forDeviceCount: Int? = 0,
        @SerializedName("yfsGoods")
        val yfsGoods: String? = "",
        @SerializedName("goodsType")
        val goodsType: Int? = 0,
        @SerializedName("totalCount")
        val totalCount: Int? = 0,
        @SerializedName("activityId")
        val activityId: Int? = 0,
        @SerializedName("imageUrl")
        val imageUrl: String? = "",
        @SerializedName("goodsName")
        val goodsName: String? = "",
        @SerializedName("detailsImg")
        val detailsImg: String? = "",
        @SerializedName("exemPostage")
        val exemPostage: String? = "",
        @SerializedName("postage")
        val postage: Int? = 0,
        @SerializedName("content")
        val content: String? = "",
        @SerializedName("buyBeforeContent")
        val buyBeforeContent: String? = ""
    )
}
