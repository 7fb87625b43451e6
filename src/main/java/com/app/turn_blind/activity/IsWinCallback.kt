/*
 * Handles the server reply to a card-flip or prize request for TurnCardFreeActivity. It writes
 * step and status back into the activity, then calls the activity's win, lose or prize methods.
 * Mode 0 skips the dialog dismissal and hands the selected goods to givePrizes. Modes 1 to 3
 * branch on whether the flip won.
 */
package com.app.turn_blind.activity

import com.app.apackage.utils.MyLog
import com.app.turn_blind.bean.IsWinTurnBean
import com.hjq.toast.Toaster
import okhttp3.Call
import unnamed.SoundRegistry
import com.hjq.http.utils.callback.BeanCallback
class IsWinCallback(
    private val mode: Int,
    private val activity: TurnCardFreeActivity,
    bean: IsWinTurnBean
) :
    BeanCallback<IsWinTurnBean>(
        bean
    ) {
    override fun onResponse(result: IsWinTurnBean) {
        if (mode != 0) {
            activity.dismissDialog()
        }
        // Only code 200 counts as success; a null or any other code just toasts the server
        // message.
        if (result.code != null && result.code == 200) {
            if (mode != 0) {
                if (mode == 1 || mode == 2 || mode == 3) {
                    if (result.data?.isWin!!) {

                        activity.step = result.data!!.step!!
                        // Reaching maxGate means the last gate is cleared, so status becomes "3"
                        // instead of "2"; for example, step 10 with maxGate 10 plays the final
                        // success sound.
                        if (activity.step != result.data?.maxGate) {
                            activity.status = "2"
                            SoundRegistry.play("turn_win", 0)
                        } else {
                            //通关最后一关
                            activity.status = "3"
                            SoundRegistry.play("turn_success_2", 0)
                        }
                        activity.postShowWinCard(mode)
                    } else {
                        // A loss resets step to 0 and ends the round with status "3".
                        activity.step = 0
                        activity.status = "3"
                        SoundRegistry.play("turn_failure_2", 0)
                        activity.postShowLoseCard(mode)
                    }
                }
            } else {
                // Mode 0 passes the current step as a string, so step 4 becomes "4".
                activity.status = "3"
                activity.givePrizes(
                    activity.goodsPickDialog!!,
                    activity.orderId3,
                    activity.selectedGoods?.id!!,
                    "" + activity.step,
                    activity.selectedGoods!!
                )
            }
        } else {
            Toaster.show(result.msg)
        }
    }

    override fun onError(error: Call?, message: String?) {
        // On error a log line is written; modes 1–3 also hide the loading dialog and show the message.
        MyLog.d("请求异常", message)
        if (mode != 0) {
            activity.dismissDialog()
            Toaster.show(message)
        }
    }
}
