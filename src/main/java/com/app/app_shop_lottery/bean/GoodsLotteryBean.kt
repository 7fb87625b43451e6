/*
 * Models a lottery goods response for Gson: top-level code and msg wrap a list of goods entries,
 * each nesting a list of related goods. Every property has a default, so Kotlin generates a
 * no-argument constructor that Gson can call, and keys missing from the JSON keep those defaults.
 */
package com.app.app_shop_lottery.bean

import com.google.gson.annotations.SerializedName

data class GoodsLotteryBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<DataBean>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Prices are strings and counts are integers, so any arithmetic needs price and drawPrice
     * parsed first.
     */
    data class DataBean(
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("imageUrl")
        val imageUrl: String? = "",
        @SerializedName("groupImg")
        val groupImg: String? = "",
        @SerializedName("userLotCount")
        val userLotCount: Int? = 0,
        @SerializedName("price")
        val price: String? = "",
        @SerializedName("drawPrice")
        val drawPrice: String? = "",
        @SerializedName("lottCount")
        val lottCount: Int? = 0,
        @SerializedName("maxLottCount")
        val maxLottCount: Int? = 0,
        @SerializedName("relationGoods")
        val relationGoods: List<RelationGoodBean>? = ArrayList(),
        @SerializedName("userId")
        val userId: Int? = 0,
        @SerializedName("count")
        val count: Int? = 0,
        @SerializedName("goodsName")
        val goodsName: String? = "",
    ) {
        /**
         * rate is the only floating-point field in these models.
         */
        data class RelationGoodBean(
            @SerializedName("goodsName")
            val goodsName: String? = "",
            @SerializedName("levelName")
            val levelName: String? = "",
            @SerializedName("mainImg")
            val mainImg: String? = "",
            @SerializedName("rate")
            val rate: Float? = 0f,
            @SerializedName("price")
            val price: String? = ""
        )
    }
}
