// Stand-in for the log of Tencent's chat kit (not served): writes to the platform log.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public class TUIChatLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
