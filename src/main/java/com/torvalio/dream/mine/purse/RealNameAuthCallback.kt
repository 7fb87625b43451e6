/*
 * Handles the real-name authentication response. It shows the server message either way and
 * dismisses the popup it was given only when the code is 200.
 */
package com.torvalio.dream.mine.purse

import android.widget.PopupWindow
import com.hjq.toast.Toaster
import com.torvalio.dream.data.Cash
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.hjq.http.utils.callback.BeanCallback
import okhttp3.Call
class RealNameAuthCallback(private val popup: PopupWindow, cash: Cash) :
    BeanCallback<Cash>(cash) {

    override fun onResponse(result: Cash) {
        if (result.code == 200) {
            Toaster.show(result.msg)
            popup.dismiss()
        } else {
            Toaster.show(result.msg)
        }
    }

    /**
     * A network failure shows a generic toast and leaves the popup open so the user can submit
     * again.
     */
    override fun onError(error: Call?, message: String?) {
        Toaster.show("请求失败")
        TUIChatLog.i("imss", "sb")
    }
}
