/*
 * Holds one ranking entry parsed by Gson, with the same keys as HttpBean's Details, but every
 * scalar is read as a String and a goodsList is added.
 */
package com.app.rankinglist.bean

import com.google.gson.annotations.SerializedName

data class ListData(
    @SerializedName("userId")
    var userId: String? = "",
    @SerializedName("userName")
    var userName: String? = "",
    @SerializedName("step")
    var step:String? = "",
    @SerializedName("score")
    var score:String? = "",
    @SerializedName("ranking")
    var ranking:String? = "",
    @SerializedName("icon")
    var icon: String?="",
    @SerializedName("goodsList")
    var goodsList:ArrayList<GoodsList>? = ArrayList()
)
