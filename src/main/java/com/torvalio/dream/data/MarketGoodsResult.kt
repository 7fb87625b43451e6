/*
 * Maps a JSON goods-list response through Gson into a code, a list of Data records and a message.
 * Unlike MarketClassResult, it is not Parcelable.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can then keep the defaults for keys missing from the JSON, while an explicit JSON null still
 * yields null, so callers must handle both empty and null.
 */
data class MarketGoodsResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: MutableList<Data>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
){
    /**
     * Every value, including price, longitude, latitude and distance, stays a string exactly as
     * sent. Any arithmetic or sorting needs parsing first, and empty or malformed values have to
     * be handled at that point.
     */
    data class Data(
        @SerializedName("area")
        val area: String? = "",
        @SerializedName("province")
        val province: String? = "",
        @SerializedName("content")
        val content: String? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("flag")
        val flag: String? = "",
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("istui")
        val istui: String? = "",
        @SerializedName("liulan")
        val liulan: String? = "",
        @SerializedName("price")
        val price: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("phone")
        val phone: String? = "",
        @SerializedName("shiping")
        val shiping: String? = "",
        @SerializedName("username")
        val username: String? = "",
        @SerializedName("allsales")
        val allsales: String? = "",
        @SerializedName("collectionFlag")
        val collectionFlag: String? = "",
        @SerializedName("guanflag")
        val guanflag: String? = "",
        @SerializedName("despatch")
        val despatch: String? = "",
        @SerializedName("wuping")
        val wuping: String? = "",
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("img")
        val img: String? = "",
        @SerializedName("zhuimg")
        val zhuimg: String? = "",
        @SerializedName("longitude")
        val longitude: String? = "",
        @SerializedName("latitude")
        val latitude: String? = "",
        @SerializedName("distance")
        val distance: String? = ""
    )
}
