/*
 * Copies the id of the first list entry of a 200 reply into MarketFragment.TURNCARD_ID, which the
 * banner click and the clipboard dialog pass on. An empty or missing list, any other code, or a
 * failed request sets it back to "0".
 */
package unnamed

import com.app.apackage.utils.MyLog
import com.app.turn_blind.bean.TurnBlindBean1
import com.hjq.http.utils.callback.BeanCallback
import okhttp3.Call
class TurnBlindCallback(promise: TurnBlindBean1) : BeanCallback<TurnBlindBean1>(promise) {
    override fun onResponse(result: TurnBlindBean1) {
        if (null!=result.code && result.code == 200) {
            val list = result.data?.list
            if (list != null && list.size>0) {
                val item = list[0]
                val id = item.id!!
                MarketFragment.TURNCARD_ID = id


            }else{
                MarketFragment.TURNCARD_ID = "0"
            }

        }else{
            MarketFragment.TURNCARD_ID = "0"
        }
    }

    override fun onError(error: Call?, msg: String?) {
        MyLog.d("请求异常", msg)
        MarketFragment.TURNCARD_ID = "0"
    }
}
