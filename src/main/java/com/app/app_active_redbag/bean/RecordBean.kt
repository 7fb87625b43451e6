/*
 * Maps a Gson-parsed response with a code, a message and a data block that holds a total and a
 * list of records, each with its goods prices.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the generated no-argument constructor; fields
 * missing from the JSON keep these defaults, but an explicit null still arrives as null.
 */
data class RecordBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("total")
        var total: Int? = 0,
        @SerializedName("list")
        var list: List<Record>? = ArrayList()
    ) {
        data class Record(
            @SerializedName("openTime")
            var openTime: String? = "",
            @SerializedName("winNum")
            var winNum: Double? = 0.0,
            @SerializedName("grade")
            var grade: String? = "",
            @SerializedName("goodsList")
            var goodsList: List<GoodsList>? = ArrayList()
        ) {
            data class GoodsList(
                @SerializedName("price")
                var price: Double? = 0.0,
            )
        }
    }
}
