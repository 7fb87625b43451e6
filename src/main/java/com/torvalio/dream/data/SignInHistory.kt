/*
 * Gson model of a paged sign-in history reply: its Detail holds a total and a list of entries,
 * each with times, granted credits and a type.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SignInHistory(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Detail? = Detail(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Detail(
        @SerializedName("total")
        val total: Int? = 0,
        @SerializedName("list")
        val list: MutableList<Data>? = mutableListOf(),
    ){
        /**
         * giveCredits is a BigDecimal, so Gson reads the credit amount as an exact decimal rather
         * than a floating-point number; it defaults to zero.
         */
        data class Data(
            @SerializedName("id")
            var id: String? = "",
            @SerializedName("userId")
            var userId: String? = "",
            @SerializedName("signInTime")
            var signInTime: String? = "",
            @SerializedName("signInDate")
            var signInDate: String? = "",
            @SerializedName("giveCredits")
            var giveCredits: BigDecimal? = BigDecimal(0),
            @SerializedName("type")
            var type: String? = "",
            @SerializedName("typeName")
            var typeName: String? = ""
        )
    }
}
