/*
 * Gson model for an authorization token response: access and refresh tokens, expiry kept as text,
 * user openid, scope and unionid, each defaulting to an empty string.
 */
package com.app.apackage.bean

import com.google.gson.annotations.SerializedName

data class AuthorizationData (
    /**接口调用凭证*/
    @SerializedName("access_token")
    var access_token: String?="",

    /**access_token接口调用凭证超时时间*/
    @SerializedName("expires_in")
    var expires_in: String?="",

    /**用户刷新access_token*/
    @SerializedName("refresh_token")
    var refresh_token:String?="",

    /**授权用户唯一标识*/
    @SerializedName("openid")
    var openid:String?="",

    /**用户授权的作用域*/
    @SerializedName("scope")
    var scope:String?="",

    @SerializedName("unionid")
    var unionid:String?=""
)
