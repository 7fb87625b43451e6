/*
 * Models a Gson-parsed response whose data is one integer alongside the code and message.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class NewSignInStatus(
    @SerializedName("msg")
    val msg: String? = "",
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Int? = 0
)
