/*
 * Maps a JSON response whose data is a single String, beside code and msg.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class KouLing constructor(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: String? = "",
    @SerializedName("msg")
    val msg: String? = ""
)
