/*
 * Maps a goods-detail response made of a code, a message and a data object with a GoodBean list.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class MarkGoodsDetails(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * The four SpecsData lists stay separate under their JSON keys specId2 to specId5. Each one is
     * nullable, so a JSON null has to be handled per list.
     */
    data class Data(
        @SerializedName("goodsList")
        val goodsList: List<GoodBean>? = ArrayList(),
        @SerializedName("specId2")
        val specId2: List<SpecsData>? = ArrayList(),
        @SerializedName("specId3")
        val specId3: List<SpecsData>? = ArrayList(),
        @SerializedName("specId4")
        val specId4: List<SpecsData>? = ArrayList(),
        @SerializedName("specId5")
        val specId5: List<SpecsData>? = ArrayList()
    )
}
