/*
 * Maps an order-detail JSON response through Gson into a code, a message and a nested Data object
 * of order fields. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor; Gson can use it, keeping the defaults for keys the JSON omits, while an
 * explicit JSON null still sets the field to null.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class OrderDetailResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * All order fields, including amounts and times, are kept as strings, so callers parse them
     * themselves. Each SerializedName value must match the JSON key exactly; the property can be
     * renamed, but changing the string stops that field from being filled.
     */
    data class Data(
        @SerializedName("address")
        val address: String? = "",
        @SerializedName("buyuserid")
        val buyuserid: String? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("despatch")
        val despatch: String? = "",
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("id")
        val id: String? = "",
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
        @SerializedName("shouname")
        val shouname: String? = "",
        @SerializedName("shouphone")
        val shouphone: String? = "",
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
