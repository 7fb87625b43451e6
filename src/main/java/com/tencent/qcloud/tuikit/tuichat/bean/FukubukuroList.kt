/*
 * Gson model of a response holding code, msg and a data payload of gold and money entries plus
 * their totals. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor and JSON keys that are absent keep these defaults. A key sent as an explicit JSON
 * null still sets null, which is why every field is nullable.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class FukubukuroList(
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("data") val `data`: Data? = Data(),
    @SerializedName("msg") val msg: String? = ""
) : BaseObservable() {
    /**
     * Totals and sizes are separate strings read as sent. Nothing here derives them from the
     * lists, so they can disagree with the lists.
     */
    data class Data(
        @SerializedName("goldList") val goldList: List<GoldList?>? = ArrayList(),
        @SerializedName("moneyList") val moneyList: List<MoneyList?>? = ArrayList(),
        @SerializedName("allMoney") val allMoney: String? = "",
        @SerializedName("goldSize") val goldSize: String? = "",
        @SerializedName("allGold") val allGold: String? = "",
        @SerializedName("moneySize") val moneySize: String? = ""
    ) {
        /**
         * Entries in goldList may themselves be null.
         */
        data class GoldList(
            @SerializedName("flag") val flag: Int? = 0,
            @SerializedName("price") val price: String? = "",
            @SerializedName("id") val id: String? = "",
            @SerializedName("title") val title: String? = "",
            @SerializedName("userid") val userid: String? = "",
            @SerializedName("oktime") val oktime: String? = "",
            @SerializedName("type") val type: Int? = 0
        )

        /**
         * MoneyList has the same fields as GoldList but is a separate type, so entries of one
         * cannot be used as the other.
         */
        data class MoneyList(
            @SerializedName("flag") val flag: Int? = 0,
            @SerializedName("price") val price: String? = "",
            @SerializedName("id") val id: String? = "",
            @SerializedName("title") val title: String? = "",
            @SerializedName("userid") val userid: String? = "",
            @SerializedName("oktime") val oktime: String? = "",
            @SerializedName("type") val type: Int? = 0
        )
    }
}
