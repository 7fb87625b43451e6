/*
 * Shares goodsLevel with AnnunciatesBean, but reads the name from userName instead of
 * highUserName.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class AnnunciatesData(
        @SerializedName("goodsLevel")
        val goodsLevel: String? = "",
        @SerializedName("userName")
        val userName: String? = ""
)
