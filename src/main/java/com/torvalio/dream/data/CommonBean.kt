/*
 * Gson-mapped record of a type, a picUrl and a name, where picUrl is held as an Int.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class CommonBean(
        @SerializedName("type")
        val type:Int?=0,
        @SerializedName("picUrl")
        val picUrl:Int?=0,

        @SerializedName("name")
        val name:String?=""
)
