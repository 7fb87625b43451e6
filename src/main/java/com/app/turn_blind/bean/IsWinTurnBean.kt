/*
 * Models a JSON turn-result response: code and msg wrap a Data object holding win and end flags,
 * step, maxGate, the todayPlayNums count kept as a String, and a list of goods entries, each bound
 * to its JSON key by @SerializedName.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class IsWinTurnBean constructor(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
){
    /**
     * All properties are var, so values can be changed after parsing.
     */
    data class Data constructor(
        @SerializedName("isWin")
        var isWin: Boolean? = false,
        @SerializedName("isEnd")
        var isEnd: Boolean? = false,
        @SerializedName("userId")
        var userId: String? = "",
        @SerializedName("step")
        var step: Int? = 0,
        @SerializedName("actId")
        var actId: String? = "",
        @SerializedName("todayPlayNums")
        var todayPlayNums: String? = "",
        @SerializedName("maxGate")
        var maxGate: Int? = 0,
        @SerializedName("list")
        var list: List<ListData>? = arrayListOf()
    ){
        /**
         * price parses as a Float, while the ids and goodsType stay Strings.
         */
        data class ListData constructor(
            @SerializedName("id")
            var id: String? = "",
            @SerializedName("price")
            var price: Float? = 0.0f,
            @SerializedName("goodsType")
            var goodsType: String? = "",
            @SerializedName("activityId")
            var activityId: String? = "",
            @SerializedName("goodsName")
            var goodsName: String? = ""
        )
    }
}
