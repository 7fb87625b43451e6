/*
 * Gson-mapped response wrapper that holds a code, a msg and one nested Data record, with every
 * field nullable and given a default.
 */
package com.app.app_active_redbag.bean

import com.google.gson.annotations.SerializedName

data class RedbagDrawBoxBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = "",
) {
    /**
     * Its fields are var, so a parsed Data can be changed after it is built.
     */
    data class Data(
        @SerializedName("nextDrawTime")
        var nextDrawTime: Int? = 0,
        @SerializedName("money")
        var money: Double? = 0.00,
        @SerializedName("goodsType")
        var goodsType: String? = ""
    )
}
