/*
 * Models a JSON reply whose keys Gson maps through @SerializedName: a numeric code, a message and
 * a nested Data record of transfer details. Data can also pass through a Parcel. writeToParcel
 * writes its fields one by one, and Creator rebuilds them in the same order, so the two lists must
 * always change together.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class CheckTransfer(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("duiuserid")
        val duiuserid: String? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("price")
        val price: String? = "",
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("userid")
        val userid: String? = "",
        @SerializedName("duiicon")
        val duiicon: String? = "",
        @SerializedName("status")
        val status: String? = "",
        @SerializedName("duiusername")
        val duiusername: String? = "",
        @SerializedName("username")
        val username: String? = ""
    ) : BaseObservable(), Parcelable {

        /**
         * Writes all eleven strings in constructor order. Null values are allowed, and readString
         * later returns them as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(duiuserid)
            dest.writeString(createTime)
            dest.writeString(price)
            dest.writeString(icon)
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(userid)
            dest.writeString(duiicon)
            dest.writeString(status)
            dest.writeString(duiusername)
            dest.writeString(username)
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Arguments are positional, so each readString fills the constructor parameter at
                // the same position. For example, the fifth read yields id because id was written
                // fifth.
                return Data(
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

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }
}
