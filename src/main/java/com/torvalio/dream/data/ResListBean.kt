/*
 * Models one list entry that Gson decodes from JSON by its SerializedName keys; Parcelize makes it
 * Parcelable, so it can be put in an Intent or Bundle.
 */
package com.torvalio.dream.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All parameters have defaults, so Gson builds it through the generated no-arg constructor: keys
 * missing from the JSON keep their defaults, while an explicit JSON null gives null.
 */
@Parcelize
data class ResListBean(
    @SerializedName("activityId")
    val activityId: Int? = 0,
    @SerializedName("typeName")
    val typeName: String? = "",
    @SerializedName("sourceName")
    val sourceName: String? = "",
    @SerializedName("count")
    val count: Int? = 0,
    @SerializedName("goodsName")
    val goodsName: String? = "",
    @SerializedName("createTime")
    val createTime: String? = "",
    @SerializedName("packetId")
    val packetId: Int? = 0,
    @SerializedName("goodsId")
    val goodsId: Int? = 0,
    @SerializedName("imageUrl")
    val imageUrl: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("dhMode")
    val dhMode: String? = "",
    @SerializedName("isSelect")
    var isSelect: Boolean? = false,
    @SerializedName("isUnSelect")
    var isUnSelect: Boolean? = false
) : Parcelable
