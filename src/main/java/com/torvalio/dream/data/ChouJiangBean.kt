/*
 * Gson reads a JSON reply whose data field is a list of GoodsBean items, alongside code and msg.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class ChouJiangBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<GoodsBean>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
)
