/*
 * Gson model of a response envelope whose payload carries goods, announcement text and an end
 * time.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GoodsInfoBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: GoodsInfoData? = GoodsInfoData(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Defaults on every field let Gson keep them when JSON keys are missing.
     */
    data class GoodsInfoData(
        @SerializedName("goods")
        val goods: List<GoodsBean>? = ArrayList(),
        @SerializedName("annunciates")
        val annunciates: String? = "",
        @SerializedName("endTime")
        val endTime:String? = ""
    )
}
