/*
 * Gson model of a goods-category response: a code and msg wrapper around Data, which holds
 * category entries and a total count.
 */
package com.app.app_shop_lottery.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; Gson then leaves absent keys
 * at these defaults, while explicit JSON null still gives null.
 */
data class GoodsCategoryBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("list")
        val list: List<DataBean>? = ArrayList(),
        @SerializedName("total")
        val total: Int? = 0
    ) {
        data class DataBean(
            @SerializedName("id")
            val id: Int? = 0,
            @SerializedName("cname")
            val cname: String? = "",
            @SerializedName("level")
            val level: Int? = 0,
            @SerializedName("img")
            val img: String? = "",
            @SerializedName("fatherId")
            val fatherId: Int? = 0,
            @SerializedName("createTime")
            val createTime: String? = "",
            @SerializedName("updateTime")
            val updateTime: String? = "",
            @SerializedName("seq")
            val seq: Int? = 0
        )
    }
}
