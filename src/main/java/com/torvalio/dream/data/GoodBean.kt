/*
 * Holds one goods record read from JSON by Gson, each property bound to the key in its
 * @SerializedName annotation, so renaming the Kotlin names leaves the mapping unchanged. As a data
 * class it compares and copies by all 34 properties.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Category, downTime, toppingStartTime and toppingEndTime have no defaults, so Kotlin generates no
 * no-argument constructor. Without a registered instance creator, Gson then builds the object
 * without running the constructor, so keys missing from the JSON stay null. The "", 0 and false
 * defaults apply only to Kotlin callers. The Any? fields get Gson's generic values, such as a JSON
 * number as Double.
 */
data class GoodBean(
    @SerializedName("area")
    val area: String?="",
    @SerializedName("basePrice")
    val basePrice: Int?=0,
    @SerializedName("birthDate")
    val birthDate: String?="",
    @SerializedName("brand")
    val brand: String?="",
    @SerializedName("cateLevelOne")
    val cateLevelOne: Int?=0,
    @SerializedName("cateLevelTwo")
    val cateLevelTwo: Int?=0,
    @SerializedName("category")
    val category: Any?,
    @SerializedName("content")
    val content: String?="",
    @SerializedName("createTime")
    val createTime: String?="",
    @SerializedName("detailImg")
    val detailImg: String?="",
    @SerializedName("discount")
    val discount: Int?=0,
    @SerializedName("dispatchPlace")
    val dispatchPlace: String?="",
    @SerializedName("downTime")
    val downTime: Any?,
    @SerializedName("grade")
    val grade: Int?=0,
    @SerializedName("id")
    val id: String?="",
    @SerializedName("img")
    val img: String?="",
    @SerializedName("isRecommend")
    val isRecommend: Boolean?=false,
    @SerializedName("mainImg")
    val mainImg: String?="",
    @SerializedName("merchantId")
    val merchantId: Int?=0,
    @SerializedName("pageView")
    val pageView: Int?=0,
    @SerializedName("price")
    val price: String?="",
    @SerializedName("saveType")
    val saveType: String?="",
    @SerializedName("shelfDate")
    val shelfDate: Int?=0,
    @SerializedName("shelfDateUnit")
    val shelfDateUnit: Int?=0,
    @SerializedName("stock")
    val stock: Int?=0,
    @SerializedName("title")
    val title: String?="",
    @SerializedName("toppingCost")
    val toppingCost: Int?=0,
    @SerializedName("toppingEndTime")
    val toppingEndTime: Any?,
    @SerializedName("toppingFlag")
    val toppingFlag: Boolean?=false,
    @SerializedName("toppingStartTime")
    val toppingStartTime: Any?,
    @SerializedName("totalSell")
    val totalSell: Int?=0,
    @SerializedName("upDown")
    val upDown: Boolean?=false,
    @SerializedName("updateTime")
    val updateTime: String?="",
    @SerializedName("video")
    val video: String?=""
)
