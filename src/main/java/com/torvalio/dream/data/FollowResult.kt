/*
 * Gson maps a code, msg and nested Data response onto these nullable, defaulted fields.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class FollowResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
)
{
    /**
     * Keys absent from the JSON keep their empty-string defaults.
     */
    data class Data(
        @SerializedName("guanflag")
        val guanflag: String? = "",
        @SerializedName("touserid")
        val touserid: String? = "",
        @SerializedName("userid")
        val userid: String? = ""
    )


}
