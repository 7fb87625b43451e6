/*
 * Gson model for a red packet check response whose data describes the packet: total, count, type,
 * title, icon, sender and status.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

data class CheckRedPacketsQ(
    @SerializedName("code") @Nullable val code: Int? = 0,
    @SerializedName("data") @Nullable val data: Data? = Data(),
    @SerializedName("msg") @Nullable val msg: String? = ""
) {
    data class Data(
        @SerializedName("allprice") @Nullable val allprice: String? = "",
        @SerializedName("hongBaoData") @Nullable val hongBaoData: List<HongBaoDataQ>? = arrayListOf(),
        @SerializedName("number") @Nullable val number: String? = "",
        @SerializedName("redType") @Nullable val redType: String? = "",
        @SerializedName("icon") @Nullable val icon: String? = "",
        @SerializedName("title") @Nullable val title: String? = "",
        @SerializedName("type") @Nullable val type: String? = "",
        @SerializedName("userid") @Nullable val userid: String? = "",
        @SerializedName("status") @Nullable val status: String? = "",
        @SerializedName("username") @Nullable val username: String? = ""
    )
}
