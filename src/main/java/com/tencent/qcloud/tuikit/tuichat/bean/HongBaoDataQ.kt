package com.tencent.qcloud.tuikit.tuichat.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One share taken from a group lucky bag: who took it, how much, and when. */
@Parcelize
data class HongBaoDataQ(
    @SerializedName("userid") val userid: String? = "",
    @SerializedName("username") val username: String? = "",
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("price") val price: String? = "",
    @SerializedName("createTime") val createTime: String? = "",
) : Parcelable
