/*
 * Models one goods specification entry read from JSON by Gson, keyed by the serialized names, with
 * every field a mutable nullable string.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Empty-string defaults apply when a key is missing, while an explicit JSON null still yields
 * null.
 */
data class SpecsData(
    @SerializedName("goodsId")
    var goodsId: String? = "",
    @SerializedName("specId")
    var specId: String? = "",
    @SerializedName("specValueId")
    var specValueId: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("cateLevelOne")
    var cateLevelOne: String? = "",
    @SerializedName("cateLevelTwo")
    var cateLevelTwo: String? = "",
    @SerializedName("value")
    var value: String? = "",
)
