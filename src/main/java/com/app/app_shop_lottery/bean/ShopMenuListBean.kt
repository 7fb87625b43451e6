/*
 * Describes one menu entry with a name, a picture string and a mutable check state, parsed by Gson
 * and passed between Android components as a Parcelable.
 */
package com.app.app_shop_lottery.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShopMenuListBean(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("pic")
    val pic: String? = "",
    @SerializedName("check")
    var check: Boolean = false
) :Parcelable{
    /**
     * The two strings are read first, then the check state from an int, where any nonzero value
     * counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(pic)
        // The Boolean is stored as 1 or 0, which matches the nonzero test in the reading
        // constructor.
        parcel.writeInt(if (check) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopMenuListBean> {
        override fun createFromParcel(parcel: Parcel): ShopMenuListBean {
            return ShopMenuListBean(parcel)
        }

        override fun newArray(size: Int): Array<ShopMenuListBean?> {
            return arrayOfNulls(size)
        }
    }
}
