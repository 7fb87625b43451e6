/*
 * Gson model of an account balance response: a numeric code, a message, and a nested Data holding
 * balance money and gold as strings.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

data class AccountBalanceResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("balanceMoney")
        val balanceMoney: String? = "",
        @SerializedName("gold")
        val gold: String? = ""
    )
}
