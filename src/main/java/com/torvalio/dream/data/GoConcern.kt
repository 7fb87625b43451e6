/*
 * Gson decodes a code, msg and Data response into this BaseObservable, and all properties are
 * vals, so none is reassigned after decoding.
 */
package com.torvalio.dream.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class GoConcern(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
):BaseObservable() {
    /**
     * Here guanflag is an Int defaulting to 0.
     */
    data class Data(
        @SerializedName("guanflag")
        val guanflag: Int? = 0,
        @SerializedName("touserid")
        val touserid: String? = "",
        @SerializedName("userid")
        val userid: String? = ""
    )
}
