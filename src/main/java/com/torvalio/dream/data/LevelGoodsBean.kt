/*
 * Gson model of one goods item, linked to a level through its levelId and levelName, with price
 * kept as a String rather than a number.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class LevelGoodsBean(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("levelId")
    val levelId: Int? = 0,
    @SerializedName("levelName")
    val levelName: String? = "",
    @SerializedName("goodsName")
    val goodsName: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("mainImg")
    val mainImg: String? = "",
    @SerializedName("goodsType")
    val goodsType: Int? = 0
)
