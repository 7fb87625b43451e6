/*
 * Holds one user's profile as parsed by Gson, with each property bound to the JSON key named in
 * its @SerializedName. Every property is nullable and has a default, so a key missing from the
 * JSON keeps its default, while an explicit JSON null still sets that property to null.
 */
package com.app.apackage.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor that Gson can
 * call. Only the var properties can be reassigned after parsing.
 */
data class UserInfoData(
    @SerializedName("isAuthen")
    val isAuthen: IsAuthen? = IsAuthen(),
    @SerializedName("fennumber")
    val fennumber: String? = "",
    @SerializedName("guannumber")
    val guannumber: String? = "",
    @SerializedName("huiyuan")
    val huiyuan: String? = "",
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("isming")
    val isming: String? = "",
    @SerializedName("istianer")
    var istianer: String? = "",
    @SerializedName("moyou")
    var moyou: String? = "",
    @SerializedName("paypass")
    val paypass: String? = "",
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("selfma")
    val selfma: String? = "",
    @SerializedName("shiping")
    val shiping: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("userid")
    val userid: String? = "",
    @SerializedName("username")
    var username: String? = "",
    @SerializedName("isNewLottery")
    val isNewLottery: Boolean? = false,
    @SerializedName("isInvited")
    var isInvited: Boolean? = false,
    @SerializedName("hasNewActPacketRecord")
    val hasNewActPacketRecord: String? = ""
)
