/*
 * Gson maps a JSON reply into this wrapper of code, msg and a data object that holds mode, three
 * integer counts and a needGray list.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

data class LotteryBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: LotteryData? = LotteryData(),
    @SerializedName("msg")
    val msg: String? = ""
) {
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
        val needGray: List<NeedGrayData>? = ArrayList()
    )
}
