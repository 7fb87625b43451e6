// Stand-in for the chat kit's ToastUtil (the chat kit is not served): shows the message through
// the app's toaster.
package com.tencent.qcloud.tuicore.util;

import com.hjq.toast.Toaster;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        Toaster.show(message);
    }
}
