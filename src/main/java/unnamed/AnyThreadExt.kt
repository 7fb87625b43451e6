package unnamed

import android.app.Application

/** Keeps the application for helpers that are called without a context, from any thread. */
object AnyThreadExt {
    lateinit var app: Application
        private set

    @JvmStatic
    fun init(application: Application) {
        app = application
    }
}
