/*
 * Gson-mapped response that holds a code, a msg and a list of Data records, one per activity
 * entry, with every wrapper field nullable and defaulted.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RedbagFindListBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: ArrayList<Data>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = "",
) {
    /**
     * Every field except maxn is a nullable String that keeps the JSON value as text; maxn is a
     * non-null Int that defaults to 0.
     */
    data class Data(
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("busType")
        var busType: String? = "",
        @SerializedName("status")
        var status: String? = "",
        @SerializedName("activityName")
        var activityName: String? = "",
        @SerializedName("rule")
        var rule: String? = "",
        @SerializedName("consume")
        var consume: String? = "",
        @SerializedName("consumeType")
        var consumeType: String? = "",
        @SerializedName("dynConsumes")
        var dynConsumes: String? = "",
        @SerializedName("extraNum")
        var extraNum: String? = "",
        @SerializedName("currConsume")
        var currConsume: String? = "",
        @SerializedName("maxn")
        var maxn: Int = 0
    )
}
