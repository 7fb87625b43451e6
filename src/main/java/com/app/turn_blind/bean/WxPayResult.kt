/*
 * Maps a payment-order response: code and msg wrap a Data block with payment fields such as appId,
 * partnerId, prepayId, nonceStr, timeStamp and sign, plus three order identifiers (orderCode,
 * orderNo, orderId).
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class WxPayResult(
    @SerializedName("code")
    val code: Int?=0,
    @SerializedName("data")
    val data: Data?=Data(),
    @SerializedName("msg")
    val msg: String?=""
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor; keys missing from
     * the JSON stay empty strings, while an explicit null still yields null.
     */
    data class Data(
        @SerializedName("appId")
        val appId: String?="",
        @SerializedName("code")
        val code: String?="",
        @SerializedName("nonceStr")
        val nonceStr: String?="",
        @SerializedName("orderCode")
        val orderCode: String?="",
        @SerializedName("orderNo")
        val orderNo: String?="",
        @SerializedName("packageValue")
        val packageValue: String?="",
        @SerializedName("partnerId")
        val partnerId: String?="",
        @SerializedName("prepayId")
        val prepayId: String?="",
        @SerializedName("sign")
        val sign: String?="",
        @SerializedName("timeStamp")
        val timeStamp: String?="",
        @SerializedName("tradeType")
        val tradeType: String?="",
        @SerializedName("orderId")
        val orderId: String?=""
    )
}
