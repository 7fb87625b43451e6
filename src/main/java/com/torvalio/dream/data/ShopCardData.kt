/*
 * Maps one Gson record with string-typed ids and timestamps, a quantity and a nested GoodsBean,
 * and every field is nullable and has a default.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
/**
 * Only quantity is var, so it alone can be updated in place; the JSON key is_del is mapped to the
 * property isDel.
 */
data class ShopCardData(
    @SerializedName("searchValue")
    val searchValue: String? = "",
    @SerializedName("createBy")
    val createBy: String? = "",
    @SerializedName("createTime")
    val createTime: String? = "",
    @SerializedName("updateBy")
    val updateBy: String? = "",
    @SerializedName("updateTime")
    val updateTime: String? = "",
    @SerializedName("remark")
    val remark: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("userId")
    val userId: String? = "",
    @SerializedName("goodsId")
    val goodsId: String? = "",
    @SerializedName("quantity")
    var quantity: Int? = 0,
    @SerializedName("addrId")
    val addrId: String? = "",
    @SerializedName("is_del")
    val isDel: String? = "",
    @SerializedName("deleteTime")
    val deleteTime: String? = "",
    @SerializedName("goods")
    val goods: GoodsBean? = GoodsBean()
)
