/*
 * Gson-mapped response that holds only a nullable code and msg.
 */
package com.app.onereward.bean

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep
@Keep
data class BasciBean(@SerializedName("code")
                     val code: Int?=0,
                     @SerializedName("msg")
                     val msg: String?="") {
    override fun toString(): String {
        // Here super is Any, so this prints the class name and hash instead of the fields.
        return super.toString()
    }
}
