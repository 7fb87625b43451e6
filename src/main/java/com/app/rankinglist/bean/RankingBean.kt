/*
 * Maps a ranking response for Gson, with code and msg beside a Data payload listing ListData
 * entries; every field has a default, so absent keys keep it.
 */
package com.app.rankinglist.bean

import com.google.gson.annotations.SerializedName

data class RankingBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("myGrade")
        var myGrade:String? = "",

        /**
         * 是否领取奖励
         */
        @SerializedName("received")
        var received:Boolean? =false,

        @SerializedName("list")
        var list: ArrayList<ListData>? = ArrayList()
    )
}
