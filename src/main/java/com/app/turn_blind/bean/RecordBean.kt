/*
 * Describes a Gson-parsed JSON reply holding a code, a msg and a list of RecordData entries, each
 * with string fields, an isWin flag and a nested GoodList.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, but an explicit JSON null still gives null, so callers must
 * null-check.
 */
data class RecordBean(
    @SerializedName("code")
    val code: Int? = 0,

    @SerializedName("data")
    val data: ArrayList<RecordData>? = ArrayList(),

    @SerializedName("msg")
    val msg: String? = ""
){
    /**
     * Values like maxGate, step and stepTime are kept as strings, so callers parse them.
     */
    data class RecordData(
        @SerializedName("id")
        var id: String? = "",

        @SerializedName("userName")
        var userName: String? = "",

        @SerializedName("actId")
        var actId: String? = "",

        @SerializedName("gid")
        var gid: String? = "",

        @SerializedName("maxGate")
        var maxGate: String? = "",

        @SerializedName("step")
        var step: String? = "",

        @SerializedName("userId")
        var userId: String? = "",

        @SerializedName("stepTime")
        var stepTime: String? = "",

        @SerializedName("startTime")
        var startTime: String? = "",

        @SerializedName("countTime")
        var countTime: String? = "",

        @SerializedName("isWin")
        var isWin: Boolean? = false,

        @SerializedName("icon")
        var icon: String? = "",
        @SerializedName("goods")
        var goods: GoodList? = GoodList()
    )
}

/**
 * Lets other code name RecordData without the outer class.
 */
typealias Records = RecordBean.RecordData
