/*
 * Holds one goods record that Gson fills from JSON, each property bound to the key named in its
 * SerializedName annotation.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so a key missing from the JSON keeps its default, while an
 * explicit JSON null leaves the property null.
 */
data class GoodsBean(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("mainImg")
    val mainImg: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("resideueCount")
    val resideueCount: Int? = 0,
    @SerializedName("goodsLevel")
    val goodsLevel: String? = "",
    @SerializedName("creditsPrice")
    val creditsPrice: String? = "",
    @SerializedName("goodsType")
    val goodsType: Int? = 0,
    @SerializedName("totalCount")
    val totalCount: Int? = 0,
    @SerializedName("goodsName")
    val goodsName: String? = "",
    @SerializedName("orderNo")
    val orderNo: String? = ""
)
