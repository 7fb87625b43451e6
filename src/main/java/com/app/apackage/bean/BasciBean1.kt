/*
 * Gson response holding only a numeric code and a message.
 */
package com.app.apackage.bean

import com.google.gson.annotations.SerializedName

data class BasciBean1 (
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("msg")
    val msg: String?=""
)
