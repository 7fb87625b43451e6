/*
 * Holds one number entry with its selected and sold-out flags. Gson fills it from JSON, and it can
 * be passed between Android components as a Parcelable. writeToParcel and CREATOR must handle the
 * fields in the same order.
 */
package com.app.onereward.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneRewardListData(
    @SerializedName("number") var number: Int? = 0,
    @SerializedName("select") var isSelect: Boolean? = false,
    @SerializedName("soldOut") var soldOut: Boolean? = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each field as a 0/1 presence int, then its value, with booleans stored as 0 or 1. For
     * example, number=5, isSelect=null and soldOut=true give the ints 1, 5, 0, 1, 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (number == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(number!!)
        }
        if (isSelect == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSelect == false) 0 else 1)
        }
        if (soldOut == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (soldOut == false) 0 else 1)
        }
    }


    /**
     * Reads values back in the exact order writeToParcel wrote them, so adding or reordering a
     * field means changing both sides together.
     */
    companion object CREATOR : Parcelable.Creator<OneRewardListData> {
        override fun createFromParcel(parcel: Parcel): OneRewardListData {
            // Each field is preceded by a presence flag written in writeToParcel
            return OneRewardListData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<OneRewardListData?> {
            return arrayOfNulls(size)
        }
    }

}
