/*
 * Models a ticket-list response whose JSON keys Gson maps through @SerializedName, and lets it
 * travel through Android Parcels. Each nullable field is written as an int presence flag, either 1
 * followed by the value or 0 alone. The Parcel constructors read the same flags in the same order,
 * so the write and read sequences must stay in step. The nested Data is written inline in
 * TicketBean's stream right after its flag, and its tickets list is written as a count followed by
 * each element's own parcel form.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class TicketBean(
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("data") val data: Data? = Data(),
    @SerializedName("msg") val msg: String? = ""
) : BaseObservable(), Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them. For code, the first int is the flag and
     * only a nonzero flag consumes a second int, so [1, 200] gives 200 and [0] gives null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else Data.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    /**
     * A non-null zero is still written as [1, 0], so it comes back as 0 rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        code?.let {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }?:run {
            parcel.writeInt(0)
        }

        // Data has no length prefix; its fields follow the flag directly, which is why the reader
        // hands the same parcel straight to Data.CREATOR.
        data?.let {
            parcel.writeInt(1)
            data?.writeToParcel(parcel, flags)
        }?:run {
            parcel.writeInt(0)
        }

        // msg is written last with no flag, relying on writeString's own null handling.
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Data(
        @SerializedName("tickets") val tickets: MutableList<Tickets>? = ArrayList(),
        @SerializedName("totalCount") val totalCount: Int? = 0,
        @SerializedName("selectCount") val selectCount: Int? = 0,
        @SerializedName("userLmtCount") val userLmtCount: Int? = 0,
        @SerializedName("deviceLmtCount") val deviceLmtCount: Int? = 0,
    ) : Parcelable {
        /**
         * The order here must match Data.writeToParcel: the tickets block, then totalCount,
         * selectCount, userLmtCount and deviceLmtCount, each as a flag and then a value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it == 0) null else {
                    // the presence flag is followed by the element count
                    val size = parcel.readInt()
                    ArrayList<Tickets>(size).apply {
                        for (i in 0 until size) {
                            add(Tickets.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            tickets?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }?:run {
                parcel.writeInt(0)
            }
            totalCount?.let {
                parcel.writeInt(1)
                parcel.writeInt(totalCount)
            }?:run {
                parcel.writeInt(0)
            }
            selectCount?.let {
                parcel.writeInt(1)
                parcel.writeInt(selectCount)
            }?:run {
                parcel.writeInt(0)
            }
            userLmtCount?.let {
                parcel.writeInt(1)
                parcel.writeInt(userLmtCount)
            }?:run {
                parcel.writeInt(0)
            }
            deviceLmtCount?.let {
                parcel.writeInt(1)
                parcel.writeInt(deviceLmtCount)
            }?:run {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<TicketBean> {
        override fun createFromParcel(parcel: Parcel): TicketBean {
            return TicketBean(parcel)
        }

        override fun newArray(size: Int): Array<TicketBean?> {
            return arrayOfNulls(size)
        }
    }
}
