/*
 * Gson maps a JSON response onto ConfirmCollect: an Int code, a nested CollectData object and a
 * msg string. Every parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson uses it, and keys missing from the JSON keep those defaults.
 */
package com.app.apackage.bean

import com.google.gson.annotations.SerializedName

/**
 * Fields are nullable because an explicit JSON null still overwrites a default.
 */
data class ConfirmCollect(
        @SerializedName("code")
        val code: Int? = 0,
        @SerializedName("data")
        val data: CollectData? = CollectData(),

        @SerializedName("msg")
        val msg: String? = ""
    ) {
        /**
         * Mutable string holder whose own code field is a String, unlike the outer Int code.
         */
        data class CollectData(
            @SerializedName("createTime")
            var createTime: String? = "",
            @SerializedName("outBillNo")
            var outBillNo: String? = "",
            @SerializedName("packageInfo")
            var packageInfo: String? = "",
            @SerializedName("state")
            var state: String? = "",
            @SerializedName("transferBillNo")
            var transferBillNo: String? = "",

            @SerializedName("code")
            var code: String? = "",
            @SerializedName("message")
            var message: String? = "",
            @SerializedName("userDisplayName")
            var userDisplayName: String? = "",
            @SerializedName("outAuthorizationNo")
            var outAuthorizationNo: String? = ""

        )
    }
