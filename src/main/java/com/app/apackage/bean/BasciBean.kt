/*
 * Gson response envelope with a numeric code, a message and data as plain text.
 */
package com.app.apackage.bean

import com.google.gson.annotations.SerializedName

data class BasciBean (
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("msg")
    val msg: String?="",
    @SerializedName("data")
    val data: String?=""
)
