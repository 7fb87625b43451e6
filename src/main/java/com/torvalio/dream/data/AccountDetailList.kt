/*
 * Gson model for a list reply: a code, a message and a list of entries, each with ids, title,
 * times, flag, type, and BigDecimal price and voucher amounts.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AccountDetailList(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Since price has no default, Data has no no-arg constructor, so Gson builds it without
     * calling a constructor and these defaults never fill absent fields.
     */
    data class Data(
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("oktime")
        val oktime: String? = "",
        @SerializedName("price")
        val price: BigDecimal,
        @SerializedName("flag")
        val flag: String? = "",
        @SerializedName("type")
        val type: Int? = 0,
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("voucher")
        val voucher: BigDecimal? = BigDecimal(0),
    )
}
