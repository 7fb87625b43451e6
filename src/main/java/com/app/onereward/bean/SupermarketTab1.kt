/*
 * Holds a Gson-parsed reply whose data is a list of entries, each pairing an icon with a title.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

data class SupermarketTab1(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * icon is an Int, not a string, and a missing data list defaults to empty.
     */
    data class Data(
        @SerializedName("icon")
        var icon: Int? = 0,
        @SerializedName("title")
        var title: String? = ""
    )
}
