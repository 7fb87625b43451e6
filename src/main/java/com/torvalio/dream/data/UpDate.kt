/*
 * Models a JSON reply whose Data describes one version entry: an id, a numeric versionNum beside a
 * text versionBh, a name, downAddress and createTime.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class UpDate(
    @SerializedName("code")
    val code: Int? = 0,

    @SerializedName("data")
    val data: Data? = Data(),

    @SerializedName("msg")
    val msg: String? = ""
) {
    /**
     * Every field is nullable, so an explicit JSON null decodes to null instead of the default
     * value.
     */
    data class Data(
        @SerializedName("id")
        var id: Int? = 0,

        @SerializedName("versionNum")
        var versionNum: Int? = 0,

        @SerializedName("versionBh")
        var versionBh: String? = "",

        @SerializedName("name")
        var name: String? = "",

        @SerializedName("downAddress")
        var downAddress: String? = "",

        @SerializedName("createTime")
        var createTime: String? = "",
    )
}
