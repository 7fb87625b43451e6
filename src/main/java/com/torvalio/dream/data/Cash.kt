/*
 * Gson maps a JSON reply's code, data and msg onto these nullable fields; here data is one string.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class Cash(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: String? = "",
    @SerializedName("msg")
    val msg: String? = ""
)
