/*
 * Gson model of a response whose payload is a list of strings, alongside a code and a message.
 */
package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

data class ShopDiscuss(@SerializedName("code")
                         val code : Int? = 0,
                       @SerializedName("data")
                         val data : Data? = Data(),
                       @SerializedName("msg")
                         val msg : String? = "") {

    /**
     * The list is mutable, so callers can append to it.
     */
    data class Data(@SerializedName("list")
                      var list: MutableList<String>? = mutableListOf())
}
