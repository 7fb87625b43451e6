/*
 * Models a JSON reply as nested data classes that Gson fills through the @SerializedName keys. The
 * top level carries msg, code and a data object; data holds one signAct and an isSign list of
 * integers; signAct holds day entries under the key list, and each entry holds its goodsList.
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and Gson
 * starts from these defaults, leaving an absent key at its default. A key sent as JSON null still
 * overwrites the default with null, so every property is nullable and callers must null-check at
 * each level.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks code before data is read, so a reply without a data key still yields an
 * empty Data rather than null.
 */
data class NewSignIn(
    @SerializedName("msg")
    val msg: String? = "",
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data()
) {
    /**
     * isSign is read as integers, so an array holding a non-numeric string makes Gson throw
     * JsonSyntaxException for the whole parse instead of skipping that entry.
     */
    data class Data(
        @SerializedName("signAct")
        val signAct: SignAct? = SignAct(),
        @SerializedName("isSign")
        val isSign: List<Int>? = mutableListOf()
    ) {
        /**
         * Times, prices, stock and qnum stay strings as sent; Gson also accepts a JSON number for
         * a String field, so minPrice 12 arrives as "12" and any arithmetic needs the caller to
         * convert it. The JSON key list is mapped to signList here.
         */
        data class SignAct(
            @SerializedName("id")
            val id: Int? = 0,
            @SerializedName("startTime")
            val startTime: String? = "",
            @SerializedName("endTime")
            val endTime: String? = "",
            @SerializedName("busType")
            val busType: Int? = 0,
            @SerializedName("status")
            val status: Int? = 0,
            @SerializedName("activityName")
            val activityName: String? = "",
            @SerializedName("imageUrl")
            val imageUrl: String? = "",
            @SerializedName("createTime")
            val createTime: String? = "",
            @SerializedName("updateTime")
            val updateTime: String? = "",
            @SerializedName("mode")
            val mode: String? = "",
            @SerializedName("thumbnailUrl")
            val thumbnailUrl: String? = "",
            @SerializedName("listImg")
            val listImg: String? = "",
            @SerializedName("creater")
            val creater: String? = "",
            @SerializedName("minPrice")
            val minPrice: String? = "",
            @SerializedName("budId")
            val budId: Int? = 0,
            @SerializedName("createrName")
            val createrName: String? = "",
            @SerializedName("stock")
            val stock: String? = "",
            @SerializedName("list")
            val signList: List<SignList>? = mutableListOf(),
            @SerializedName("qnum")
            val qnum: String? = ""
        ) {
            // An entry without a goodsList key keeps the empty-list default, so it yields zero
            // goods rather than null; an explicit null still gives null.
            data class SignList(
                @SerializedName("id")
                val id: Int? = 0,
                @SerializedName("days")
                val days: Int? = 0,
                @SerializedName("daysImg")
                val daysImg: String? = "",
                @SerializedName("actId")
                val actId: Int? = 0,
                @SerializedName("createTime")
                val createTime: String? = "",
                @SerializedName("updateTime")
                val updateTime: String? = "",
                @SerializedName("goodsList")
                val goodsList: List<GoodsList>? = mutableListOf(),
                @SerializedName("gids")
                val gids: String? = ""
            ) {
                /**
                 * Types follow the wire format: price and goodsType are Int, so a fractional or
                 * non-numeric value there fails the parse, while count, rate, totalCount and the
                 * other numeric-looking fields are strings that take JSON strings or numbers, e.g.
                 * count 3 becomes "3".
                 */
                data class GoodsList(
                    @SerializedName("id")
                    val id: Int? = 0,
                    @SerializedName("goodsId")
                    val goodsId: String? = "",
                    @SerializedName("count")
                    val count: String? = "",
                    @SerializedName("rate")
                    val rate: String? = "",
                    @SerializedName("levelId")
                    val levelId: String? = "",
                    @SerializedName("status")
                    val status: String? = "",
                    @SerializedName("price")
                    val price: Int? = 0,
                    @SerializedName("createTime")
                    val createTime: String? = "",
                    @SerializedName("updateTime")
                    val updateTime: String? = "",
                    @SerializedName("forUserCount")
                    val forUserCount: String? = "",
                    @SerializedName("forDeviceCount")
                    val forDeviceCount: String? = "",
                    @SerializedName("dhGoods")
                    val dhGoods: String? = "",
                    @SerializedName("yfsGoods")
                    val yfsGoods: String? = "",
                    @SerializedName("goodsType")
                    val goodsType: Int? = 0,
                    @SerializedName("totalCount")
                    val totalCount: String? = "",
                    @SerializedName("activityId")
                    val activityId: String? = "",
                    @SerializedName("isMhGoods")
                    val isMhGoods: String? = "",
                    @SerializedName("imageUrl")
                    val imageUrl: String? = "",
                    @SerializedName("dhMode")
                    val dhMode: String? = "",
                    @SerializedName("goodsName")
                    val goodsName: String? = "",
                    @SerializedName("content")
                    val content: String? = "",
                    @SerializedName("gold")
                    val gold: String? = "",
                    @SerializedName("voucher")
                    val voucher: String? = "",
                    @SerializedName("teleCharge")
                    val teleCharge: String? = "",
                    @SerializedName("detailsImg")
                    val detailsImg: String? = "",
                    @SerializedName("levelName")
                    val levelName: String? = ""
                )
            }
        }
    }
}
