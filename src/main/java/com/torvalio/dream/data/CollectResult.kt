/*
 * Models a Gson-decoded reply that carries a numeric code, a message and a nested Data record.
 * Every field is nullable and defaults to 0, an empty string or an empty Data when the object is
 * built in code.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

//收藏

data class CollectResult(
        @SerializedName("code")
        val code: Int?=0,
        @SerializedName("data")
        val `data`: Data?= Data(),
        @SerializedName("msg")
        val msg: String? =""

) {
    /**
     * Nested record for the goods id, the user id and the collection flag, each held as a string.
     */
    data class Data(
            @SerializedName("collectionFlag")
            val collectionFlag: String? =""

                                                                                                   ,
            @SerializedName("goodsid")
            val goodsid: String? = "",
            @SerializedName("userid")
            val userid: String? =""
    )


}
