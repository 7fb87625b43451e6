/*
 * Gson response envelope whose data carries level entries and goods entries as separate lists,
 * beside a code and msg.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class LevelGoodsAllBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: DataBean? = DataBean(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Both lists and their items may be null.
     */
    data class DataBean(
        @SerializedName("levels")
        val levels: ArrayList<LevelBean?>? = ArrayList(),
        @SerializedName("levelGoods")
        val levelGoods: ArrayList<LevelGoodsBean?>? = ArrayList()
    )
}
