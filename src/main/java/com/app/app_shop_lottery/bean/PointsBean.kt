/*
 * Wraps the balance response: code and msg surround Data, whose four Double balances each default
 * to 0.0.
 */
package com.app.app_shop_lottery.bean

import com.google.gson.annotations.SerializedName

/**
 * 金钱bean
 */
data class PointsBean (
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("data") val data: Data? = Data(),
    @SerializedName("msg") val msg: String? = ""
) {
    /**
     * These fields are var, so a parsed instance can be changed in place. They remain nullable.
     */
    data class Data(
        @SerializedName("gold") var gold: Double? = 0.0,
        @SerializedName("voucher") var voucher: Double? = 0.0,
        @SerializedName("money") var money: Double? = 0.0,
        @SerializedName("userDayGold") var userDayGold: Double? = 0.0
    )
}
