/*
 * Gson model of a response whose single data object carries the figures for a payment, with a code
 * and message around it.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class RewardToPayBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: ToPayData? = ToPayData(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Amounts such as price, totalPay and gold stay as strings, so any arithmetic on them needs an
     * explicit conversion; count is the only numeric field.
     */
    data class ToPayData(
        @SerializedName("price")
        val price: String? = "",
        @SerializedName("totalPay")
        val totalPay: String? = "",
        @SerializedName("gold")
        val gold: String? = "",
        @SerializedName("count")
        val count: Int? = 0,
        @SerializedName("voucherFlag")
        val voucherFlag: String? = "",
        @SerializedName("voucher")
        val voucher: String? = "",
        @SerializedName("activityName")
        val activityName: String? = "",
        @SerializedName("describe")
        val describe: String? = ""
    )
}
