/*
 * Sets EasyHttp's shared headers from the session before a request, and cancels an owner's pending
 * requests when it goes away.
 */
package unnamed

import com.hjq.http.EasyHttp

/** Hooks around the screens' EasyHttp requests. */
object RequestHelper {
    /** Gives EasyHttp the session's common headers, so the request carries the current token. */
    @JvmStatic
    fun beforeRequest() {
        EasyHttp.putHeader("token", DeviceInfo.token)
        EasyHttp.putHeader("phone", DeviceInfo.phone)
        // Taken at each call, so beforeRequest must run before every request for this header to be
        // current.
        EasyHttp.putHeader("timeStamp", System.currentTimeMillis().toString())
        EasyHttp.putHeader("appFlag", DeviceInfo.appFlag)
    }

    /** Cancels the owner's requests still running, so no answer reaches its view that is gone. */
    @JvmStatic
    fun release(owner: Any) = EasyHttp.cancel(owner)
}
