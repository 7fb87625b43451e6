/*
 * Gson-mapped response whose data is a nullable mutable list of GoodsBean, defaulting to an empty
 * list.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

data class ChouJiangBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: MutableList<GoodsBean>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
)
