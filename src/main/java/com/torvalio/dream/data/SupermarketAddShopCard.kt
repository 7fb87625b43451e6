/*
 * Models a response whose data is a single ShopCardData object, returned alongside a code and a
 * msg.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class SupermarketAddShopCard(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: ShopCardData? = ShopCardData(),
    @SerializedName("msg")
    val msg: String? = ""
)
