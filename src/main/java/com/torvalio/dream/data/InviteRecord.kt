/*
 * Gson envelope for an invite-list response: a numeric code, a message, and a Data body holding
 * the entries.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class InviteRecord(
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("data") val data: Data? = Data(),
    @SerializedName("msg") val msg: String? = ""
) {
    /**
     * total is kept as a string, separate from the size of list.
     */
    data class Data(
        @SerializedName("list") val list: List<com.torvalio.dream.data.InviteList>? = ArrayList(),
        @SerializedName("total") val total: String? = "",
    )
}
