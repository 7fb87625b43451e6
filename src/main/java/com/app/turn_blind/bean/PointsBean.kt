/*
 * Wraps a Gson response made of a status code, a message and a points summary; defaults mean that
 * missing values come out as zero rather than null.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class PointsBean (

    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = "",
){
    /**
     * Gold comes both as a display string and as a Double, while voucher and money stay strings.
     */
    data class Data (
        @SerializedName("goldShow")
        var goldShow: String? = "0.00",
        @SerializedName("gold")
        var gold: Double? = 0.00,
        @SerializedName("voucher")
        var voucher: String? = "0.00",
        @SerializedName("money")
        var money: String? = "0.00",
        @SerializedName("ticketCount")
        var ticketCount :Int?=0
        )
}
