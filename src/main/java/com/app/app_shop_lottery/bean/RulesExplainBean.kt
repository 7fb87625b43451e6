/*
 * Wraps the rules-explanation response: code and msg surround Data, which carries one content
 * string.
 */
package com.app.app_shop_lottery.bean

import com.google.gson.annotations.SerializedName

/**
 * 规则说明bean
 */
data class RulesExplainBean (
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("data") val data: Data? = Data(),
    @SerializedName("msg") val msg: String? = ""
) {
    /**
     * content is a var that defaults to empty, and it is nullable.
     */
    data class Data(
        @SerializedName("content") var content: String? = "",
    )
}
