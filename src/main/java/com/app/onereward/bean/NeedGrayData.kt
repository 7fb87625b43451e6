/*
 * Carries one integer, indexNum, read from JSON and defaulting to zero.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

data class NeedGrayData(
    @SerializedName("indexNum")
    val indexNum: Int? = 0
)
