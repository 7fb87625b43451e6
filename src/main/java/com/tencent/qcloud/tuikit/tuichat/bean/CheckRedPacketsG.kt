package com.tencent.qcloud.tuikit.tuichat.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

/**
 * Gson model for a red packet check: code, msg and a data object with a status and one
 * HongBaoDataG. Every parameter has a default, so Kotlin generates a no-argument constructor that
 * Gson uses, and absent fields keep their defaults.
 */
data class CheckRedPacketsG(
    @SerializedName("code") @Nullable val code: Int? = 0,
    @SerializedName("data") @Nullable val data: Data? = Data(),
    @SerializedName("msg") @Nullable val msg: String? = ""
) {
    data class Data(
        @SerializedName("status") @Nullable val status: String? = "",
        @SerializedName("hongBaoData") @Nullable val hongBaoData: HongBaoDataG? = HongBaoDataG()
    )
}
