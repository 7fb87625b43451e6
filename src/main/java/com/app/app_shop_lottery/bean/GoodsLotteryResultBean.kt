/*
 * Models the lottery draw response that Gson fills from JSON: code and msg wrap a DataBean holding
 * the user's draw counts and the prize list. All fields are nullable despite their defaults, so
 * callers must still null-check.
 */
package com.app.app_shop_lottery.bean

import com.google.gson.annotations.SerializedName

/**
 * 抽奖结果实体类
 */
data class GoodsLotteryResultBean(
    @SerializedName("code"  ) val code  : Int?  = 0,
    @SerializedName("data"  ) val data  : DataBean? = DataBean(),
    @SerializedName("msg"   ) val msg   : String?  = ""
) {

    /**
     * Draw state: userLotCount is reported next to the maxLottCount limit, and res lists the
     * prizes. res defaults to an empty list but can still be null.
     */
    data class DataBean(
        @SerializedName("userLotCount") val userLotCount : Int?           = 0,
        @SerializedName("maxLottCount") val maxLottCount : Int?           = 0,
        @SerializedName("res"         ) val res          : List<GoodRes>? = ArrayList()
    ) {

        /**
         * One prize entry. rate is the only Float field; every other number here, including price,
         * is parsed as Int.
         */
        data class GoodRes(
            @SerializedName("count"    ) val count     : Int?    = 0,
            @SerializedName("goodsName") val goodsName : String? = "",
            @SerializedName("id"       ) val id        : Int?    = 0,
            @SerializedName("mainImg"  ) val mainImg   : String? = "",
            @SerializedName("price"    ) val price     : Int?    = 0,
            @SerializedName("rate"     ) val rate      : Float?  = 0f,
            @SerializedName("status"   ) val status    : Int?    = 0,
            @SerializedName("type"     ) val type      : Int?    = 0
        )

    }
}
