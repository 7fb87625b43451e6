/*
 * Maps a JSON response with code, msg and a PayOrderData list that defaults to empty.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class PayOrderBean constructor(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: List<PayOrderData>? = arrayListOf(),
    @SerializedName("msg")
    val msg: String? = ""
)
