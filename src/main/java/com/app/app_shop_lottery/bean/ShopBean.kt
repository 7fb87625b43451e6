/*
 * Holds a JSON response made of a status code, a data payload and a message, mapped by Gson
 * through the SerializedName keys, and lets it travel between Android components as a Parcelable.
 * The payload is a voucher integer plus two goods lists. Each nullable field is written as a
 * presence flag followed by its value, and the Parcel constructors read the fields back in exactly
 * the same order, so writeToParcel and the matching constructor must always change together.
 */
package com.app.app_shop_lottery.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class ShopBean(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) : BaseObservable(), Parcelable {
    /**
     * Reads the layout that writeToParcel produces. First comes a flag for code, and the value is
     * read only when that flag is nonzero. Then comes a flag for data, followed by the nested Data
     * fields, and last the message string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    ) {
    }

    /**
     * Example: code 200 with non-null data writes 1, 200, 1, then the Data fields, then msg. A
     * null code writes only a 0 in its place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android Parcelable framework finds it as the class's
     * static creator field.
     */
    companion object CREATOR : Parcelable.Creator<ShopBean> {
        override fun createFromParcel(parcel: Parcel): ShopBean {
            return ShopBean(parcel)
        }

        override fun newArray(size: Int): Array<ShopBean?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Payload of the response; the two lists are vars, so they can be replaced after parsing.
     */
    data class Data(
        @SerializedName("voucher")
        val voucher: Int? = 0,
        @SerializedName("goodsList")
        var goodsList: MutableList<ShopGoodsListBean>? = ArrayList(),
        @SerializedName("randomGoods")
        var randomGoods: MutableList<ShopGoodsListBean>? = ArrayList()
    ):Parcelable{
        // Each list is written as a presence flag, then its size and items
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                // MutableList(size) runs this lambda once per index in ascending order, so the
                // items come back in the order forEach wrote them.
                ShopGoodsListBean.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                ShopGoodsListBean.CREATOR.createFromParcel(parcel)
            }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each property is copied into a local so the null check can smart-cast it, since
            // Kotlin will not smart-cast the var properties goodsList and randomGoods directly.
            val voucher = voucher
            if (voucher == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(voucher)
            }
            val goodsList = goodsList
            if (goodsList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes before the items because the reading constructor needs it to know
                // how many to create. An empty list writes 1 then 0 and reads back as empty, not
                // null.
                parcel.writeInt(goodsList.size)
                goodsList.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }

            val randomGoods = randomGoods
            if (randomGoods == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(randomGoods.size)
                randomGoods.forEach {
                    it.writeToParcel(parcel,flags)
                }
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


}
