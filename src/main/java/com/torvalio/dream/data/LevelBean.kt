/*
 * Gson model pairing a numeric levelId with its level name and a rate kept as text.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class LevelBean(
    @SerializedName("levelId")
    val levelId: Int? = 0,
    @SerializedName("levelName")
    val levelName: String? = "",
    @SerializedName("rate")
    val rate: String? = ""
)
