/*
 * Gson-mapped response whose data is a bare list of OpenNumRedDataList items, alongside code and
 * msg.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

data class ClaimExtraBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: List<OpenNumRedDataList>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
)
