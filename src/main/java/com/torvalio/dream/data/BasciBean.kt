package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
/**
 * Holds only code and msg; Gson ignores any other keys in the JSON.
 */
@Keep
data class BasciBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("msg")
    val msg: String? = ""
) {
    // Uses the default Object representation instead of the generated field listing
    override fun toString(): String {
        return super.toString()
    }
}
