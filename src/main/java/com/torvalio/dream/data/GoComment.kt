/*
 * Gson decodes a code, msg and nested Data response into this BaseObservable, read-only since
 * every property is a val.
 */
package com.torvalio.dream.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class GoComment(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
):BaseObservable()
{
    /**
     * counts and pingLunId are Ints defaulting to 0, while pingid stays a String.
     */
    data class Data(
        @SerializedName("pingid")
        val pingid: String? = "",
        @SerializedName("counts")
        val counts: Int? = 0,
        @SerializedName("pingLunId")
        val pingLunId: Int? = 0,
        @SerializedName("userid")
        val userid: String? = ""

    )
}
