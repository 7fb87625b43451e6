/*
 * Wraps a response envelope with a status code, a message, and the prize list under data.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

data class LotteryInfoBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: List<LotteryGoodsBean>? = arrayListOf(),
    @SerializedName("msg")
    val msg: String? = ""
)
