/*
 * Wraps a Gson-parsed response as a code, a message and the user profile in data.
 */
package com.app.apackage.bean

import com.google.gson.annotations.SerializedName

data class UserInfoResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: UserInfoData? = UserInfoData(),
    @SerializedName("msg")
    val msg: String? = ""
)
