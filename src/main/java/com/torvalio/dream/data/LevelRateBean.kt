/*
 * Gson maps a JSON reply into this bean: a code, a message and a list of Data entries pairing a
 * level with its rate.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class LevelRateBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: ArrayList<Data>? = arrayListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Rate is kept as text, not a number.
     */
    data class Data (
            @SerializedName("levelId")
     val levelId: Int?= 0,
            @SerializedName("levelName")
     val levelName: String?= "",
            @SerializedName("rate")
     val rate: String?= ""){

    }

}
