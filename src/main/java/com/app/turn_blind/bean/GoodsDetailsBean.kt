/*
 * Holds a goods-details reply that Gson fills from JSON: an envelope with code and msg around one
 * data record of an item's counts, price, images and text. Every constructor parameter has a
 * default, so Kotlin adds a no-argument constructor; keys missing from the JSON keep their
 * defaults, while an explicit JSON null still arrives as null.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

/**
 * The data field defaults to an empty DataBean, so a reply without a data key still gives a
 * non-null record.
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
     * price and exemPostage are held as text while postage is an Int, so arithmetic on the text
     * fields needs parsing first.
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
