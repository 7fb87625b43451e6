/*
 * Holds a Gson-parsed response with a code, a message and a nullable integer payload.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class TicketCountBean(
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("data") val data: Int? = 0,
    @SerializedName("msg") val msg: String? = ""
)
