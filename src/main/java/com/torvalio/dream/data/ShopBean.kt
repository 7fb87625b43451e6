/*
 * Carries a response with a status code, a message and a Data payload of a voucher count and goods
 * list, and flattens it into an Android Parcel. ShopBean.writeToParcel writes its own fields and
 * hands the payload to Data.writeToParcel, which hands each goods item on; each Creator reads the
 * values back in exactly that order.
 */
package com.torvalio.dream.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.app.app_shop_lottery.bean.ShopGoodsListBean
import com.google.gson.annotations.SerializedName

data class ShopBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) : BaseObservable() ,Parcelable {

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.apply {

            if (code == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(code)
            }
            // Example: code=200, data=null, msg="ok" gives the sequence 1, 200, 0, "ok", which the
            // reader consumes in the same order.
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Data writes into the same parcel, so its values sit between the data flag and
                // msg.
                data.writeToParcel(this,flags)
            }
            writeString(msg)

        }

    }


    data class Data(
        @SerializedName("voucher") val voucher: Int? = 0,
        @SerializedName("goodsList") var goodsList: List<ShopGoodsListBean>? = ArrayList()
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest?.apply {

                if (voucher == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(voucher)
                }
                // A null list writes just the 0 flag; an empty list writes 1 and size 0, and it is
                // read back as empty, not null.
                if (goodsList == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(goodsList!!.size)
                    goodsList?.forEach {
                        it.writeToParcel(this,flags)
                    }
                }


            }
        }
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {

                val value =  parcel.readInt()

                var vou:Int? = null
                if (value!=0){
                    vou = parcel.readInt()
                }

                var gList:ArrayList<ShopGoodsListBean> ?= null

                if (parcel.readInt()!=0){

                    val size =  parcel.readInt()

                    gList = ArrayList(size)

                    for (i in 0 until size){

                        // Reads size items with ShopGoodsListBean.CREATOR; each must consume
                        // exactly what its writeToParcel wrote, or every later read shifts.
                        gList.add(ShopGoodsListBean.CREATOR.createFromParcel(parcel))
                    }

                }

                return Data(vou,gList)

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

    class Creator : Parcelable.Creator<ShopBean> {
        override fun createFromParcel(parcel: Parcel): ShopBean {
            // Kotlin evaluates arguments left to right, so the reads follow write order: code flag
            // and value, data flag and payload, then msg.
            return ShopBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShopBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopBean> = Creator()
    }
}
