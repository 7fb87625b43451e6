/*
 * Maps a Gson response whose data carries a single annunciates string.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class LotteryRecordBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
){
    /**
     * When built in Kotlin without arguments, annunciates is an empty string rather than null.
     */
    data class Data(
        @SerializedName("annunciates")
        val annunciates: String? = ""
    )
}
