/*
 * Holds two commission amounts as strings: the amount consumed and the maximum withdrawable.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

data class TurnBlindData(
    @SerializedName("consume")
    var consume: String?="",//消耗佣金
    @SerializedName("maxaward")
    var maxaward: String?=""//最多可提现佣金
)
