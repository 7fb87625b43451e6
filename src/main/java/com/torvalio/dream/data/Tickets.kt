/*
 * Holds one ticket record whose fields Gson fills from the JSON keys named in each
 * @SerializedName, and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields in constructor order, and CREATOR.createFromParcel reads them back in that
 * same order. Each nullable Int, Long, Boolean or YxTicket field is preceded by an int flag: 0 for
 * null, 1 when a value follows. String fields rely on writeString and readString, which carry null
 * on their own.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has a default value, so a JSON object that lacks a key still builds.
 * isSelect is the only var.
 */
data class Tickets(
    @SerializedName("id")
    val id: Long? = 0L,
    @SerializedName("userId")
    val userId: Int? = 0,
    @SerializedName("withdrawTime")
    val withdrawTime: String? = "",
    @SerializedName("useTime")
    val useTime: String? = "",
    @SerializedName("expireTime")
    val expireTime: String? = "",
    @SerializedName("ticketId")
    val ticketId: Int? = 0,
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("actId")
    val actId: String? = "",
    @SerializedName("deviceId")
    val deviceId: String? = "",
    @SerializedName("fromOrderId")
    val fromOrderId: String? = "",
    @SerializedName("toOrderId")
    val toOrderId: String? = "",
    @SerializedName("yxTicket")
    val yxTicket: YxTicket? = YxTicket(),
    @SerializedName("pageNum")
    val pageNum: String? = "",
    @SerializedName("pageSize")
    val pageSize: String? = "",
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("count")
    val count: String? = "",
    @SerializedName("startTime")
    val startTime: String? = "",
    @SerializedName("endTime")
    val endTime: String? = "",
    @SerializedName("sourceName")
    val sourceName: String? = "",
    @SerializedName("isSelect")
    var isSelect:Boolean? = false,
    @SerializedName("queryType")
    val queryType: Int? = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Tickets> {
        override fun createFromParcel(parcel: Parcel): Tickets {
            // Arguments are positional and must follow the write order exactly. A flag is read
            // before each optional value, so a null id costs only one int: reading 0 yields null
            // and no long is consumed. isSelect comes back as true for any nonzero stored int.
            return Tickets(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else YxTicket.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() !=0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        /**
         * The framework calls this for typed arrays and fills the null slots itself.
         */
        override fun newArray(size: Int): Array<Tickets?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any change to the field order, or to which fields carry a flag, must be mirrored in
     * createFromParcel, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(withdrawTime)
        parcel.writeString(useTime)
        parcel.writeString(expireTime)
        if (ticketId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ticketId)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(actId)
        parcel.writeString(deviceId)
        parcel.writeString(fromOrderId)
        parcel.writeString(toOrderId)
        if (yxTicket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested ticket is written inline with no length prefix, so YxTicket.CREATOR must
            // read exactly what this writes or the fields after it shift.
            yxTicket.writeToParcel(parcel, flags)
        }
        parcel.writeString(pageNum)
        parcel.writeString(pageSize)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(count)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(sourceName)
        if (isSelect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isSelect is a var property, so Kotlin cannot smart-cast it after the null check and
            // needs !!. It stores 1 for true and 0 for false.
            parcel.writeInt(if(isSelect!!) 1 else 0)
        }
        if (queryType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(queryType)
        }
    }

    /**
     * 0 means the flattened data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
