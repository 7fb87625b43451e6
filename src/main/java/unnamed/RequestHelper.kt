package unnamed

import com.hjq.http.EasyHttp

/** Hooks around the screens' EasyHttp requests. */
object RequestHelper {
    /** Cancels the requests still running, so no answer reaches a view that is gone. */
    @JvmStatic
    fun release() = EasyHttp.cancel()
}
