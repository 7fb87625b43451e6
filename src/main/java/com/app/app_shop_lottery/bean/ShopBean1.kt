/*
 * Holds a JSON response whose data is a flat list of goods rather than a nested object, with code
 * and msg mapped by Gson. It carries the response across Android components as a Parcelable,
 * writing its list as a flag, then a size, then the items.
 */
package com.app.app_shop_lottery.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class ShopBean1(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: MutableList<ShopGoodsListBean>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
):BaseObservable(),Parcelable{
    /**
     * The field order here must match writeToParcel: the code flag and value, then the list flag,
     * size and items, then msg. Any mismatch would shift every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            ShopGoodsListBean.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        if(data==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // For example, two goods write 1, then 2, then each item's own fields in list order.
            parcel.writeInt(data!!.size)
            data!!.forEach{
                 it.writeToParcel(parcel,flags)
            }
        }

        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopBean1> {
        override fun createFromParcel(parcel: Parcel): ShopBean1 {
            return ShopBean1(parcel)
        }

        override fun newArray(size: Int): Array<ShopBean1?> {
            return arrayOfNulls(size)
        }
    }
}
