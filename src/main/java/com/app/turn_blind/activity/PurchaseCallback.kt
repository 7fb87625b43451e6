/*
 * Handles the reply to a prize claim. On code 200 it closes the given dialog, clears the stored
 * order id and the unclaimed-prize flag, and then shows the prize dialog for the chosen goods.
 */
package com.app.turn_blind.activity

import android.app.Dialog
import com.app.apackage.bean.BasciBean1
import com.app.apackage.utils.MyLog
import com.app.turn_blind.bean.GoodList
import com.hjq.toast.Toaster
import okhttp3.Call
import com.hjq.http.utils.callback.BeanCallback
class PurchaseCallback(
    private val dialog: Dialog,
    private val activity: TurnCardFreeActivity,
    private val prizeTitle: String,
    private val goods: GoodList,
    bean: BasciBean1
) :
    BeanCallback<BasciBean1>(
        bean
    ) {
    override fun onResponse(result: BasciBean1) {
        if (result.code != null && result.code == 200) {
            dialog.dismiss()
            activity.orderId3 = ""
            activity.hasUnclaimedPrize = false
            activity.showPrizeDialog(prizeTitle, goods)
        } else {
            Toaster.show(result.msg)
        }
        // The loading dialog is hidden after both success and failure codes.
        activity.dismissDialog()
    }

    /**
     * Network errors leave the passed-in dialog open and only hide the loading dialog.
     */
    override fun onError(error: Call?, message: String?) {
        MyLog.d("请求异常", message)
        activity.dismissDialog()
        Toaster.show(message)
    }
}
