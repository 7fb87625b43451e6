/*
 * Gson model of a response holding a status code, a message and a list of reward records.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because an explicit JSON null overrides these defaults.
 */
data class RewardRecordBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: MutableList<RecordData>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class RecordData(
        @SerializedName("username")
        val username: String? = "",
        @SerializedName("goodsName")
        val goodsName: String? = "",
        @SerializedName("dateStr")
        val dateStr: String? = ""
    )
}
