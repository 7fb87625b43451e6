/*
 * Gson-mapped entry that pairs goodsLevel and rate strings with resideueCount and totalCount;
 * every field is nullable despite its default.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

data class ResideueInfo(
    @SerializedName("goodsLevel") val goodsLevel: String? = "",
    @SerializedName("rate") val rate: String? = "",
    @SerializedName("resideueCount") val resideueCount: Int? = 0,
    @SerializedName("totalCount") val totalCount: Int? = 0
)
