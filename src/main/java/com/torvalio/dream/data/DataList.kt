/*
 * Holds one Gson-mapped record of report id, name, parent id and level, all nullable strings
 * defaulting to empty.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class DataList(
    @SerializedName("reportId")
    val reportId: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("parentId")
    val parentId: String? = "",
    @SerializedName("level")
    val level: String? = ""
)
