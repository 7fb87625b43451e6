/*
 * Holds a Gson-parsed response whose data field is a list of logistics entries, and those entries
 * may be null.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class ViewLogisticsResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data?>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Each entry keeps its title and time as plain strings.
     */
    data class Data(
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("time")
        val time: String? = ""
    )
}
