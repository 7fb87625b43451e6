/*
 * Declares an empty class with no fields or methods.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class ItemLuckyBagRecordsBean {
}
