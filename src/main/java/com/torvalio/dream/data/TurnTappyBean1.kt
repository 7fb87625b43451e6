/*
 * Models a JSON reply whose Data carries an invite flag, several status strings, playNums held as
 * text, and a list of ActivityData entries.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class TurnTappyBean1(
    @SerializedName("code")
    val code: Int? = 0,

    @SerializedName("data")
    val data: Data? = Data(),

    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * The Data fields are var and list is a MutableList, so the parsed values can be changed in
     * place after decoding.
     */
    data class Data(
        @SerializedName("isInvite")
        var isInvite: Boolean? = false,

        @SerializedName("signInStatus")
        var signInStatus: String? = "",

        @SerializedName("loginStatus")
        var loginStatus: String? = "",

        @SerializedName("todayBuyStatus")
        var todayBuyStatus: String? = "",

        @SerializedName("playNums")
        var playNums: String? = "",

        @SerializedName("list")
        var list: MutableList<ActivityData>? =  mutableListOf(),
    )
}
