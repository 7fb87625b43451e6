/*
 * Routes work to DeviceInfo.executor for the background or to a Handler on the main looper; the
 * several names are aliases of these two paths.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread, or in the background on the session's executor. */
object ThreadUtils {
    @JvmStatic
    fun execute(runnable: Runnable) = DeviceInfo.executor.execute(runnable)

    @JvmStatic
    fun runAsync(runnable: Runnable) = execute(runnable)

    @JvmStatic
    fun runInBackground(runnable: Runnable) = execute(runnable)

    /**
     * Created with the object, so posts reach the main thread from any thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun postOnMain(runnable: Runnable) = post(runnable)

    /**
     * Unlike postOnMain, these run inline when the caller is already on the main thread.
     */
    @JvmStatic
    fun runOnMain(runnable: Runnable) = runOnMainThread(runnable)

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) = runOnMainThread(runnable)

    /** Runs at once when already on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }
}
