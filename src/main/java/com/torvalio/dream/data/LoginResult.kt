/*
 * Gson maps a login reply into this bean: code, message and one Data object with phone, token,
 * user id, name and icon.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
@Keep
data class LoginResult (
    @SerializedName("code")
    val code: Int?= 0,
    @SerializedName("data")
    val `data`: Data?= Data(),
    @SerializedName("msg")
    val msg: String?= ""
    ) {
    data class Data(
        @SerializedName("phone")
        val phone: String? = "",
        @SerializedName("token")
        val token: String? = "",
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("username")
        val username: String? = "",
        @SerializedName("icon")
        val icon: String?= ""
    )
    }
