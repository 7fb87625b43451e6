/*
 * Gson model of a response envelope holding a status code, a message and a list of entries.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class MarketTabResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data?>? = listOf(),
    @SerializedName("msg")
    val msg: String? = ""
    ) {
        /**
         * Entry pairing a kind label with an integer sort value.
         */
        data class Data(
            @SerializedName("kind")
            val kind: String? = "",
            @SerializedName("sort")
            val sort: Int? = 0
        )
}
