/*
 * Goods record that Gson fills from JSON and that is also Parcelable, so one parsed instance can
 * be put in a Bundle or Intent.
 */
package com.torvalio.dream.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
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
) : Parcelable
