/*
 * Gson-mapped reply with a code, a message and a list of PinglunList entries, which defaults to an
 * empty list.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CommentList(
        @SerializedName("code")
        val code: Int? = 0,
        @SerializedName("data")
        val `data`: List<PinglunList>? = ArrayList(),
        @SerializedName("msg")
        val msg: String? = ""

)
