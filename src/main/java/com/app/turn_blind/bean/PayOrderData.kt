/*
 * Holds one payment order as parsed by Gson, with each JSON key mapped to its field; every field,
 * including amounts and times, is a nullable string that defaults to empty.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class PayOrderData(

    @SerializedName("id")
    val id: String? = "",
    @SerializedName("orderNo")
    val orderNo: String? = "",
    @SerializedName("shopId")
    val shopId: String? = "",
    @SerializedName("payMoeny")
    val payMoeny: String? = "",
    @SerializedName("payType")
    val payType: String? = "",
    @SerializedName("payTime")
    val payTime: String? = "",
    @SerializedName("createTime")
    val createTime: String? = "",

)
