// Stand-in for the Getui push SDK (not served; its push server can't be had). It keeps the
// state the app sets and reports it to the debug logger; no client id ever arrives.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private IUserLoggerInterface logger;
    private boolean preInitialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets only a flag; unlike the SDK, nothing connects or registers, so no client id follows.
     */
    public void preInit(Context context) {
        preInitialized = true;
        log("preInit " + context.getPackageName());
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
        log("debug logger set, preInit " + preInitialized);
    }

    private void log(String message) {
        if (logger != null) logger.log("[push stand-in] " + message);
    }
}
