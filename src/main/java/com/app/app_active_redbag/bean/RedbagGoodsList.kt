/*
 * Gson-mapped record for one goods entry, with id, price, goodsType, goodsName and activityId all
 * kept as nullable Strings that default to empty.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

data class RedbagGoodsList(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("goodsType")
    val goodsType: String? = "",
    @SerializedName("goodsName")
    val goodsName: String? = "",
    @SerializedName("activityId")
    val activityId: String? = ""
)
