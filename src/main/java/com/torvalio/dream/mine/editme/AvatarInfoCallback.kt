/*
 * Receives the result of an IM self-profile update. On success it stores the submitted profile in
 * ContactUtils.info; on error it only logs.
 */
package com.torvalio.dream.mine.editme

import com.app.apackage.utils.MyLog
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils

class AvatarInfoCallback(private val userData: V2TIMUserFullInfo) : V2TIMCallback {

    override fun onSuccess() {
        MyLog.d("im", "cg")
        ContactUtils.info = userData
    }

    override fun onError(code: Int, desc: String) {
        MyLog.d("im", "sb")
    }

}
