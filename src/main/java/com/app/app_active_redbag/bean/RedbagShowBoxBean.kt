/*
 * Gson fills this from the free box response. Each field keeps its default when its key is
 * missing, so an absent drawDone reads as an empty string, neither Y nor N.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

/** The free box's state: online (upStatus), opened today (drawDone "Y"/"N") and seconds until it opens. */
data class RedbagShowBoxBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("upStatus")
        var upStatus: Int? = 0,
        @SerializedName("drawDone")
        var drawDone: String? = "",
        @SerializedName("nextDrawTime")
        var nextDrawTime: Int? = 0
    )
}
