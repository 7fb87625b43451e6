/*
 * Gson model of a response envelope: a status code, a message and a data object that carries a
 * user id.
 */
package com.tencent.qcloud.tuikit.timcommon.newclass

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

data class SelectInformation(

    @SerializedName("code")
    @Nullable
    val code: Int? = 0,

    @SerializedName("data")
    @Nullable
    val data: Data? = Data(),

    @SerializedName("msg")
    @Nullable
    val msg: String? = ""
) {
    data class Data(

        @SerializedName("userid")
        @Nullable
        val userid: String? = ""
    )
}
