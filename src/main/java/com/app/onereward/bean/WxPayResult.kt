/*
 * Models a JSON reply that Gson reads through the SerializedName keys: a numeric code, a message,
 * and a nested Data object whose payment fields are all strings.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; keys missing from
 * the JSON keep 0, an empty Data or "", while an explicit JSON null still gives null.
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
     * timeStamp is a String like every other field here, so callers get it as text.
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
