/*
 * Describes a JSON reply holding a status code, a message and one goods record, which Gson maps
 * through the SerializedName keys. Every property is nullable and has a default value.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. A
 * key missing from the JSON keeps its default, but an explicit JSON null still sets the property
 * to null.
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
     * The goods record keeps price, the times and exemPostage as strings as sent, while postage
     * and the counts are read as integers.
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
        val yfsGoods: String? = "",  //运费商品编号
        @SerializedName("goodsType")
        val goodsType: Int? = 0, //物品类型
        @SerializedName("totalCount")
        val totalCount: Int? = 0,//总数量
        @SerializedName("activityId")
        val activityId: Int? = 0,

        @SerializedName("imageUrl")
        val imageUrl: String? = "",  //图片地址
        @SerializedName("goodsName")
        val goodsName: String? = "",  //商品名称
        @SerializedName("detailsImg")
        val detailsImg: String? = "",//商品详情图地址
        @SerializedName("exemPostage")
        val exemPostage: String? = "",
        @SerializedName("postage")
        val postage: Int? = 0,
        @SerializedName("content")
        val content: String? = "",//商品描述
        @SerializedName("buyBeforeContent")
        val buyBeforeContent: String? = ""
    )
}
