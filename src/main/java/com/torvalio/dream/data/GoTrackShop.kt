/*
 * Maps a JSON response read by Gson whose data key holds an array of entries, each made only of
 * nullable strings.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson then keeps these
 * defaults for absent keys but stores null when a key is present with a null value.
 */
data class GoTrackShop(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data?>? = ArrayList<Data?>(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Array elements are nullable, so an entry may itself be null. Values such as price and the
     * coordinates stay strings and must be parsed before any arithmetic.
     */
    data class Data(
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("seller")
        val seller: String? = "",
        @SerializedName("username")
        val username: String? = "",
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("content")
        val content: String? = "",
        @SerializedName("kind")
        val kind: String? = "",
        @SerializedName("kind1")
        val kind1: String? = "",

        @SerializedName("wuping")
        val wuping: String? = "",

        @SerializedName("area")
        val area: String? = "",

        @SerializedName("province")
        val province: String? = "",

        @SerializedName("price")
        val price: String? = "",
        @SerializedName("zhuimg")
        val zhuimg: String? = "",
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("shopId")
        val shopId: String? = "",
        @SerializedName("shopStatus")
        val shopStatus: String? = "",
        @SerializedName("longitude")
        val longitude: String? = "", //  经度
        @SerializedName("latitude")
        val latitude: String? = "", // 纬度
        @SerializedName("distance")
        val distance: String? = "", // 距离
    )
}
