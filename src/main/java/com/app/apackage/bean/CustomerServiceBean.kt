/*
 * Gson maps a response with an Int code, a msg and a list of Data entries onto
 * CustomerServiceBean.
 */
package com.app.apackage.bean

import com.google.gson.annotations.SerializedName

/**
 * An absent data key leaves an empty list; an explicit null sets null.
 */
data class CustomerServiceBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: List<Data>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Each entry holds four optional strings.
     */
    data class Data(
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("username")
        val username: String? = "",
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("phone")
        val phone: String? = ""
    )
}
