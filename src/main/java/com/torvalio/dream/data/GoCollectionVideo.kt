/*
 * Gson decodes a code, msg and nested Data response into this BaseObservable holder.
 */
package com.torvalio.dream.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class GoCollectionVideo(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
):BaseObservable()
{
    /**
     * collection and collectionFlag default to 0, the ids to empty, when their keys are missing.
     */
    data class Data(
        @SerializedName("collection")
        val collection: Int? = 0,
        @SerializedName("pingid")
        val pingid: String? = "",
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("collectionFlag")
        val collectionFlag:Int?=0

    )
}
