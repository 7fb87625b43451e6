package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/*规格参数*/
data class ParameterData (
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("content")
    var content: String? = ""
)
