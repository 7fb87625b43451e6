/*
 * Describes one selectable entry decoded from JSON that can also travel through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must handle the six fields in the same order: five
 * strings, then the selection flag.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataInner(
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("img")
        val img: String? = "",
        @SerializedName("kind")
        val kind: String? = "",
        @SerializedName("level")
        val level: String? = "",
        @SerializedName("supid")
        val supid: String? = "",
        @SerializedName("isSelected")
        var isSelected: Boolean = false
) : Parcelable {

    /**
     * isSelected is written as an Int, 1 for true and 0 for false. Any new field must be added
     * here and in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(img)
        parcel.writeString(kind)
        parcel.writeString(level)
        parcel.writeString(supid)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DataInner> {
        /**
         * Reads the fields back in write order, and any nonzero Int restores isSelected as true.
         */
        override fun createFromParcel(parcel: Parcel): DataInner {
            return DataInner(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DataInner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when it
         * rebuilds the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DataInner> = Creator()
    }
}
