/*
 * Gson-mapped response pairing a status code and message with one AddressListResult.Data payload,
 * extending BaseObservable for data binding.
 */
package com.torvalio.dream.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class DefaultAddressResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: AddressListResult.Data? = AddressListResult.Data(),
    @SerializedName("msg")
    val msg: String? = ""
) : BaseObservable()
