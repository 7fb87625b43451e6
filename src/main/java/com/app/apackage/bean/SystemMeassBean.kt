/*
 * Gson maps the message response here. A missing code, data or msg keeps its default, and the
 * messages themselves sit under data.dataList.
 */
package com.app.apackage.bean

import com.google.gson.annotations.SerializedName

/** A page of the user's system messages. */
data class SystemMeassBean(
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("data") val data: Data? = Data(),
    @SerializedName("msg") val msg: String? = ""
) {
    data class Data(
        @SerializedName("dataList") val dataList: List<SystemList>? = ArrayList()
    )
}
