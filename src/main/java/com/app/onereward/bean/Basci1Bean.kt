package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep as ModelAnnotation

/**
 * 返回最基础的Basci1
 */
@ModelAnnotation
data class Basci1Bean(@SerializedName("code")
                      val code: Int?=0,
                      @SerializedName("msg")
                      val msg: String?="",
                    @SerializedName("data")
                    val data: String?="")
