/*
 * Gson response model wrapping one block of rule text.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * 规则说明 数据
 **/
data class RulesExplainBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Unlike the other fields, content is a var and can be reassigned after parsing.
     */
    data class Data(
        @SerializedName("content")
        var content: String? = ""
    )
}
