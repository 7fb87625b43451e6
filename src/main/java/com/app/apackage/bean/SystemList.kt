package com.app.apackage.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One system message; status "2" is read. */
@Parcelize
data class SystemList(
    @SerializedName("id") val id: String = "",
    @SerializedName("userid") val userid: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("oktime") val oktime: String = "",
    @SerializedName("status") var status: String = ""
) : Parcelable
