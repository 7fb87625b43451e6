// Stand-in for the chat kit's toast helper (TUIKit is not served): shows the text through Toaster.
package com.tencent.qcloud.tuicore.util;

import com.hjq.toast.Toaster;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        Toaster.show(message);
    }
}
