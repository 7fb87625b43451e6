/*
 * Maps a Gson-parsed order list response: an envelope with a code, a message and a list of order
 * rows. Every parameter has a default, so a missing JSON key keeps that default, but an explicit
 * JSON null still gives null.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * A missing "data" key leaves an empty list, so callers get no rows.
 */
data class OrderListResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: List<Data>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
){
    /**
     * One order row; status, money and ids are all strings, and "payMoeny" must match the JSON key
     * spelling exactly.
     */
    data class Data(
        @SerializedName("buyuserid")
        val buyuserid: String? = "",
        @SerializedName("despatch")
        val despatch: String? = "",
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("orderNo")
        val orderNo: String? = "",
        @SerializedName("orderStatus")
        val orderStatus: String? = "",
        @SerializedName("payMoeny")
        val payMoeny: String? = "",
        @SerializedName("phone")
        val phone: String? = "",
        @SerializedName("refunds")
        val refunds: String? = "",
        @SerializedName("shopId")
        val shopId: String? = "",
        @SerializedName("orderId")
        val orderId: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("username")
        val username: String? = "",
        @SerializedName("zhuimg")
        val zhuimg: String? = ""
    )
}
