/*
 * Gson-mapped model of a JSON response in which a numeric code and a message wrap one Data object,
 * and Data holds a list of Shiping entries beside several string fields.
 */
package com.torvalio.dream.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * Extends BaseObservable so data-binding layouts can observe it; because every parameter has a
 * default, Kotlin also emits a no-arg constructor, so keys missing from the JSON keep these
 * defaults.
 */
data class VideoHomePage(

        @field:SerializedName("code")
        val code: Int? = 0,

        @field:SerializedName("data")
        val data: Data? = Data(),

        @field:SerializedName("msg")
        val msg: String? = ""
): BaseObservable() {
    /**
     * A key absent from the JSON leaves shiping as a fresh empty list rather than null.
     */
    data class Data(

            @field:SerializedName("shiping")
            val shiping: List<Shiping> = mutableListOf(),

            @field:SerializedName("icon")
            val icon: String? = "",

            @field:SerializedName("fennumber")
            val fennumber: String? = "",

            @field:SerializedName("title")
            val title: String? = "",

            @field:SerializedName("username")
            val username: String? = "",

            @field:SerializedName("guannumber")
            val guannumber: String? = ""
    ) {
        data class Shiping(

                @field:SerializedName("img")
                val img: String? = "",

                @field:SerializedName("id")
                val id: String? = "",

                @field:SerializedName("oktime")
                val oktime: String? = "",

                @field:SerializedName("content")
                val content: String? = ""
        )
    }
}
