/*
 * Gson-mapped reply holding a code, a message and a list of users, each with an icon, a userid and
 * a username. Extending BaseObservable lets data binding register observers on the reply.
 */
package com.torvalio.dream.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ConcernListReult(
        @SerializedName("code")
        val code: Int? = 0,
        @SerializedName("data")
        val `data`: List<Data>? = ArrayList(),
        @SerializedName("msg")
        val msg: String? = ""
):BaseObservable() {
    data class Data(
            @SerializedName("icon")
            val icon: String? = "",
            @SerializedName("userid")
            val userid: String? = "",
            @SerializedName("username")
            val username: String? = ""
    )
}
