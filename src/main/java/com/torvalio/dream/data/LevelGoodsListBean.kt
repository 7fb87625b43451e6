/*
 * Gson fills this bean from a JSON reply: a status code, a message and a list of Data goods
 * entries, each tied to a level.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class LevelGoodsListBean (
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: ArrayList<Data>? = arrayListOf(),
    @SerializedName("msg")
    val msg: String? = ""
){

    /**
     * Price arrives as text, so any sum or comparison needs parsing first.
     */
    data class Data(
    @SerializedName("id")
    val id: String?= "",
    @SerializedName("levelId")
    val levelId: Int?= 0,
    @SerializedName("levelName")
    val levelName: String?= "",
    @SerializedName("goodsName")
    val goodsName: String?= "",
    @SerializedName("price")
    val price: String?= "",
    @SerializedName("mainImg")
    val mainImg: String? ="",
    @SerializedName("goodsType")
    val goodsType: Int?= 0) {

    }}
