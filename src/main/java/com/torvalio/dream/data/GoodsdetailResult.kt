/*
 * Gson envelope for goods detail, reusing the Data payload type nested in MarketGoodsResult.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class GoodsdetailResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: MarketGoodsResult.Data? = MarketGoodsResult.Data(),
    @SerializedName("msg")
    val msg: String? = ""
)
