/*
 * Models one lottery prize as read from JSON by Gson, with a nested Level record describing its
 * tier. Every property is nullable and has a default, so Kotlin generates a no-argument
 * constructor. Keys missing from the JSON therefore keep these defaults, while an explicit JSON
 * null still yields null.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

/**
 * Counts are integers but price is a string, so callers must parse price and handle its empty
 * default.
 */
data class LotteryGoodsBean(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("mainImg")
    val mainImg: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("resideueCount")
    val resideueCount: Int? = 0,
    @SerializedName("goodsType")
    val goodsType: Int? = 0,
    @SerializedName("totalCount")
    val totalCount: Int? = 0,
    @SerializedName("goodsName")
    val goodsName: String? = "",
    @SerializedName("detailsImg")
    val detailsImg: String? = "",
    @SerializedName("activityId")
    val activityId: String? = "",
    @SerializedName("level")
    val level: Level? = Level(),
) {
    /**
     * Each Level value, including rate and goodsLevel, arrives as a string, so numeric use needs
     * parsing.
     */
    data class Level(
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("goodsLevel")
        val goodsLevel: String? = "",
        @SerializedName("levelName")
        val levelName: String? = "",
        @SerializedName("rate")
        val rate: String? = "",
        @SerializedName("createTime")
        val createTime: String? = "",
        @SerializedName("type")
        val type: String? = "",
        @SerializedName("actId")
        val actId: String? = ""
    ) {
        // Text form is labelled with the outer class name.
        override fun toString(): String =
            "LotteryGoodsBean(id=$id, goodsLevel=$goodsLevel, levelName=$levelName, rate=$rate, createTime=$createTime, type=$type, actId=$actId)"
    }
}
