/*
 * Holds a payment response parsed by Gson. Each field is nullable and defaults to 0, an empty
 * string or an empty Data.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

/**
 * 支付
 */
data class AliPayResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Data has its own code and msg, separate from the outer pair, plus the order fields.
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
    )
}
