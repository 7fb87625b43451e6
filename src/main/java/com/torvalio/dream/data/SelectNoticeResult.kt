/*
 * Gson response model wrapping a notice's title and content with a code and message.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class SelectNoticeResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
){
    /**
     * Both fields default to empty text when the JSON leaves them out.
     */
    data class Data(
        @SerializedName("content")
        val content: String? = "",
        @SerializedName("title")
        val title: String? = ""
    )
}
