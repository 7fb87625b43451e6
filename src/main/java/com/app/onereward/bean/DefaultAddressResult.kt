package com.app.onereward.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 *    @功能描述   : 默认地址
 */
data class DefaultAddressResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: AddressData? = AddressData(),
    @SerializedName("msg")
    val msg: String? = ""
) : BaseObservable()
