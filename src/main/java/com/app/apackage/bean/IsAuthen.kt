package com.app.apackage.bean

import com.google.gson.annotations.SerializedName

/** The user's real-name check; both fields stay empty until it is done. */
data class IsAuthen(
    @SerializedName("realName")
    var realName: String? = "",
    @SerializedName("idNum")
    var idNum: String? = ""
)
