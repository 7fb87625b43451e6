package com.torvalio.dream.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One order of the signed-in user as /sm_order/findOrders lists it. type picks what was bought:
 * "2", "5", "7" an activity, "3", "4", "6" a draw prize (mhGoods), anything else shop goods.
 * orderStatus: 1 unpaid, 2 paid, 3 awaiting shipment, 4 shipped, 5 awaiting receipt, 6 received,
 * 7 complete, 8 cancelled, 9 failed. refunds: "-1" refund pending, "1" refunded.
 */
@Parcelize
data class Orders(
    @SerializedName("id") val id: String? = "",
    @SerializedName("orderNo") val orderNo: String? = "",
    @SerializedName("type") val type: String? = "",
    @SerializedName("orderStatus") var orderStatus: Int? = 0,
    @SerializedName("refunds") val refunds: String? = "",
    @SerializedName("payType") val payType: String? = "",
    @SerializedName("payMoeny") val payMoeny: String? = "",
    @SerializedName("fee") val fee: String? = "",
    @SerializedName("mode") val mode: Int? = 0,
    @SerializedName("quantity") val quantity: Int? = 0,
    @SerializedName("createTime") val createTime: String? = "",
    @SerializedName("userid") val userid: String? = "",
    @SerializedName("buyuserid") val buyuserid: String? = "",
    @SerializedName("kuaidan") val kuaidan: String? = "",
    @SerializedName("despatch") val despatch: String? = "",
    @SerializedName("shouname") val shouname: String? = "",
    @SerializedName("shouphone") val shouphone: String? = "",
    @SerializedName("address") val address: String? = "",
    @SerializedName("goods") val goods: GoodsBean? = null,
    @SerializedName("mhGoods") val mhGoods: mhGoods? = null,
    @SerializedName("activity") val activity: mActivity? = null
) : Parcelable
