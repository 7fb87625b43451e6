/*
 * Wraps a Gson response whose data holds a voucher string and a list of VoucherData records.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class VoucherListResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: DataBean? = DataBean(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * The list is mutable, so callers can change it after parsing.
     */
    data class DataBean(
        @SerializedName("voucher")
        val voucher: String? = "",
        @SerializedName("list")
        val list: MutableList<VoucherData>? = mutableListOf()
    )
}
