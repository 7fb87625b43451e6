/*
 * Models a goods-detail response for Gson, with a status envelope wrapping one DataBean of item
 * fields. Every parameter has a default, so Kotlin generates a no-argument constructor and Gson
 * keeps those defaults for keys that are missing from the JSON.
 */
package com.app.app_shop_lottery.bean

import com.google.gson.annotations.SerializedName

/**
 * A key sent with an explicit JSON null still becomes null, so callers must null-check data, code
 * and msg.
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
     * Price and exemPostage arrive as strings while postage is an Int, so any arithmetic across
     * them needs a conversion first. The two image lists default to empty.
     */
    data class DataBean(
        @SerializedName("id")
        val id: String? = "",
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
        @SerializedName("mainImg")
        val mainImg: List<String>? = ArrayList(),
        @SerializedName("goodsName")
        val goodsName: String? = "",
        @SerializedName("detailsImg")
        val detailsImg: List<String>? = ArrayList(),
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
