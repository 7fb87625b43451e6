/*
 * Response wrapper whose data is a list of RecordData rows, each with a username, a goodsName and
 * a dateStr kept as text; the list and every field may be null.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

data class RewardRecordBean(
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("data") val `data`: List<RecordData>? = ArrayList(),
    @SerializedName("msg") val msg: String? = ""
) {
    data class RecordData(
        @SerializedName("username") val username: String? = "",
        @SerializedName("goodsName") val goodsName: String? = "",
        @SerializedName("dateStr") val dateStr: String? = "",
    )
}
