/*
 * Gson fills these nested types from a JSON reply; the data object carries a goods list, the
 * annunciates text and endTime as a string.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

data class GoodsInfoBean(

    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: GoodsInfoData? = GoodsInfoData(),
    @SerializedName("msg")
    val msg: String? = "",

    ) {
    data class GoodsInfoData(
        @SerializedName("goods")
        val goods: MutableList<GoodsBean>? = ArrayList(),
        @SerializedName("annunciates")
        val annunciates: String? = "",
        @SerializedName("endTime")
        val endTime: String? = ""
    )
}
