/*
 * Describes one row of the OrmLite table "pv": each @DatabaseField becomes a column, and the
 * database fills _id when a row is created. The string getters return "" in place of null, so
 * callers can use the text without null checks. The getters for the two Integer counts and the
 * Long id return null as stored. Setters store values unchanged, null included. toString prints
 * the raw fields, so an unset string shows as null there even though its getter gives "".
 */
package com.app.ormlite.bean;

import java.io.Serializable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "pv")
public class PVBean implements Serializable {

    /**
     * Long rather than long, so a record that has not been inserted yet reads as null instead of
     * 0.
     */
    @DatabaseField(generatedId = true)
    private Long _id;

    /**
     * The empty-string default is part of the column definition OrmLite uses when it builds the
     * table.
     */
    @DatabaseField(defaultValue = "")
    private String userId;

    @DatabaseField(defaultValue = "")
    private String visitDate;

    @DatabaseField(defaultValue = "")
    private String numero;

    /**
     * The column defaults to 0, but the Java field itself starts as null until it is set or
     * loaded.
     */
    @DatabaseField(defaultValue = "0")
    private Integer visitTimes;

    @DatabaseField(defaultValue = "")
    private String deviceId;

    @DatabaseField(defaultValue = "")
    private String goodsId;

    @DatabaseField(defaultValue = "")
    private String goodsType;

    @DatabaseField(defaultValue = "0")
    private Integer goodsTimes;

    @DatabaseField(defaultValue = "")
    private String sysSource;

    @DatabaseField(defaultValue = "")
    private String userIp;

    @DatabaseField(defaultValue = "")
    private String addr;

    @DatabaseField(defaultValue = "")
    private String createTime;

    @DatabaseField(defaultValue = "")
    private String numeroType;

    public String getAddr() {
        return this.addr == null ? "" : this.addr;
    }

    public String getCreateTime() {
        return this.createTime == null ? "" : this.createTime;
    }

    public String getDeviceId() {
        return this.deviceId == null ? "" : this.deviceId;
    }

    public String getGoodsId() {
        return this.goodsId == null ? "" : this.goodsId;
    }

    /**
     * There is no null-to-zero conversion here, so unboxing the result into an int throws if the
     * count was never set.
     */
    public Integer getGoodsTimes() {
        return this.goodsTimes;
    }

    public String getGoodsType() {
        return this.goodsType == null ? "" : this.goodsType;
    }

    public String getNumero() {
        return this.numero == null ? "" : this.numero;
    }

    public String getNumeroType() {
        return this.numeroType == null ? "" : this.numeroType;
    }

    public String getSysSource() {
        return this.sysSource == null ? "" : this.sysSource;
    }

    public String getUserId() {
        return this.userId == null ? "" : this.userId;
    }

    public String getUserIp() {
        return this.userIp == null ? "" : this.userIp;
    }

    public String getVisitDate() {
        return this.visitDate == null ? "" : this.visitDate;
    }

    public Integer getVisitTimes() {
        return this.visitTimes;
    }

    /**
     * Null until the record has been inserted or read back from the table.
     */
    public Long get_id() {
        return this._id;
    }

    public void setAddr(String str) {
        this.addr = str;
    }

    public void setCreateTime(String str) {
        this.createTime = str;
    }

    public void setDeviceId(String str) {
        this.deviceId = str;
    }

    public void setGoodsId(String str) {
        this.goodsId = str;
    }

    public void setGoodsTimes(Integer num) {
        this.goodsTimes = num;
    }

    public void setGoodsType(String str) {
        this.goodsType = str;
    }

    public void setNumero(String str) {
        this.numero = str;
    }

    public void setNumeroType(String str) {
        this.numeroType = str;
    }


    public void setSysSource(String str) {
        this.sysSource = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public void setUserIp(String str) {
        this.userIp = str;
    }

    public void setVisitDate(String str) {
        this.visitDate = str;
    }

    public void setVisitTimes(Integer num) {
        this.visitTimes = num;
    }

    public void set_id(Long l) {
        this._id = l;
    }

    @Override
    public String toString() {
        // Lists numeroType right after deviceId, not in declaration order, so output order does
        // not match the field list.
        return "{_id=" + this._id + ", userId='" + this.userId + "', visitDate='" + this.visitDate + "', numero='" + this.numero + "', visitTimes=" + this.visitTimes + ", deviceId='" + this.deviceId + "', numeroType='" + this.numeroType + "', goodsId='" + this.goodsId + "', goodsType='" + this.goodsType + "', goodsTimes=" + this.goodsTimes + ", sysSource='" + this.sysSource + "', userIp='" + this.userIp + "', addr='" + this.addr + "', createTime='" + this.createTime + "'}";
    }
}
