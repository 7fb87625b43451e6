/*
 * Carries a single nullable indexNum read from the JSON key of the same name.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class NeedGrayData(
    @SerializedName("indexNum")
    val indexNum: Int? = 0
)
