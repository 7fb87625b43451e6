package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
/**
 * An absent "data" key leaves an empty GoodsBean; JSON null still gives null.
 */
data class GoodsDetails(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: GoodsBean? = GoodsBean(),
    @SerializedName("msg")
    val msg: String? = ""
)
