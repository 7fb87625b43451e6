/*
 * Wraps a response status code and message around a single FindOrdersData payload.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class FindOrders(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: FindOrdersData? = FindOrdersData(),
    @SerializedName("msg")
    val msg: String? = ""
)
