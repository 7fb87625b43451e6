/*
 * Declares a callback that hands a V2TIMMessage on for insertion.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import com.tencent.imsdk.v2.V2TIMMessage

interface InsertMessCallback {
    fun InsertMess(message: V2TIMMessage)
}
