/*
 * Maps a JSON response read by Gson into a code, a message and one nested Data object, and extends
 * BaseObservable for use with data binding.
 */
package com.torvalio.dream.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class GoLike(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) : BaseObservable() {
    /**
     * Absent keys keep the defaults of an empty string and zero.
     */
    data class Data(
        @SerializedName("zan")
        val zan: String? = "",
        @SerializedName("zanflag")
        val zanflag: Int? = 0
    )
}
