package com.app.apackage.utils.Alipay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PayResult

class AlipayManager(private val activity: Activity) {

    // 延迟初始化 PayTask，避免多次创建
    private val payTask: PayTask by lazy {
        PayTask(activity)
    }

    // 支付结果回调枚举类
    enum class AliPayResult {
        SUCCESS,   // 支付成功
        FAIL,      // 支付失败
        CANCEL     // 支付取消
    }

    /**
     * 调用支付宝支付
     * @param payInfo 支付信息
     * @param callback 回调函数，接收支付结果
     */
    suspend fun pay(payInfo: String, callback: (AliPayResult) -> Unit) {
        // Every path, including a thrown exception, ends by invoking callback exactly once, inside
        // withContext(Dispatchers.Main).
        withContext(Dispatchers.IO) {
            try {
                val result = payTask.payV2(payInfo, true) // 调用支付宝支付

                // 解析支付结果
                val payResult = PayResult(result)

                payResult.result
                val resultStatus = payResult.resultStatus

                // 回调支付结果
                when (resultStatus) {
                    "9000" -> withContext(Dispatchers.Main) { callback(AliPayResult.SUCCESS) }  // 支付成功
                    "6001" -> withContext(Dispatchers.Main) { callback(AliPayResult.CANCEL) }   // 用户取消支付
                    else -> withContext(Dispatchers.Main) { callback(AliPayResult.FAIL) }       // 支付失败
                }

            } catch (e: Exception) {
                // 捕获异常，避免应用崩溃
                withContext(Dispatchers.Main) {
                    callback(AliPayResult.FAIL)
                }
            }
        }
    }
}
