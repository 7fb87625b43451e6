/*
 * YxTicket holds one ticket record whose property names map to JSON keys through Gson's
 * SerializedName, and it can be passed through an Android Parcel. writeToParcel writes the sixteen
 * properties in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order. Any added, removed or reordered property must be changed in the constructor, the writer
 * and the reader together.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a default, so a key sent as JSON null still gives null and
 * callers must handle null on each field.
 */
data class YxTicket(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("ticketName")
    val ticketName: String? = "",
    @SerializedName("ticketAmount")
    val ticketAmount: Int? = 0,
    @SerializedName("limitAmount")
    val limitAmount: String? = "",
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("scene")
    val scene: Int? = 0,
    @SerializedName("actId")
    val actId: String? = "",
    @SerializedName("validDays")
    val validDays: Int? = 0,
    @SerializedName("imgUrl")
    val imgUrl: String? = "",
    @SerializedName("forwardUrl")
    val forwardUrl: String? = "",
    @SerializedName("createTime")
    val createTime: String? = "",
    @SerializedName("updateTime")
    val updateTime: String? = "",
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("weekDay")
    val weekDay: String? = "",
    @SerializedName("limitCount")
    val limitCount: String? = "",
    @SerializedName("orderLimit")
    val orderLimit: String? = ""
): Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable Ints are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // For example, id = 7 writes 1 then 7, while a null id writes only 0, so the reader
            // must check the flag before reading a value.
            if(id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            // writeString accepts null and readString returns it, so String properties need no
            // presence flag.
            writeString(ticketName)
            if(ticketAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ticketAmount)
            }
            writeString(limitAmount)
            if(type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(type)
            }
            if(scene == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(scene)
            }
            writeString(actId)
            if(validDays == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(validDays)
            }
            writeString(imgUrl)
            writeString(forwardUrl)
            writeString(createTime)
            writeString(updateTime)
            if(status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status)
            }
            writeString(weekDay)
            writeString(limitCount)
            writeString(orderLimit)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<YxTicket> {
        override fun createFromParcel(parcel: Parcel): YxTicket {
            // The arguments are positional. Each read must match the write order exactly, because
            // one missed flag shifts every later field.
            return YxTicket(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives an array of nulls with the requested length.
         */
        override fun newArray(size: Int): Array<YxTicket?> {
            return arrayOfNulls(size)
        }
    }

}
