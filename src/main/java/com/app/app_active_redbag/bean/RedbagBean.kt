/*
 * Gson maps the capitalized JSON key NumRedGiftId, so its SerializedName must match that case
 * exactly.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

data class RedbagBean(
    @SerializedName("barrierName")
    var barrierName: Int? = 0,
    @SerializedName("barrierNumber")
    var barrierNumber: Int? = 0,
    @SerializedName("NumRedGiftId")
    var NumRedGiftId: String? = ""
)
