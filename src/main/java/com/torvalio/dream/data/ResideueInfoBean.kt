/*
 * Wraps a JSON response as code, msg and a nested Data payload, which holds a list of ResideueInfo
 * and two counts.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ResideueInfoBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * An absent resideueInfo key leaves an empty list, but a JSON null still sets it to null.
     */
    data class Data(
        @SerializedName("resideueInfo")
        val resideueInfo: List<ResideueInfo>? = ArrayList(),
        @SerializedName("resideueTotalCount")
        val resideueTotalCount: Int? = 0,
        @SerializedName("totalCount")
        val totalCount: Int? = 0
    )
}
