/*
 * Holds one goods record that Gson fills from JSON through the @SerializedName keys, and that can
 * be passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the same 23 fields in the same order, because a Parcel is read back by position, not
 * by name. Every field is a nullable String except price, a nullable Float.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can also be built with no arguments; the nullable
 * types still let an explicit null land in any field.
 */
data class mhGoods(
    @SerializedName("id")
    var id: String? = "",

    @SerializedName("goodsId")
    var goodsId: String? = "",

    @SerializedName("count")
    var count: String? = "",

    @SerializedName("rate")
    var rate: String? = "",

    @SerializedName("levelId")
    var levelId: String? = "",

    @SerializedName("status")
    var status: String? = "",

    @SerializedName("price")
    var price: Float? = 0f,

    @SerializedName("createTime")
    var createTime: String? = "",

    @SerializedName("updateTime")
    var updateTime: String? = "",

    @SerializedName("forUserCount")
    var forUserCount: String? = "",

    @SerializedName("forDeviceCount")
    var forDeviceCount: String? = "",

    @SerializedName("dhGoods")
    var dhGoods: String? = "",

    @SerializedName("yfsGoods")
    var yfsGoods: String? = "",

    @SerializedName("goodsType")
    var goodsType: String? = "",

    @SerializedName("totalCount")
    var totalCount: String? = "",

    @SerializedName("activityId")
    var activityId: String? = "",

    @SerializedName("isMhGoods")
    var isMhGoods: String? = "",

    @SerializedName("imageUrl")
    var imageUrl: String? = "",

    @SerializedName("dhMode")
    var dhMode: String? = "",

    @SerializedName("goodsName")
    var goodsName: String? = "",

    @SerializedName("content")
    var content: String? = "",

    @SerializedName("gold")
    var gold: String? = "",

    @SerializedName("voucher")
    var voucher: String? = ""
) : Parcelable {

    /**
     * When adding or moving a field, make the same change at the same position in
     * createFromParcel, or each later read takes the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(goodsId)
        parcel.writeString(count)
        parcel.writeString(rate)
        parcel.writeString(levelId)
        // After status comes price, written as a flag and value so that null survives: 12.5f
        // writes 1 then 12.5, and null writes only 0.
        parcel.writeString(status)
        // A leading int flag marks whether the nullable price follows
        price?.let { parcel.writeInt(1); parcel.writeFloat(it) } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(forUserCount)
        parcel.writeString(forDeviceCount)
        parcel.writeString(dhGoods)
        parcel.writeString(yfsGoods)
        parcel.writeString(goodsType)
        parcel.writeString(totalCount)
        parcel.writeString(activityId)
        parcel.writeString(isMhGoods)
        parcel.writeString(imageUrl)
        parcel.writeString(dhMode)
        parcel.writeString(goodsName)
        parcel.writeString(content)
        parcel.writeString(gold)
        parcel.writeString(voucher)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<mhGoods> {
        /**
         * Kotlin evaluates arguments left to right, so each read here fills the constructor
         * parameter in the same position. When the price flag is 0, readFloat is skipped and the
         * next readString returns createTime.
         */
        override fun createFromParcel(parcel: Parcel): mhGoods {
            return mhGoods(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android uses this to make typed arrays when reading a parceled array, and every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<mhGoods?> {
            return arrayOfNulls(size)
        }
    }
}
