/*
 * Gson-mapped award response holding a status code, a data list of GoodsList items, and a message.
 */
package com.app.rankinglist.bean

import com.google.gson.annotations.SerializedName

data class GetAwardBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: ArrayList<GoodsList>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
)
