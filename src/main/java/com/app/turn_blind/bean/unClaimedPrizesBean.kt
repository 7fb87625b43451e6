/*
 * Holds a Gson-parsed response: a numeric code, a message and a list of unClaimedPrizesDate
 * records.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class unClaimedPrizesBean(
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("msg") val msg: String? = "",
    @SerializedName("data") val data: List<unClaimedPrizesDate>? = arrayListOf()


)
