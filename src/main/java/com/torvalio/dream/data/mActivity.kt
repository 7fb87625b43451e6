/*
 * Holds one activity record that Gson fills from JSON, with each property bound to a key by
 * SerializedName, and makes it Parcelable so Android components can pass it along. writeToParcel
 * writes the eleven string fields, then a presence flag and the price, then qnum. createFromParcel
 * reads them back in that same order. Any change to the property list must be made in both
 * methods, in matching order.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class mActivity(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("startTime")
    var startTime: String? = "",
    @SerializedName("endTime")
    var endTime: String? = "",
    @SerializedName("busType")
    var busType: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("activityName")
    var activityName: String? = "",
    @SerializedName("imageUrl")
    var imageUrl: String? = "",
    @SerializedName("createTime")
    var createTime: String? = "",
    @SerializedName("updateTime")
    var updateTime: String? = "",
    @SerializedName("mode")
    var mode: String? = "",
    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = "",
    @SerializedName("minPrice")
    var minPrice: Float? = 0.0F,
    @SerializedName("qnum")
    var qnum: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(busType)
        parcel.writeString(status)
        parcel.writeString(activityName)
        parcel.writeString(imageUrl)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(mode)
        parcel.writeString(thumbnailUrl)
        // A leading 0/1 flag marks whether the nullable price follows
        if (minPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because minPrice is a mutable var, so the null check above does not
            // smart-cast it; for example, 12.5 is written as 1 then 12.5, while null is written as
            // 0 alone.
            parcel.writeFloat(minPrice!!)
        }
        parcel.writeString(qnum)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<mActivity> {
        override fun createFromParcel(parcel: Parcel): mActivity {
            // The arguments are positional, so the thirteen reads land on the constructor
            // parameters in declaration order; a null string read back is accepted by the nullable
            // types.
            return mActivity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString()
            )
        }

        /**
         * Fills the array with nulls, which is why its element type is nullable.
         */
        override fun newArray(size: Int): Array<mActivity?> {
            return arrayOfNulls(size)
        }
    }
}
