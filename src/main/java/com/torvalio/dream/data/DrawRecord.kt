/*
 * Gson-mapped response holding a status code, a message and a list of Data entries with amount,
 * type, bonus, timestamp and award fields.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class DrawRecord(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: MutableList<Data>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * All fields are nullable, so readers must check each one for null, including the awarded
     * flag.
     */
    data class Data(
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("userId")
        val userId: String? = "",
        @SerializedName("amount")
        val amount: String? = "",
        @SerializedName("type")
        val type: String? = "",
        @SerializedName("residualNewBonus")
        val residualNewBonus: String? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("awardedTime")
        val awardedTime: String? = "",
        @SerializedName("prizeType")
        val prizeType: String? = "",
        @SerializedName("awarded")
        val awarded: Boolean? = false,
        @SerializedName("exchangeType")
        val exchangeType: String? = ""
    )
}
