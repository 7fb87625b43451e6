package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import com.torvalio.dream.data.GoodsBean as Goods
import java.util.ArrayList

data class GoodsList(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("list")
        val list: List<Goods>? = ArrayList(),
        @SerializedName("total")
        val total: String? = ""
    )
}
