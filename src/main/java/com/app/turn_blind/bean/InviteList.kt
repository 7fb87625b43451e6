/*
 * Holds one invitation entry parsed by Gson, mapping each JSON key given in @SerializedName onto a
 * nullable string property of the same name.
 */
package com.app.turn_blind.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so a key missing from the JSON stays empty, while
 * an explicit JSON null still yields null.
 */
data class InviteList(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("inviter")
    val inviter: String? = "",
    @SerializedName("invitee")
    val invitee: String? = "",
    @SerializedName("inviteeName")
    val inviteeName: String? = "",
    @SerializedName("inviteeIcon")
    val inviteeIcon: String? = "",
    @SerializedName("inviteePhone")
    val inviteePhone: String? = "",
    @SerializedName("createTime")
    val createTime: String? = ""
)
