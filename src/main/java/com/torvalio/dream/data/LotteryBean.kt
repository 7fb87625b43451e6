/*
 * Maps a Gson response whose code and msg wrap a LotteryData payload: a mode string, three counts
 * and a needGray list.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class LotteryBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: LotteryData? = LotteryData(),
    @SerializedName("msg")
    val msg: String? = ""
){
    /**
     * Every field is nullable, so readers must handle a JSON null even though each field has a
     * default.
     */
    data class LotteryData(
        @SerializedName("mode")
        val mode: String? = "",
        @SerializedName("xianzhiCount")
        val xianzhiCount: Int? = 0,
        @SerializedName("resideueCount")
        val resideueCount: Int? = 0,
        @SerializedName("totalCount")
        val totalCount: Int? = 0,
        @SerializedName("needGray")
        val needGray: MutableList<NeedGrayData>? = ArrayList()
    )
}
