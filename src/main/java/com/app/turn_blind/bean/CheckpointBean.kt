/*
 * Holds a checkpoint record that Gson fills from JSON using the SerializedName keys, and that
 * Android can pass between components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two methods must
 * always change together. The goods list is embedded inline using GoodList's own parcel layout.
 */
package com.app.turn_blind.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CheckpointBean(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("createTime")
    var createTime: String? = "",
    @SerializedName("actId")
    var actId: String? = "",
    @SerializedName("days")
    var days: String? = "",
    @SerializedName("goodsList")
    var goodsList: ArrayList<GoodList>? = arrayListOf(),
    @SerializedName("gids")
    var gids: String? = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(createTime)
        dest.writeString(actId)
        dest.writeString(days)
        // 0 marks a missing list; otherwise 1, the size and the items follow
        val list = goodsList
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        }
        // gids follows the items, so the reader must consume every GoodList before it reads this
        // string.
        dest.writeString(gids)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckpointBean> {
        override fun createFromParcel(parcel: Parcel): CheckpointBean {
            val id = parcel.readString()
            val createTime = parcel.readString()
            val actId = parcel.readString()
            val days = parcel.readString()
            val goodsList: ArrayList<GoodList>?
            if (parcel.readInt() == 0) {
                goodsList = null
            } else {
                val size = parcel.readInt()
                goodsList = ArrayList(size)
                var i = 0
                while (i != size) {
                    // This must read exactly the fields that GoodList.writeToParcel wrote, or
                    // every later read, including gids, shifts.
                    goodsList.add(GoodList.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val gids = parcel.readString()
            // The arguments follow the constructor's declaration order, which here matches the
            // write order.
            return CheckpointBean(id, createTime, actId, days, goodsList, gids)
        }

        override fun newArray(size: Int): Array<CheckpointBean?> {
            return arrayOfNulls(size)
        }
    }
}
