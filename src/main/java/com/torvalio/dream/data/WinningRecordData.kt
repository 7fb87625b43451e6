/*
 * Holds one Gson-parsed winning record, with its name, time and prize all kept as strings.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class WinningRecordData(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("time")
    val time: String? = "",
    @SerializedName("prize")
    val prize: String? = ""
)
