package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep
/**
 * 返回最基础的Basci1
 */
@Keep
data class Basci1Bean(@SerializedName("code")
                      val code: Int?=0,
                      @SerializedName("msg")
                      val msg: String?="",
                    @SerializedName("data")
                    val data: String?="")
