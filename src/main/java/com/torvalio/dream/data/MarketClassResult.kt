/*
 * Holds a JSON response of code, a DataOuter list and msg, and carries it between Android
 * components as a Parcelable; writeToParcel and createFromParcel must handle the fields in the
 * same order: code, list, then msg.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarketClassResult(
    @SerializedName("code")
    val code: Int? =0,
    @SerializedName("data")
    val dataList: MutableList<DataOuter>? = mutableListOf<DataOuter>(),
    @SerializedName("msg")
    val msg: String? = ""
):Parcelable{

    /**
     * The nullable code is written as a 0/1 presence flag, and the value follows only when
     * present, so a null code takes one int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        // An empty list writes 1 and then size 0, and it reads back as an empty ArrayList; a null
        // list writes only 0 and reads back as null.
        if (dataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            for (outer in dataList) {
                outer.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketClassResult> {
        override fun createFromParcel(parcel: Parcel): MarketClassResult {
            // The flag is read first, and the value int is read only when the flag is nonzero,
            // mirroring writeToParcel.
            val code = if (parcel.readInt() == 0) null else parcel.readInt()
            var dataList : ArrayList<DataOuter>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                dataList = ArrayList(size)
                for (i in 0 until size) {
                    dataList.add(DataOuter.CREATOR.createFromParcel(parcel))
                }
            }
            val msg = parcel.readString()
            return MarketClassResult(code, dataList, msg)
        }

        override fun newArray(size: Int): Array<MarketClassResult?> {
            return arrayOfNulls(size)
        }
    }

}
