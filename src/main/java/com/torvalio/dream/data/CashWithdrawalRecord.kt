/*
 * Gson reads a JSON reply whose data field is a list of records, each carrying only an id.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class CashWithdrawalRecord(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("data")
    val `data`: List<Data>? = ArrayList(),
    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * A field missing from the JSON keeps its empty default, but an explicit JSON null sets it to
     * null.
     */
    data class Data(
        @SerializedName("id")
        val id: String? = ""
    )
}
