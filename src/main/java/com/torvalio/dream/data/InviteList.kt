/*
 * Gson model for one invite entry linking an inviter to an invitee, with the invitee's name, icon
 * and phone, and the creation time kept as a string.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class InviteList(
    @SerializedName("id") val `id`: String? = "",
    @SerializedName("inviter") val `inviter`: String? = "",
    @SerializedName("invitee") val `invitee`: String? = "",
    @SerializedName("inviteeName") val `inviteeName`: String? = "",
    @SerializedName("inviteeIcon") val `inviteeIcon`: String? = "",
    @SerializedName("inviteePhone") val `inviteePhone`: String? = "",
    @SerializedName("createTime") val `createTime`: String? = ""
)
