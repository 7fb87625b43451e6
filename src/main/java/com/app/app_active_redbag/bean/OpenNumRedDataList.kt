/*
 * Item record shared by ClaimExtraBean and OpenNumRedBean, holding an id, a Double price, the
 * goods type and name, and an activity id.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

data class OpenNumRedDataList(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("price")
    val price: Double? = 0.0,
    @SerializedName("goodsType")
    val goodsType: String? = "",
    @SerializedName("activityId")
    val activityId: String? = "",
    @SerializedName("goodsName")
    val goodsName: String? = ""
)
