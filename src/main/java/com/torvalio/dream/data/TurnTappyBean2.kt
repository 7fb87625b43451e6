/*
 * Uses the same code and msg fields, but data is a bare ActivityData list, not an object wrapping
 * one.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class TurnTappyBean2(
    @SerializedName("code")
    val code: Int? = 0,

    @SerializedName("data")
    val data: MutableList<ActivityData>? = mutableListOf(),

    @SerializedName("msg")
    val msg: String? = ""
)
