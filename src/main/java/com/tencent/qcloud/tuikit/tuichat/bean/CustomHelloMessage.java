/*
 * Serializable carrier for the data of a custom chat message: text, link, money, card fields,
 * sender and receiver ids and names, a video path and several int codes. Every instance field is
 * public and also has a getter and a setter. The String getters turn null into "" so callers can
 * display them without a check, while reading a field directly can still give null. Defaults set
 * text to "福袋消息", businessID to "text_link", link to "" and the ints to 0.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

/**
 * Short description of the usage of this class:
 * 自定义消息的 业务ID
 * 用于表明此自定义消息的含义
 * 方便转译存储的自定义数据
 */
public class CustomHelloMessage implements Serializable {

    /**
     * Static constant 3. Static fields are not part of Java serialization, so it is not written
     * with an instance. No serialVersionUID is declared, so Java derives one from the class shape,
     * and adding or removing fields changes it.
     */
    public static final int CUSTOM_HELLO_ACTION_ID = 3;
    /**
     * Default text, so a new instance reports "福袋消息" from getText until setText replaces it. After
     * setText(null), getText returns "".
     */
    public  String text = "福袋消息";

    public String getVideoPath() {
        return videoPath == null ? "" : videoPath;
    }

    public String getSendName() {
        return sendName == null ? "" : sendName;
    }

    public String getReceiveName() {
        return receiveName == null ? "" : receiveName;
    }

    public String remark;

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 每一种自定义消息都需要有一个相对应的businessID 用于区分其他消息
     */
    public String businessID = "text_link";


    /**
     * Starts as "" rather than null, so the field and getLink agree on a fresh object.
     */
    public String link = "";
    /**
     * money and the other String fields without an initializer start as null. For example, a new
     * object has money == null while getMoney() returns "".
     */
    public String money;
    public int redspecies;
    public int chatspecies;

    public String getCardId() {
        return cardId == null ? "" : cardId;
    }

    public String getRednum() {
        return rednum == null ? "" : rednum;
    }

    public String getRedId() {
        return redId == null ? "" : redId;
    }

    public String cardName;
    public String cardId;
    public String rednum;

    public String getCardName() {
        return cardName == null ? "" : cardName;
    }

    public String getDisplayString() {
        return DisplayString == null ? "" : DisplayString;
    }

    /**
     * Capitalized field name; setDisplayString assigns it without this. because the parameter's
     * name differs in case.
     */
    public String DisplayString;
    public String getCardAvatarUrl() {
        return cardAvatarUrl == null ? "" : cardAvatarUrl;
    }

    public  String cardAvatarUrl;

    public String getReceiveId() {
        return receiveId == null ? "" : receiveId;
    }

    public String redId;

    public String receiveId;

    public String videoPath;


    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public String sendName;
    public String receiveName;

    public String getSenndtitle() {
        return senndtitle == null ? "" : senndtitle;
    }

    public String senndtitle;

    public String getSendId() {
        return sendId == null ? "" : sendId;
    }

    public int getChatspecies() {
        return chatspecies;
    }

    public int getRedspecies() {
        return redspecies;
    }

    public int getType() {
        return type;
    }

    public String sendId;

    public String getBusinessID() {
        return businessID == null ? "" : businessID;
    }


    /**
     * 这里定义 v(版本号) t(类型) k(种类)
     */
    public int version = 0;

    public int getSendspecies() {
        return sendspecies;
    }

    public int sendspecies;
    /**
     * type and kind start at 0 like version. Ints have no null case, so their getters return the
     * field unchanged.
     */
    public int type = 0;
    public int kind = 0;

    public int getKind() {
        return kind;
    }

    public String getLink() {
        return link == null ? "" : link;
    }


    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setMoney(String money) {
        this.money = money;
    }



    public void setRedspecies(int redspecies) {
        this.redspecies = redspecies;
    }


    public void setChatspecies(int chatspecies) {
        this.chatspecies = chatspecies;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setSenndtitle(String senndtitle) {
        this.senndtitle = senndtitle;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setCardAvatarUrl(String cardAvatarUrl) {
        this.cardAvatarUrl = cardAvatarUrl;
    }

    public void setRednum(String rednum) {
        this.rednum = rednum;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setSendspecies(int sendspecies) {
        this.sendspecies = sendspecies;
    }

    public void setDisplayString(String displayString) {
        DisplayString = displayString;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
