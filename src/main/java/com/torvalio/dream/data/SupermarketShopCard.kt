/*
 * Models a response whose data is a list of ShopCardData, which stays an empty list when that key
 * is missing.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class SupermarketShopCard(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<ShopCardData>? = arrayListOf(),
    @SerializedName("msg")
    val msg: String? = ""
)
