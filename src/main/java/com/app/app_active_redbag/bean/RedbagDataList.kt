/*
 * Maps one Gson entry, keeping isExtra and gids as raw strings; goodsList holds RedbagGoodsList
 * items, taken from this same package since nothing imports it.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

data class RedbagDataList(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("days")
    val days: Int? = 0,
    @SerializedName("actId")
    val actId: String? = "",
    @SerializedName("isExtra")
    val isExtra: String? = "",
    @SerializedName("gids")
    val gids: String? = "",
    @SerializedName("goodsList")
    val goodsList: List<RedbagGoodsList>? = ArrayList()
)
