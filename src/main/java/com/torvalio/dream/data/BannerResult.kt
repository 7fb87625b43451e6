/*
 * Models a JSON response, mapped by Gson through the SerializedName keys, that pairs a code and
 * message with a list of Data entries.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class BannerResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * One list entry, holding an id, file name, image URL, forward URL and type.
     */
    data class Data(
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("fileName")
        val fileName: String? = "",
        @SerializedName("imgUrl")
        val imgUrl: String? = "",
        @SerializedName("forwardUrl")
        val forwardUrl: String? = "",
        @SerializedName("type")
        val type: Int? = 0
    )
}
