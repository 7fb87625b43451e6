/*
 * Models one shipping address parsed by Gson and lets it travel through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree on field order: seven strings first, then
 * postage and isRemoteArea, each written as a presence flag followed by its value.
 */
package com.app.onereward.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressData(
    @SerializedName("addressId")
    val addressId: String? = "",
    @SerializedName("areaDetaile")
    val areaDetaile: String? = "",
    @SerializedName("areaName")
    val areaName: String? = "",
    @SerializedName("areaStatus")
    val areaStatus: String? = "",
    @SerializedName("openid")
    val openid: String? = "",
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("username")
    val username: String? = "",
    @SerializedName("postage")
    val postage: Int? = 0,
    @SerializedName("isRemoteArea")
    val isRemoteArea: Int? = 0
) : Parcelable {

    /**
     * The order of these writes is the wire format; reordering any write without matching
     * createFromParcel shifts every later field. writeString accepts null, so null strings need no
     * flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        parcel.writeString(areaDetaile)
        parcel.writeString(areaName)
        parcel.writeString(areaStatus)
        parcel.writeString(openid)
        parcel.writeString(phone)
        parcel.writeString(username)
        // A null postage writes only 0; a value such as 12 writes 1 then 12, so the reader
        // consumes one or two ints.
        if (postage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postage)
        }
        if (isRemoteArea == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isRemoteArea)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressData> {
        /**
         * Fields are read back in write order, and each nullable Int expression reads its flag
         * before its value.
         */
        override fun createFromParcel(parcel: Parcel): AddressData {
            // Nullable ints are preceded by a presence flag
            return AddressData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AddressData?> {
            return arrayOfNulls(size)
        }
    }
}
