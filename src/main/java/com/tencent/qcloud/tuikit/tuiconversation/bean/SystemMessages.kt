/*
 * Gson model of the system-messages response: a numeric code, a message text, and a nested data
 * block that holds a status and the DataList entries.
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean

import com.google.gson.annotations.SerializedName

data class SystemMessages(
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("data") val `data`: Data? = Data(),
    @SerializedName("msg") val msg: String? = ""
) {
    /**
     * This block is passed to onHttpSuccess. Its dataList defaults to an empty list.
     */
    data class Data(
        @SerializedName("status") val status: String? = "",
        @SerializedName("dataList") val dataList: List<DataList>? = ArrayList()
    )
}
