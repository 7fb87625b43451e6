/*
 * Models a Gson-parsed response whose payload is a single string beside the code and message.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
@Keep
data class Basci1Bean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("msg")
    val msg: String? = "",
    @SerializedName("data")
    val data: String? = ""
)
