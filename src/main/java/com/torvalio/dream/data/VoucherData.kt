/*
 * Describes one voucher record parsed by Gson, with its creation time kept as a Long.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The voucher amount is a BigDecimal, so decimal values avoid binary floating-point rounding.
 */
data class VoucherData(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("userId")
    val userId: Int? = 0,
    @SerializedName("currVoucher")
    val currVoucher: BigDecimal? = BigDecimal(0),
    @SerializedName("createTime")
    val createTime: Long? = 0,
    @SerializedName("pathway")
    val pathway: Int? = 0,
    @SerializedName("pathwayName")
    val pathwayName: String? = ""
)
