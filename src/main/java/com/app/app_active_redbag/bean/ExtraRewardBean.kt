/*
 * Gson-mapped response whose data object holds RedbagDataList entries, an isOpen list of integers
 * and the count of red bags opened today.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

data class ExtraRewardBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Each field defaults to zero or an empty list, so a key absent from the JSON still leaves a
     * usable value.
     */
    data class Data(
        @SerializedName("list")
        val list: List<RedbagDataList>? = ArrayList(),
        @SerializedName("isOpen")
        val isOpen: List<Int>? = ArrayList(),
        @SerializedName("todayPlayNums")
        val todayPlayNums: Int? = 0//今日已拆红包个数
    )
}
