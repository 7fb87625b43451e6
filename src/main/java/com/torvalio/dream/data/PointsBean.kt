/*
 * Gson model of a points response: a status code, a message and a nested Data carrying the user's
 * gold, voucher, balance and ticket count.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class PointsBean(
        @SerializedName("code")
        val code: Int? = 0,
        @SerializedName("data")
        val data: Data? = Data(),
        @SerializedName("msg")
        val msg: String? = ""
){
    /**
     * Only gold is numeric; the other amounts are strings that default to "0.00", and every field
     * may still be null.
     */
    data class Data(
            @SerializedName("goldShow")
            var goldShow: String? = "0.00",// 金币额，展示用
            @SerializedName("gold")
            var gold: Double? = 0.0,// 用户金币总额
            @SerializedName("voucher")
            var voucher: String? = "0.00",// 用户粮券总额，单位：元
            @SerializedName("money")
            var money: String? = "0.00",// 用户余额，单位：元
            @SerializedName("ticketCount")
            var ticketCount: Int? = 0// 可用赠送小票张数
    )

}
