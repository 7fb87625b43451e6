/*
 * Models a response envelope for invite records, with a numeric code, a message and a Data payload
 * holding two InviteList lists and a total.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class InviteRecord(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * The lists default to empty ArrayLists when their keys are absent, and total is kept as a
     * string rather than a number.
     */
    data class Data(
        @SerializedName("list")
        val list: List<InviteList>? = arrayListOf(),
        @SerializedName("total")
        val total: String? = "",
        @SerializedName("list1")
        val list1: List<InviteList>? = arrayListOf()
    )
}
