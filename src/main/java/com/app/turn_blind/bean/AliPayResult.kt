/*
 * Maps a JSON reply for an Alipay order as an outer code, msg and data envelope, where data holds
 * order identifiers and the orderInfo string.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class AliPayResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Its code and msg are parsed independently of the outer pair, so the two levels can differ.
     */
    data class Data(
        @SerializedName("code")
        val code: Int? = 0,
        @SerializedName("msg")
        val msg: String? = "",
        @SerializedName("orderCode")
        val orderCode: String? = "",
        @SerializedName("orderNo")
        val orderNo: String? = "",
        @SerializedName("orderInfo")
        val orderInfo: String? = "",
        @SerializedName("orderId")
        val orderId: String? = ""
    )
}
