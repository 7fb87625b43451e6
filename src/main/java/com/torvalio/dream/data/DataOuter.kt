/*
 * Gson-mapped record holding a list of DataInner items plus id, image, kind and level strings,
 * with hand-written Parcelable support so it can travel in Android parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: list marker, size, items,
 * then the four strings.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataOuter(
    @SerializedName("dataList")
    val dataList: MutableList<DataInner>? = mutableListOf(),
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("img")
    val img: String? = "",
    @SerializedName("kind")
    val kind: String? = "",
    @SerializedName("level")
    val level: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null marker, then size and each element
        val list = dataList
        // A null list writes only the 0 marker, while an empty list writes 1 and then size 0, so
        // null and empty stay distinct after reading.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (inner in list) {
                inner.writeToParcel(parcel, flags)
            }
        }
        // These four strings must stay in this order, because createFromParcel reads them back
        // straight into the matching constructor arguments.
        parcel.writeString(id)
        parcel.writeString(img)
        parcel.writeString(kind)
        parcel.writeString(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataOuter> {
        override fun createFromParcel(parcel: Parcel): DataOuter {
            val list: MutableList<DataInner>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(DataInner.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return DataOuter(
                list,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataOuter?> {
            return arrayOfNulls(size)
        }
    }
}
