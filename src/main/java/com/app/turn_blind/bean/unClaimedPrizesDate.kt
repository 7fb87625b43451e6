/*
 * Describes one record of the data list in unClaimedPrizesBean, with most values kept as nullable
 * strings.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson uses it,
 * so these defaults remain for keys absent from the JSON, while an explicit JSON null still yields
 * null.
 */
data class unClaimedPrizesDate(
    @SerializedName("id") val id: String? = "",
    @SerializedName("userId") val userId: String? = "",
    @SerializedName("todayPlayNums") val todayPlayNums: String? = "",
    @SerializedName("step") val step: String? = "",
    @SerializedName("stepTime") val stepTime: String? = "",
    @SerializedName("playDate") val playDate: String? = "",
    @SerializedName("deviceId") val deviceId: String? = "",
    @SerializedName("pathWay") val pathWay: String? = "",
    @SerializedName("phone") val phone: String? = "",
    @SerializedName("saId") val saId: String? = "",
    @SerializedName("isWin") val isWin: Boolean? = false,
    @SerializedName("isEnd") val isEnd: Boolean? = true,
    @SerializedName("actId") val actId: String? = "",
    @SerializedName("maxGate") val maxGate: String? = "",
    @SerializedName("userName") val userName: String? = "",
    @SerializedName("isAward") val isAward: String? = "",
    @SerializedName("countTime") val countTime: String? = "",
    @SerializedName("startTime") val startTime: String? = "",
    @SerializedName("orderId") val orderId: String? = "",
    @SerializedName("activity") val activity: String? = "",
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("dmodel") val dmodel: String? = "",
    @SerializedName("list") val list: ArrayList<GoodList>? = arrayListOf()

)
