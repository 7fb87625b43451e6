/*
 * Gson model for an activity entry; every field is a nullable string defaulting to empty, so price
 * arrives as text rather than a number.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class InfoBean(
    @SerializedName("thumbnailUrl") val `thumbnailUrl`: String? = "",
    @SerializedName("imageUrl") val `imageUrl`: String? = "",
    @SerializedName("activityId") val `activityId`: String? = "",
    @SerializedName("activityName") val `activityName`: String? = "",
    @SerializedName("price") val `price`: String? = "",
    @SerializedName("annunciates") val `annunciates`: String? = ""
)
