/*
 * Carries one activity (id, times, status, fee and checkpoint list) as a Gson-mapped data class
 * and moves it across Android parcels by hand. writeToParcel and Creator.createFromParcel must
 * walk the fields in the same order. Each uses an int flag before the nullable Int and before the
 * list, so that null and present values can be told apart. The companion CREATOR exposes that
 * Creator to the platform.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * 活动实体类
 * **/
data class ActivityData(
    /**
     * 活动id
     * */
    @SerializedName("id")
    var id:String? = "",
    /**
     * 开始时间
     * */
    @SerializedName("startTime")
    var startTime:String? = "",
    /**
     * 结束时间
     * */
    @SerializedName("endTime")
    var endTime:String? = "",
    /**
     * 状态
     * */
    @SerializedName("status")
    var status:Int? = 0,
    /**
     * 活动费用
     * */
    @SerializedName("consume")
    var consume:String? = "",
    /**
     * 活动关卡
     * */
    @SerializedName("list")
    var list:List<CheckpointBean>? = mutableListOf()
):Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel wrote them, since any drift shifts every
     * later read. A list of two checkpoints arrives as 1, 2, item, item. Flag 0 gives null, while
     * flag 1 with size 0 gives an empty list rather than null.
     */
    class Creator : Parcelable.Creator<ActivityData> {
        override fun createFromParcel(parcel: Parcel): ActivityData {
            val id = parcel.readString()
            val startTime = parcel.readString()
            val endTime = parcel.readString()
            // A leading 0/1 flag marks a null or present status
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            val consume = parcel.readString()
            var list: ArrayList<CheckpointBean>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Each item is read straight from its own fields with no per-item null flag,
                    // matching the write loop below.
                    list.add(parcelableCreator<CheckpointBean>().createFromParcel(parcel))
                }
            }
            return ActivityData(id, startTime, endTime, status, consume, list)
        }

        override fun newArray(size: Int): Array<ActivityData?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(consume)
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list!!.size)
            for (`val` in list!!) {
                `val`.writeToParcel(parcel,flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityData> = Creator()
    }
}
