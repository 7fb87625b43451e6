package com.torvalio.dream.data

import com.google.gson.annotations.SerializedName

//  评论 里面 用户 列表
data class PinglunList(
    @SerializedName("id")
    val id:String?="",

    @SerializedName("username")
    val username:String?="",
    @SerializedName("icon")
    val icon:String?="",//图标
    @SerializedName("userid")
    val userid:String?="",
    @SerializedName("content")
    val content:String?="",//评论的消息

    //点击 回复 评论

    @SerializedName("pingid")
    val pingid:String?="",//评论内容用户的id
    @SerializedName("parentId")
    val parentId:String?="",//回复的评论的id
    @SerializedName("parentComment")
    val parentComment:String?="",//回复的评论的内容，没有回复 则为空
    @SerializedName("parentNickname")
    val parentNickname:String?="",//回复评论人的昵称
    @SerializedName("parentIcon")
    val parentIcon:String?="",//回复评论人的图标头像

    @SerializedName("createTime")
    val createTime:String?="",//评论时间
)
