/*
 * Gson model of a sign-in reply: a code and message around one month's signed days, credits and
 * counts for a user.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class SignInBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Every field has a default, so Kotlin generates a no-argument constructor, and JSON keys that
     * are left out keep these values.
     */
    data class Data(
        @SerializedName("days")
        var days: MutableList<Int>? = mutableListOf(),
        @SerializedName("userId")
        var userId: String? = "",
        @SerializedName("month")
        var month: String? = "",
        @SerializedName("dayNum")
        var dayNum: Int? = 0,
        @SerializedName("credits")
        var credits: String? = "",
        @SerializedName("today")
        var today: Int? = 0
    )
}
