/*
 * Models a Gson-parsed response with a code and msg envelope around a Data object holding credits,
 * game step, win and end flags, order id, play count, records and activity details.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class AccIdBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Every parameter has a default, so Kotlin gives the class a no-argument constructor and keys
     * missing from the JSON keep these defaults. Unlike the other flags, isFree and isNew default
     * to null.
     */
    data class Data(
        @SerializedName("userCredits")
        var userCredits: String? = "",

        @SerializedName("residual")
        var residual: String? = "",

        @SerializedName("step")
        var step: Int? = 0,
        @SerializedName("isWin")
        var isWin: Boolean? = false,

        @SerializedName("isEnd")
        var isEnd: Boolean? = false,

        @SerializedName("maxGate")
        var maxGate: Int? = 0,

        @SerializedName("orderId")
        var orderId: String? = "",

        @SerializedName("playNums")
        var playNums: String? = "",

        @SerializedName("records")
        val records: List<Records>? = ArrayList(),
        @SerializedName("activity")
        var activity: ActivityData? = ActivityData(),
        @SerializedName("isFree")
        var isFree: Boolean? = null,
        @SerializedName("isNew")
        var isNew: Boolean? = null
    )

}
