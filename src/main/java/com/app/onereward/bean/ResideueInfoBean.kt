/*
 * Response wrapper with a code, a msg and a Data payload that holds the ResideueInfo list plus
 * resideueTotalCount and totalCount; each level is nullable, so callers must null-check it.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

data class ResideueInfoBean(
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("data") val `data`: Data? = Data(),
    @SerializedName("msg") val msg: String? = ""
) {
    data class Data(
        @SerializedName("resideueInfo") val resideueInfo: List<ResideueInfo>? = arrayListOf(),
        @SerializedName("resideueTotalCount") val resideueTotalCount: Int? = 0,
        @SerializedName("totalCount") val totalCount: Int? = 0
    )
}
