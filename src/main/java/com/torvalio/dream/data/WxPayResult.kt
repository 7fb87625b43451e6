/*
 * Gson maps a JSON response onto this shape: a numeric code, a msg, and a nested Data of string
 * fields such as prepayId and sign.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson can use. Missing
 * keys keep these defaults, but an explicit JSON null still yields null.
 */
data class WxPayResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * All fields are typed as String, timeStamp included, so callers receive that value as text.
     */
    data class Data(
        @SerializedName("appId")
        val appId: String? = "",
        @SerializedName("code")
        val code: String? = "",
        @SerializedName("nonceStr")
        val nonceStr: String? = "",
        @SerializedName("orderCode")
        val orderCode: String? = "",
        @SerializedName("orderNo")
        val orderNo: String? = "",
        @SerializedName("packageValue")
        val packageValue: String? = "",
        @SerializedName("partnerId")
        val partnerId: String? = "",
        @SerializedName("prepayId")
        val prepayId: String? = "",
        @SerializedName("sign")
        val sign: String? = "",
        @SerializedName("timeStamp")
        val timeStamp: String? = "",
        @SerializedName("tradeType")
        val tradeType: String? = ""
    )
}
