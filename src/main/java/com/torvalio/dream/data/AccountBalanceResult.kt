/*
 * Gson model for a balance reply like AccountBalance, except balanceMoney and gold are read as
 * strings and no withdrawable amount is read.
 */
package com.torvalio.dream.data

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
