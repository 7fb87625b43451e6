/*
 * Holds one entry's number plus selected and sold-out flags, read from JSON by Gson and passed
 * between Android components as a hand-written Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the three fields in the same order with the same
 * presence-flag layout, or values are read into the wrong fields.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 一番赏参与详情数据模型
 *
 */
@Keep
data class OneRewardListData(

    @SerializedName("number")
    var number: Int? = 0,

    @SerializedName("select")
    var isSelect: Boolean? = false,

    @SerializedName("soldOut")
    var soldOut: Boolean? = false,
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is written as a presence flag followed by its value
        number?.let {
            parcel.writeInt(1)
            parcel.writeInt(number!!)
        } ?: parcel.writeInt(0)

        isSelect?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelect!!) 1 else 0)
        } ?: parcel.writeInt(0)

        soldOut?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (soldOut!!) 1 else 0)
        } ?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OneRewardListData> {
        override fun createFromParcel(parcel: Parcel): OneRewardListData {
            // Arguments are evaluated left to right, so each presence read comes right before its
            // value read; for example, number 5, isSelect null and soldOut true is written as
            // 1,5,0,1,1 and read back the same way.
            return OneRewardListData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<OneRewardListData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is how the Android framework
         * looks up the creator when rebuilding a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OneRewardListData> = Creator()
    }
}
