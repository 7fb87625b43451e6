/*
 * Gson maps a JSON reply into this model by its SerializedName keys: an integer code, a message,
 * and a nested Data holding two strings.
 */
package com.torvalio.dream.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class TopUpb(
    @SerializedName("code")
    val code: Int? = 0,

    @SerializedName("data")
    val data: Data? = Data(),

    @SerializedName("msg")
    val msg: String? = ""
) : BaseObservable() {
    data class Data(
        @SerializedName("name")
        val name: String? = "",

        @SerializedName("zhi")
        val zhi: String? = ""
    )
}
