/*
 * Describes one goods item that Gson fills from JSON and that can travel through a Parcel. Every
 * field is a nullable string written in declaration order, and the values are read back
 * positionally into the constructor. Reordering either the properties or the parcel calls would
 * silently move values into the wrong fields. CheckpointBean nests this exact layout inside its
 * own parcel.
 */
package com.app.turn_blind.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoodList(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("goodsId")
    val goodsId: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("goodsType")
    val goodsType: String? = "",
    @SerializedName("imageUrl")
    val imageUrl: String? = "",
    @SerializedName("goodsName")
    val goodsName: String? = "",
    @SerializedName("realPrice")
    val realPrice: String? = "",
    @SerializedName("orderId")
    val orderId: String? = "",
    @SerializedName("mode")
    val mode: String? = "",
    @SerializedName("activityId")
    val activityId: String? = ""
) : Parcelable {

    /**
     * No presence flag is needed here, because writeString handles a null value itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(goodsId)
        dest.writeString(price)
        dest.writeString(goodsType)
        dest.writeString(imageUrl)
        dest.writeString(goodsName)
        dest.writeString(realPrice)
        dest.writeString(orderId)
        dest.writeString(mode)
        dest.writeString(activityId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodList> {
        override fun createFromParcel(parcel: Parcel): GoodList {
            // The ten reads fill id, goodsId, price, goodsType, imageUrl, goodsName, realPrice,
            // orderId, mode and activityId, in that order.
            return GoodList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Each slot starts as null until the caller fills it.
         */
        override fun newArray(size: Int): Array<GoodList?> {
            return arrayOfNulls(size)
        }
    }
}
