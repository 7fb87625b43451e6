/*
 * Gson model for one winning record. Every field is a nullable string that defaults to empty, so a
 * key missing from the JSON leaves it empty rather than null.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

data class WinningRecordDataList(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("goodsType")
    val goodsType: String? = "",
    @SerializedName("activityId")
    val activityId: String? = "",
    @SerializedName("goodsName")
    val goodsName: String? = ""
)
