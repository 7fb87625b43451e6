/*
 * Holds an address-list response: a code, a message and a list of addresses, each address with
 * contact fields, postage and a remote-area flag. Gson maps the JSON keys through @SerializedName,
 * and both the outer class and the nested Data parcel themselves by hand. The outer writeToParcel
 * writes code, then the list, then msg, and hands each address to Data.writeToParcel.
 * Creator.createFromParcel reads them back in that same order and hands each address to
 * Data.CREATOR. Only these three constructor properties go into the parcel, not any BaseObservable
 * state.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class AddressListResult(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: List<Data>? = mutableListOf(),
    @SerializedName("msg")
    val msg: String? = ""
): BaseObservable(), Parcelable {

    data class Data(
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
        /**
         * 邮费
         * */
        @SerializedName("postage")
        val postage: Int? = 0,

        /**
         * 是否为偏远地区
         * */
        @SerializedName("isRemoteArea")
        val isRemoteArea: Int? = 0
    ):Parcelable{

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // The nine reads run left to right as Kotlin evaluates arguments, so the seven
                // strings and then the two flagged Ints must keep the order of writeToParcel. A
                // postage of 12 is stored as 1 then 12, and a null one as 0 alone.
                return Data(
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

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }
        /**
         * isRemoteArea gets its own flag after postage, so a null postage with isRemoteArea 1
         * writes 0, 1, 1.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(addressId)
            parcel.writeString(areaDetaile)
            parcel.writeString(areaName)
            parcel.writeString(areaStatus)
            parcel.writeString(openid)
            parcel.writeString(phone)
            parcel.writeString(username)
            if (postage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(postage!!)
            }
            if (isRemoteArea == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isRemoteArea!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }

    class Creator : Parcelable.Creator<AddressListResult> {
        override fun createFromParcel(parcel: Parcel): AddressListResult {
            // A leading 0/1 flag marks a null or present code
            val code = if (parcel.readInt() == 0) null else parcel.readInt()
            var data: ArrayList<Data>? = null
            // Flag 0 means the list was null. Flag 1 is followed by the size and that many Data
            // records, so an empty list comes back empty rather than null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                data = ArrayList(size)
                for (i in 0 until size) {
                    data.add(Data.CREATOR.createFromParcel(parcel))
                }
            }
            val msg = parcel.readString()
            return AddressListResult(code, data, msg)
        }

        override fun newArray(size: Int): Array<AddressListResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code!!)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data!!.size)
            for (`val` in data!!) {
                `val`.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(msg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressListResult> = Creator()
    }
}
