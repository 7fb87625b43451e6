/*
 * Gson-mapped title and status, with status read from the capitalized "Status" key.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class market2_list1(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("Status")
    var status: String? = ""

)
