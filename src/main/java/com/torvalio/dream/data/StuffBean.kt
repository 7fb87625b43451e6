/*
 * Models a response of code, msg and a data block holding a resList of ResListBean items plus a
 * totalCount.
 */
package com.torvalio.dream.data

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StuffBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: DataBean? = DataBean(),
    @SerializedName("msg")
    val msg: String? = ""
):BaseObservable(), Parcelable {

    /**
     * Parcelize builds the Parcelable code from the constructor properties, so this nested block
     * travels with its parent in a Bundle.
     */
    @Parcelize
    data class DataBean(
        @SerializedName("resList")
        val resList: MutableList<ResListBean>? = mutableListOf(),
        @SerializedName("totalCount")
        val totalCount: Int? = 0
    ) : Parcelable
}
