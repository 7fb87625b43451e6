// Stand-in for Tencent's TUICore toast helper (the chat kit is not served): the app's toasts.
package com.tencent.qcloud.tuicore.util;

import com.hjq.toast.Toaster;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        Toaster.showShort(message);
    }

    public static void toastLongMessage(String message) {
        Toaster.showLong(message);
    }
}
