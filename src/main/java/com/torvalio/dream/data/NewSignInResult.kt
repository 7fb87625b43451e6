/*
 * Models a Gson-parsed response whose data wraps a list of goods items and a count.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class NewSignInResult(
    @SerializedName("msg")
    val msg: String? = "",
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Goods? = Goods()
) {
    /**
     * Every parameter has a default, so a missing goodsList key leaves an empty list, while an
     * explicit JSON null gives null.
     */
    data class Goods(
        @SerializedName("goodsList")
        val goodsList: List<Data>? = ArrayList(),
        @SerializedName("count")
        val count: Int? = 0
    ) {
        data class Data(
            @SerializedName("id")
            val id: Int? = 0,
            @SerializedName("price")
            val price: Int? = 0,
            @SerializedName("goodsType")
            val goodsType: Int? = 0,
            @SerializedName("imageUrl")
            val imageUrl: String? = "",
            @SerializedName("goodsName")
            val goodsName: String? = ""
        )
    }
}
