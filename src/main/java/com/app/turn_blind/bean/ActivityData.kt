/*
 * Holds one activity parsed from JSON, with start and end times and consume kept as unparsed
 * strings, plus a list of checkpoints.
 */
package com.app.turn_blind.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, the checkpoint list included, to a Parcel, so
 * instances can be passed between Android components.
 */
@Parcelize
data class ActivityData(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("startTime")
    var startTime: String? = "",
    @SerializedName("endTime")
    var endTime: String? = "",
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("activityName")
    var activityName: String? = "",
    @SerializedName("consume")
    var consume: String? = "",
    @SerializedName("busType")
    var busType: String? = "",
    @SerializedName("mode")
    var mode: String? = "",
    @SerializedName("budId")
    var budId: String? = "",
    @SerializedName("list")
    var list: List<CheckpointBean>? = arrayListOf()
) : Parcelable
