/*
 * Handles the server's reply to a reported payment result for ExchangeSettlementOrderActivity. Any
 * non-200 code is shown as a toast, and a 200 reply calls jumpAfterPay only when the reported
 * payResCode was 1.
 */
package com.torvalio.dream.main.fragment

import com.hjq.toast.Toaster
import com.torvalio.dream.data.BasciBean
import okhttp3.Call
import com.hjq.http.utils.callback.BeanCallback
class BackPayCallback(
    private val payResCode: Int,
    private val activity: ExchangeSettlementOrderActivity,
    bean: BasciBean
) :
    BeanCallback<BasciBean>(bean) {
    override fun onResponse(result: BasciBean) {
        when (result.code) {
            200 -> {
                if (payResCode == 1) {
                    activity.jumpAfterPay()
                }
            }
            else -> {
                Toaster.show(result.msg)
            }
        }
    }

    override fun onError(error: Call, message: String) {
    }
}
