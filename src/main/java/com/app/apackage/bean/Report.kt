/*
 * Gson fills these classes from the label response. Every parameter has a default, so a key
 * missing from the JSON keeps its empty default, while an explicit JSON null still gives null.
 */
package com.app.apackage.bean

import com.google.gson.annotations.SerializedName

/** The report labels, in groups, each group with its labels in dataList. */
data class Report(
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("data") val data: List<Data>? = ArrayList(),
    @SerializedName("msg") val msg: String? = ""
) {
    data class Data(
        @SerializedName("reportId") val reportId: String? = "",
        @SerializedName("name") val name: String? = "",
        @SerializedName("dataList") val dataList: List<DataList>? = ArrayList()
    )
}
