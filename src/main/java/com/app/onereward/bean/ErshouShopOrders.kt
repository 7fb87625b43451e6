package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

/**
 * Description:二手商品下单
 */
data class ErshouShopOrders(
    /**
     * quantity : 数量
     * address : 地址
     * shouname : 收货人名字
     * shouphone : 收货人电话
     */

    @SerializedName("shopId")
    val shopId: String? = "",
    @SerializedName("quantity")
    val quantity: Int? = 0,
    @SerializedName("userid")
    val userid: String? = "",
    @SerializedName("buyuserid")
    val buyuserid: String? = "",
    @SerializedName("payType")
    val payType: Int? = 0,
    @SerializedName("payMoeny")
    val payMoeny: String? = "",
    @SerializedName("despatch")
    val despatch: String? = "",
    @SerializedName("address")
    val address: String? = "",
    @SerializedName("shouname")
    val shouname: String? = "",
    @SerializedName("shouphone")
    val shouphone: String? = ""
)
