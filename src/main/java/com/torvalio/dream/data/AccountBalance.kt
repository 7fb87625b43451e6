/*
 * Gson model for a balance reply: a code, a message and nested money, gold and withdrawable
 * amounts as floats, each nullable and defaulting to zero or empty.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class AccountBalance(

    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("balanceMoney")
        val balanceMoney: Float? = 0.0f,
        @SerializedName("gold")
        val gold: Float? = 0.0f,
        @SerializedName("canWithdraw")
        val canWithdraw: Float? = 0.0f,
    )
}
