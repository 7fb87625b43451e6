/*
 * Holds the JSON reply to a pay-now request for Gson, as a code and msg envelope around a nested
 * ToPayData payload. Every field is nullable and has a default, so a key missing from the JSON
 * keeps its default, while an explicit JSON null still gives null.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

/**
 *
 * 立即支付-返回值
 */
data class RewardToPayBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: ToPayData? = ToPayData(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Amounts such as price, totalPay, gold and voucher are kept as strings, so callers must parse
     * them before doing arithmetic; only count is numeric.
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
