/*
 * Gson reads a payment reply into an outer code and msg, plus a nested Data with its own code, msg
 * and order fields.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class AliPayResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Data repeats code and msg, so outer and inner status are read separately.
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
        val orderInfo: String? = ""
    )
}
