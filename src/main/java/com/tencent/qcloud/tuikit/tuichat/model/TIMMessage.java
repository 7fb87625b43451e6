/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.tencent.qcloud.tuikit.tuichat.model;

public class TIMMessage {

}
