// Stand-in for the AMap location SDK (not served): keeps the privacy consent the SDK asks for
// before any location client may be created.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    /**
     * Only stored here and never read, unlike in the AMap SDK.
     */
    private static boolean privacyShown, privacyContained, privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isShow, boolean isContain) {
        privacyShown = isShow;
        privacyContained = isContain;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
