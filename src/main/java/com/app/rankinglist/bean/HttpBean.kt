/*
 * Maps a JSON response for Gson: a status code, a message and a payload with the caller's grade,
 * the caller's own entry and a list of entries, all sharing one Details shape.
 */
package com.app.rankinglist.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

class HttpBean {


    /**
     * Extends BaseObservable so that data binding can register change callbacks on it.
     */
    data class TodayBean(

        @SerializedName("code")
        val code: Int,

        @SerializedName("data")
        val data: Data? = Data(),

        @SerializedName("msg")
        val msg: String

    ) : BaseObservable() {


        data class Data(

            @SerializedName("myGrade")
            val myGrade: Int? = 0,

            @SerializedName("myInfo")
            val myInfo: Details? = Details(),

            @SerializedName("list")
            val list: List<Details>? = emptyList()


        ) {

            /**
             * All fields have defaults, so a no-arg constructor exists and a key missing from the
             * JSON keeps its default, while an explicit JSON null still yields null.
             */
            data class Details(
                @SerializedName("countTime")
                val countTime: Long? = 0,

                @SerializedName("icon")
                val icon: String? = "",

                @SerializedName("ranking")
                val ranking: Int? = 0,

                @SerializedName("score")
                val score: String? = "0",

                @SerializedName("step")
                val step: Int? = 0,

                @SerializedName("userId")
                val userId: Long? = 0,

                @SerializedName("userName")
                val userName: String? = ""

            )


        }


    }


}
