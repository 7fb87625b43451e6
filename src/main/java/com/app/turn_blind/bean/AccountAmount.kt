/*
 * Maps a JSON response envelope whose data object carries three account balances.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class AccountAmount(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Balances stay strings, defaulting to "0.00", so nothing here parses or rounds them as
     * numbers.
     */
    data class Data(
        @SerializedName("gold")
        var gold: String? = "0.00",
        @SerializedName("voucher")
        var voucher: String? = "0.00",
        @SerializedName("money")
        var money: String? = "0.00"
    )
}
