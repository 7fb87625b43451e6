/*
 * Gson-mapped value type holding a level, a rate and two counts, each nullable, with defaults for
 * keys that are absent.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class ResideueInfo(
    @SerializedName("goodsLevel")
    val goodsLevel: String? = "",
    @SerializedName("rate")
    val rate: String? = "",
    @SerializedName("resideueCount")
    val resideueCount: Int? = 0,
    @SerializedName("totalCount")
    val totalCount: Int? = 0
)
