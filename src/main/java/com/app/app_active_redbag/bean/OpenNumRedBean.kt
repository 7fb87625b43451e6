/*
 * Gson-mapped response whose data object holds OpenNumRedDataList items plus rnNum, grade and
 * today's open count.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

data class OpenNumRedBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * todayPlayNums is a String here but an Int in ExtraRewardBean.Data, so the two cannot share
     * parsing code; rnNum parses as a Double.
     */
    data class Data(
        @SerializedName("list")
        val list: List<OpenNumRedDataList>? = ArrayList(),
        @SerializedName("rnNum")
        val rnNum: Double? = 0.0,
        @SerializedName("grade")
        val grade: String? = "",
        @SerializedName("todayPlayNums")
        val todayPlayNums: String? = ""//今日已拆红包次数
    )
}
