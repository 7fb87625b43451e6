/*
 * Holds one record with ids, a creation time, a days value and a goods list. Gson fills it from
 * JSON, and Parcelable lets it travel in an Intent or Bundle.
 */
package com.torvalio.dream.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckpointBean(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("createTime")
    var createTime: String? = "",
    @SerializedName("actId")
    var actId: String? = "",
    @SerializedName("days")
    var days: String? = "",
    @SerializedName("goodsList")
    var goodsList: List<GoodsList>? = ArrayList(),
    @SerializedName("gids")
    var gids: String? = ""
): Parcelable {
    /**
     * Every field, including price, is declared as a String, so any arithmetic must parse it
     * first.
     */
    @Parcelize
    data class GoodsList(
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("price")
        var price: String? = "",
        @SerializedName("goodsType")
        var goodsType: String? = "",
        @SerializedName("activityId")
        var activityId: String? = "",
        @SerializedName("goodsName")
        var goodsName: String? = ""
    ): Parcelable
}
