/*
 * Models a response whose data is a plain string, which stays empty when that key is missing.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class SupermarketBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: String? = "",
    @SerializedName("msg")
    val msg: String? = ""
)
