/*
 * Models a Gson-parsed response that pairs code and msg with one ToPayData object holding price,
 * totals, gold, count, voucher and activity fields.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class BindBoxToPayBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: ToPayData? = ToPayData(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Amounts are strings, so arithmetic needs parsing first; every property has a default, so
     * Gson fills absent keys with them, e.g. totalPay becomes "0".
     */
    data class ToPayData(
        @SerializedName("price")
        val price: String? = "",
        @SerializedName("totalPay")
        val totalPay: String? = "0",
        @SerializedName("gold")
        val gold: String? = "0",
        @SerializedName("count")
        val count: Int? = 0,
        @SerializedName("voucherFlag")
        val voucherFlag: String? = "",
        @SerializedName("voucher")
        val voucher: String? = "0",
        @SerializedName("activityName")
        val activityName: String? = "",
        @SerializedName("imageUrl")
        val imageUrl: String? = ""
    )
}
