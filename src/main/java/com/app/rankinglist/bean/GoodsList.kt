/*
 * Gson-mapped goods entry, one item of the GetAwardBean data list; all six fields, both prices
 * included, are mutable nullable strings defaulting to empty.
 */
package com.app.rankinglist.bean

import com.google.gson.annotations.SerializedName

data class GoodsList(
    @SerializedName("activityId")
    var activityId: String? = "",
    @SerializedName("goodsName")
    var goodsName: String? = "",
    @SerializedName("goodsType")
    var goodsType: String? = "",
    @SerializedName("imageUrl")
    var imageUrl: String? = "",
    @SerializedName("price")
    var price: String? = "",
    @SerializedName("realPrice")
    var realPrice: String? = ""
)
