/*
 * Models a Gson-parsed response that carries a code, a message and a nested win record, with each
 * JSON key bound by SerializedName.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class NewPersonWin(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * The amount and lotteryTime fields stay strings as received, and residue defaults to 0 when
     * its key is absent.
     */
    data class Data(
        @SerializedName("isWin")
        val isWin: Boolean? = false,
        @SerializedName("prizeType")
        val prizeType: Int? = 0,
        @SerializedName("amount")
        val amount: String? = "",
        @SerializedName("wtype")
        val wtype: Int? = 0,
        @SerializedName("lotteryTime")
        val lotteryTime: String? = "",
        @SerializedName("userId")
        val userId: String? = "",
        @SerializedName("residue")
        val residue: Int? = 0
    )
}
