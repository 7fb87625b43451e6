/*
 * Gson envelope for a page of goods together with the total count.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GoodsList(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * The total arrives as a String and needs parsing for numeric use.
     */
    data class Data(
        @SerializedName("list")
        val list: List<GoodsBean>? = ArrayList(),
        @SerializedName("total")
        val total: String? = ""
    )
}
