/*
 * Holds one goods entry that Gson fills from JSON and that travels between Android components as a
 * Parcelable. writeToParcel writes the fields in the same order the Parcel constructor reads them
 * back. Strings go straight through writeString. Each nullable number is written as a presence
 * flag, 0 for null and 1 for present, followed by the value only when the flag is 1. The CREATOR
 * companion rebuilds instances by calling the Parcel constructor.
 */
package com.app.app_shop_lottery.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys by the SerializedName strings, not the property names, so a key such as
 * "resideueCount" must match the incoming JSON as spelled.
 */
data class ShopGoodsListBean(
    @SerializedName("activityName") val activityName: String? = "",
    @SerializedName("amount")
    val amount: String? = "",
    @SerializedName("busType")
    val busType: String? = "",
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("goodsId")
    val goodsId: String? = "",
    @SerializedName("goodsLevel")
    val goodsLevel: String? = "",
    @SerializedName("goodsName")
    val goodsName: String? = "",
    @SerializedName("goodsType")
    val goodsType: String? = "",
    @SerializedName("id")
     var id: String? = "",
    @SerializedName("levelId")
    val levelId: String? = "",
    @SerializedName("mainImg")
    val mainImg: String? = "",
    @SerializedName("mode")
    val mode: String? = "",
    @SerializedName("price")
    var price: String? = "",
    @SerializedName("resideueCount")
     var resideueCount: Int? = 0,
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("totalCount")
    val totalCount: String? = "",
    @SerializedName("exemPostage")
    val exemPostage: String? = "",
    @SerializedName("postage")
    var postage: Int? = 0,
    val refPrice: String? = "",
    val sellNum: Int? = 0,
    val drawPrice: String? = "",
    val userLotCount: Int? = 0,
    val maxLottCount: Int? = 0,
    val lotteryDateTime: Long? = 0,
    val supportAct: String? = ""
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field must change both, or every later value is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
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
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    ) {
    }

    /**
     * Writes the 26 fields in constructor order. The flags argument is ignored, and null strings
     * need no flag because writeString and readString carry null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityName)
        parcel.writeString(amount)
        parcel.writeString(busType)
        parcel.writeString(content)
        parcel.writeString(goodsId)
        parcel.writeString(goodsLevel)
        parcel.writeString(goodsName)
        parcel.writeString(goodsType)
        parcel.writeString(id)
        parcel.writeString(levelId)
        parcel.writeString(mainImg)
        parcel.writeString(mode)
        parcel.writeString(price)
        // Example: a null count writes a single 0 and nothing else, so the constructor reads 0 and
        // moves on. A count of 5 writes 1 and then 5, and the constructor reads the 1 and then the
        // 5.
        if (resideueCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The null check does not smart-cast a mutable property, so the value is unwrapped
            // with !! after the check.
            parcel.writeInt(resideueCount!!)
        }
        parcel.writeString(status)
        parcel.writeString(title)
        parcel.writeString(totalCount)
        parcel.writeString(exemPostage)
        // Same flag-then-value layout as resideueCount, matching the constructor's paired readInt
        // calls for postage.
        if (postage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postage!!)
        }
        parcel.writeString(refPrice)
        // The Int is widened only so it can share the helper. Passing false writes it back as a
        // 4-byte int, so the constructor's readInt lines up. Example: sellNum 3 writes 1 and then
        // 3.
        writeNullable(parcel, sellNum?.toLong(), false)
        parcel.writeString(drawPrice)
        writeNullable(parcel, userLotCount?.toLong(), false)
        writeNullable(parcel, maxLottCount?.toLong(), false)
        // lotteryDateTime is already a Long, and passing true writes 8 bytes with writeLong. That
        // matches the constructor's readLong; writing an int here would shift every later read.
        writeNullable(parcel, lotteryDateTime, true)
        parcel.writeString(supportAct)
    }

    /** A nullable number as the constructor reads it: a flag (0 for null, 1 for present), then the value. */
    private fun writeNullable(parcel: Parcel, value: Long?, long: Boolean) {
        // The flag is written in both cases, so the reader can always consume one int before
        // deciding whether to read a value.
        parcel.writeInt(if (value == null) 0 else 1)
        // toInt only undoes the widening done by Int callers, so no value is lost when long is
        // false.
        if (value != null) if (long) parcel.writeLong(value) else parcel.writeInt(value.toInt())
    }

    /**
     * 0 means the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, so this name must stay.
     */
    companion object CREATOR : Parcelable.Creator<ShopGoodsListBean> {
        /**
         * Delegates to the Parcel constructor, which must consume exactly what writeToParcel
         * wrote.
         */
        override fun createFromParcel(parcel: Parcel): ShopGoodsListBean {
            return ShopGoodsListBean(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<ShopGoodsListBean?> {
            return arrayOfNulls(size)
        }
    }

}
