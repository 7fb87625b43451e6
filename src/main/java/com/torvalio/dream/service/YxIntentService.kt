/*
 * Handles callbacks from the push SDK. When the SDK delivers this device's client id, it is stored
 * through serialize and logged. For a transmitted message, the payload is decoded and logged. The
 * notification, online-state, command and pid callbacks add no handling of their own.
 */
package com.torvalio.dream.service

import android.content.Context
import com.app.apackage.utils.MyLog
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.drake.serialize.serialize.serialize

class YxIntentService : GTIntentService() {
    override fun onReceiveServicePid(context: Context?, pid: Int) {
        super.onReceiveServicePid(context, pid)
    }

    override fun onReceiveClientId(context: Context?, clientid: String) {
        // The client id is persisted under the key GTCID, and each new id overwrites the stored
        // one.
        serialize("GTCID" to clientid)
        MyLog.info("onReceiveClientId -> clientid = $clientid")
    }

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage) {
        // payload!! throws if a message arrives without a payload. The bytes are decoded as UTF-8
        // only to build the debug log line.
        MyLog.debug("intentSer", "receiver payload = " + String(msg.payload!!, Charsets.UTF_8))
        msg.taskId
        msg.messageId
    }

    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {

    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {

    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {

    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {

    }


}
