/*
 * Carries one order as a Gson-mapped value, and each property is read from or written to the JSON
 * key named in its SerializedName annotation.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and
 * ErshouShopOrders() yields empty strings and zeros.
 */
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
