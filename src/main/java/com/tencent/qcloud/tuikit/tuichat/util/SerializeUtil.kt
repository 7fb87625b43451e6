/*
 * Stores and reads the automatic-customer settings (id, name, open flag and two timestamps) in the
 * serialize library's key-value store. Each setter is paired with a getter on the same literal
 * key, so a change to one key string breaks that pair. Until its setter has run once, each getter
 * returns the default it passes.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import com.drake.serialize.serialize.deserialize
import com.drake.serialize.serialize.serialize

fun AutoCustomerId(CustomerId: String) {
    serialize("Auto Customer Id" to CustomerId)
}

fun GetAutoCustomerId(): String {
    return deserialize("Auto Customer Id", "148")
}

fun AutoCustomerName(CustomerName: String) {
    serialize("Auto Customer Name" to CustomerName)
}

fun GetAutoCustomerName(): String {
    return deserialize("Auto Customer Name", "客服")
}

fun AutoCustomerOpen(mOpen: Boolean) {
    serialize("Auto Customer Open" to mOpen)
}

fun GetAutoCustomerOpen(): Boolean {
    // Defaults to true, so the feature reads as open until AutoCustomerOpen(false) is stored.
    return deserialize("Auto Customer Open", true)
}

fun AutoCustomerTime(mTime: Long) {
    serialize("Auto Customer Time" to mTime)
}

fun GetAutoCustomerTime(): Long {
    return deserialize("Auto Customer Time", 0L)
}

fun GetAutoCustomerEndTime(): Long {
    return deserialize("Auto Customer EndTime", 1L)
}

fun AutoCustomerEndTime(mTime: Long) {
    serialize("Auto Customer EndTime" to mTime)
}
