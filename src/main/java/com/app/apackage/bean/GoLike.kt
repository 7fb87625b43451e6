/*
 * Gson maps a response with an Int code, a msg and a Data object holding zan and zanflag onto
 * GoLike.
 */
package com.app.apackage.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * Extends BaseObservable for data binding.
 */
data class GoLike(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) : BaseObservable() {

    /**
     * zan is a String, zanflag an Int.
     */
    data class Data(
        @SerializedName("zan")
        val zan: String? = "",
        @SerializedName("zanflag")
        val zanflag: Int? = 0
    )
}
