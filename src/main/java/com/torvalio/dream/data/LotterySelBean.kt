/*
 * Holds a Gson-decoded response with a numeric code, a message, and a list of rule entries under
 * data. Every field is nullable and has a default, so callers still need to null-check each value.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class LotterySelBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: List<LotterySelData>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * One rule entry. amount and count arrive as strings and mode as a number, so any arithmetic
     * needs parsing first. A JSON null in any field replaces the empty default.
     */
    data class LotterySelData(
        @SerializedName("id")
        val id: String? =  "",
        @SerializedName("mode")
        val mode: Int? = 0,
        @SerializedName("rulesName")
        val rulesName: String? =  "",
        @SerializedName("rulesType")
        val rulesType: String? =  "",
        @SerializedName("amount")
        val amount: String? = "",
        @SerializedName("status")
        val status: String? =  "",
        @SerializedName("content")
        val content: String? =  "",
        @SerializedName("count")
        val count: String? =  "",
        @SerializedName("activityId")
        val activityId: String? =  "",
        @SerializedName("createTime")
        val createTime: String? =  "",
        @SerializedName("updateTime")
        val updateTime: String? =  ""
    )
}
