/*
 * Maps a response envelope of code, msg and data, where Data carries the user's invite, sign-in,
 * login and purchase statuses, the remaining draw count, a string map and a list of ActivityData.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class TurnBlindBean1(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val data: Data? = Data(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Only isInvite is a Boolean; the other statuses and playNums arrive as strings.
     */
    data class Data(
        @SerializedName("isInvite")
        var isInvite: Boolean? =false,//用户是否有邀好友任务
        @SerializedName("signInStatus")
        var signInStatus: String?="",//用户是否签到
        @SerializedName("loginStatus")
        var loginStatus: String? ="",//是否登录
        @SerializedName("todayBuyStatus")
        var todayBuyStatus: String? ="",//是否购买会员
        @SerializedName("playNums")
        var playNums: String? ="",//剩余抽奖次数
        @SerializedName("map")
        val map:Map<String,String>?= HashMap<String, String>(),
        @SerializedName("list")
        var list: List<ActivityData>? = ArrayList()
    )
}
