/*
 * Response model for a favourites list, read from JSON by Gson: a wrapper with a status code, a
 * message and a list of entries, each a flat record of string fields. Gson matches each property
 * to the JSON key in its @SerializedName, so a Kotlin property can be renamed freely, but changing
 * a key breaks the mapping.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson uses it, and any key missing from the JSON keeps its default of 0, an empty list or "". A
 * key that is present with a JSON null still sets the field to null, so callers must check for
 * null.
 */
data class MyFavoriteShopList(
    @SerializedName("code")
    val code: Int?=0,
    @SerializedName("data")
    val `data`: List<Data>? = ArrayList(),
    @SerializedName("msg")
    val msg: String?=""
) {

    /**
     * Every field is a nullable String with a default of "", even ones such as price, rate, id and
     * paytime. Callers must parse numbers and times themselves and handle both null and "".
     */
    data class Data(
        @SerializedName("img")
        val img: String? = "",
        @SerializedName("flag")
        val flag: String? = "",
        @SerializedName("zhuimg")
        val zhuimg: String? = "",
        @SerializedName("shiping")
        val shiping: String? = "",
        @SerializedName("liulan")
        val liulan: String? = "",
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("kind1")
        val kind1: String? = "",
        @SerializedName("qutime")
        val qutime: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("content")
        val content: String? = "",
        @SerializedName("buyflag")
        val buyflag: String? = "",
        @SerializedName("update_time")
        val update_time: String? = "",
        @SerializedName("rate")
        val rate: String? = "",
        @SerializedName("price")
        val price: String? = "",
        @SerializedName("despatch")
        val despatch: String? = "",
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("shouphone")
        val shouphone: String? = "",
        @SerializedName("area")
        val area: String? = "",
        @SerializedName("province")
        val province: String? = "",
        @SerializedName("istui")
        val istui: String? = "",
        @SerializedName("address")
        val address: String? = "",
        @SerializedName("shop_status")
        val shop_status: String? = "",
        @SerializedName("create_time")
        val create_time: String? = "",
        @SerializedName("wuping")
        val wuping: String? = "",
        @SerializedName("userphone")
        val userphone: String? = "",
        @SerializedName("kind")
        val kind: String? = "",
        @SerializedName("buyphone")
        val buyphone: String? = "",
        @SerializedName("paytime")
        val paytime: String? = "",
        @SerializedName("ordertime")
        val ordertime: String? = "",
        @SerializedName("buyuserid")
        val buyuserid: String? = "",
        @SerializedName("buyorder_id")
        val buyorder_id: String? = "",
        @SerializedName("paystatus")
        val paystatus: String? = "",
        @SerializedName("payprice")
        val payprice: String? = "",
        @SerializedName("shouname")
        val shouname: String? = "",
        @SerializedName("order_id")
        val order_id: String? = "",
        @SerializedName("getmoney")
        val getmoney: String? = "",
        @SerializedName("username")
        val username: String? = "",
        )


    
}
