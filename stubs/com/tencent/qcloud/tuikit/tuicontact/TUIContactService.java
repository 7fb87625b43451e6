// Stand-in for the contact service of Tencent's chat kit (not served): hands out the app's context.
package com.tencent.qcloud.tuikit.tuicontact;

import android.content.Context;

import unnamed.ActivityLauncher;

public class TUIContactService {
    public static Context getAppContext() {
        return ActivityLauncher.getAppContext();
    }
}
