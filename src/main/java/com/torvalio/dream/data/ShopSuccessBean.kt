/*
 * Gson-mapped model of a JSON reply holding a numeric code, a message and a list of Data records.
 * Each @SerializedName ties a property to its exact JSON key, so spellings such as getMoeny must
 * match the key as it stands. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor. Gson uses it, which means a key absent from the JSON keeps its default,
 * while an explicit JSON null still sets the property to null.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Callers read code and msg alongside data; an absent data key leaves an empty list, but a JSON
 * null leaves null, so the list still needs a null check.
 */
data class ShopSuccessBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: List<Data>? = arrayListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Properties typed Any? take whatever Gson's Object adapter builds: strings, Double numbers,
     * booleans, maps or lists. Their "" default only survives when the key is absent.
     */
    data class Data(
        @SerializedName("address")
        val address: String? = "",
        @SerializedName("buyuserid")
        val buyuserid: Int? = 0,
        @SerializedName("cancelTime")
        val cancelTime: Any? = "",
        @SerializedName("completeTime")
        val completeTime: Any? = "",
        @SerializedName("createBy")
        val createBy: Any? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("deleteTime")
        val deleteTime: Any? = "",
        @SerializedName("despatch")
        val despatch: Int? = 0,
        @SerializedName("fee")
        val fee: Any? = "",
        @SerializedName("getMoeny")
        val getMoeny: Double? = 0.0,
        @SerializedName("goods")
        val goods: Any? = "",
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("isDel")
        val isDel: Int? = 0,
        @SerializedName("kuaidan")
        val kuaidan: Any? = "",
        @SerializedName("kuaigong")
        val kuaigong: Any? = "",
        @SerializedName("msg")
        val msg: Msg? = Msg(),
        @SerializedName("orderNo")
        val orderNo: String? = "",
        @SerializedName("orderStatus")
        val orderStatus: Int? = 0,
        @SerializedName("orderTime")
        val orderTime: Any? = "",
        @SerializedName("params")
        val params: Params? = Params(),
        @SerializedName("payMoeny")
        val payMoeny: Double? = 0.0,
        @SerializedName("payStatus")
        val payStatus: Int? = 0,
        @SerializedName("payTime")
        val payTime: String? = "",
        @SerializedName("payType")
        val payType: Int? = 0,
        @SerializedName("quantity")
        val quantity: Int? = 0,
        @SerializedName("rate")
        val rate: Any? = "",
        @SerializedName("refunds")
        val refunds: Any? = "",
        @SerializedName("remark")
        val remark: Any? = "",
        @SerializedName("searchValue")
        val searchValue: Any? = "",
        @SerializedName("shopId")
        val shopId: Int? = 0,
        @SerializedName("shopStatus")
        val shopStatus: Any? = "",
        @SerializedName("shouname")
        val shouname: String? = "",
        @SerializedName("shouphone")
        val shouphone: String? = "",
        @SerializedName("titlecode")
        val titlecode: Any? = "",
        @SerializedName("total")
        val total: Any? = "",
        @SerializedName("type")
        val type: String? = "",
        @SerializedName("updateBy")
        val updateBy: Any? = "",
        @SerializedName("updateTime")
        val updateTime: Any? = "",
        @SerializedName("uporderNo")
        val uporderNo: Any? = "",
        @SerializedName("userid")
        val userid: Int? = 0
    ) {
        // Has no properties, so Gson skips every key inside the matching JSON object and keeps
        // only an empty instance.
        class Msg

        // Also has no properties; any keys in the params object are skipped in the same way.
        class Params
    }
}
