/*
 * Wraps a Gson address list response and makes it parcelable by hand. The code and the list each
 * carry a presence flag, and each address is written through its own writeToParcel and read back
 * through AddressData.CREATOR, so both layouts must stay in step.
 */
package com.app.onereward.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressListResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<AddressData>? = arrayListOf(),
    @SerializedName("msg")
    val msg: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }

        // For example, a two-item list writes 1, 2, then both addresses; a null list writes just
        // 0, which the reader turns back into null rather than an empty list.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressListResult> {
        override fun createFromParcel(parcel: Parcel): AddressListResult {
            val code = if (parcel.readInt() == 0) null else parcel.readInt()
            var data: ArrayList<AddressData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()

                data = ArrayList<AddressData>(size).apply {
                    repeat(size) {
                        add(AddressData.createFromParcel(parcel))
                    }
                }
            }
            // msg is read last because it was written last, after the whole list.
            return AddressListResult(code, data, parcel.readString())
        }

        override fun newArray(size: Int): Array<AddressListResult?> {
            return arrayOfNulls(size)
        }
    }
}
