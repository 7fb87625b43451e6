/*
 * Carries one order as immutable fields that Gson maps through the SerializedName keys. Those
 * keys, such as payMoeny and buyuserid, must match the payload's spelling exactly.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class ErshouShopOrders(
    @SerializedName("shopId")
    val shopId: String? = "",
    @SerializedName("quantity")
    val quantity: Int? = 0,
    @SerializedName("userid")
    val userid: String? = "",
    @SerializedName("buyuserid")
    val buyuserid: String? = "",
    @SerializedName("payType")
    val payType: Int? = 0,
    @SerializedName("payMoeny")
    val payMoeny: String? = "",
    @SerializedName("despatch")
    val despatch: String? = "",
    @SerializedName("address")
    val address: String? = "",
    @SerializedName("shouname")
    val shouname: String? = "",
    @SerializedName("shouphone")
    val shouphone: String? = ""
)
