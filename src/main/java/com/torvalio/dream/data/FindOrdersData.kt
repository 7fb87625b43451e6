/*
 * Holds an observable, parcelable page of orders with an orders list and a string total.
 */
package com.torvalio.dream.data

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FindOrdersData(
    @SerializedName("orders")
    val orders: MutableList<Orders>? = mutableListOf(),
    @SerializedName("total")
    val total: String? = ""
) : BaseObservable(), Parcelable
