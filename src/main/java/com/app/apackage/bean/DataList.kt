/*
 * Gson maps each object's four string fields onto DataList by matching JSON key names.
 */
package com.app.apackage.bean

import com.google.gson.annotations.SerializedName

data class DataList (
    @SerializedName("reportId") val reportId: String,
    @SerializedName("name") val name: String,
    @SerializedName("parentId") val parentId: String,
    @SerializedName("level") val level: String
)
