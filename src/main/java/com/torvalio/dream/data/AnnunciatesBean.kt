/*
 * Gson fills goodsLevel and highUserName from their JSON keys, each defaulting to empty.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class AnnunciatesBean(
    @SerializedName("goodsLevel")
    val goodsLevel: String? = "",
    @SerializedName("highUserName")
    val highUserName: String? = ""
)
