/*
 * Links the pick-up dialog's confirm button to the screen: on confirm it reads the stored row's
 * packetId and calls pickUpOrder.
 */
package com.torvalio.dream.mine.stuff

import com.torvalio.dream.data.ResListBean
import com.torvalio.dream.mine.dialog.ZTDialog

class PickUpCallback(private val activity: MyStuffListActivity, private val position: Int) :
    ZTDialog.ConfirmCallback {
    override fun onConfirm() {
        val bean: ResListBean = activity.adapter.items[position]
        val packetId = bean.packetId.toString()
        activity.pickUpOrder(packetId)
    }
}
