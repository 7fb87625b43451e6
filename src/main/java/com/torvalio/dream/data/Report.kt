/*
 * Gson model of a report response: a status code, a message and a list of Data entries, each a
 * named section with its own dataList.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class Report(
        @SerializedName("code")
        val code: Int? = 0,
        @SerializedName("data")
        val data: MutableList<Data>? = mutableListOf(),
        @SerializedName("msg")
        val msg: String? = ""
){
    /**
     * Every field is nullable, so readers must null-check it even though the lists default to
     * empty mutable lists.
     */
    data class Data(
            @SerializedName("nameMsg")
            val nameMsg: String? = "",
            @SerializedName("dataList")
            val dataList: MutableList<DataList>? = mutableListOf(),
            @SerializedName("name")
            val name: String? = "",
            @SerializedName("description")
            val description: String? = ""
    )

}
