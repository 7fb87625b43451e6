/*
 * Holds the Gson-parsed reply to the play-rules request: code, msg and a Data payload.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

/**
 *
 * 玩法说明-返回参数
 */
data class RulesExplainBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * content is a var, so callers can replace the text after parsing.
     */
    data class Data(
        @SerializedName("content")
        var content: String? = "" //说明
    )
}
