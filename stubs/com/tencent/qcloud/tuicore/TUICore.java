// Stand-in for the router of Tencent's TUICore (the chat kit is not served): starts an
// activity of this app by its simple class name through unnamed.ActivityLauncher.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;

import unnamed.ActivityLauncher;

public class TUICore {
    public static void startActivity(String activityName) {
        startActivity(activityName, null);
    }

    public static void startActivity(String activityName, Bundle param) {
        ActivityLauncher.startNamedActivity(null, activityName, param, -1);
    }

    public static void startActivityForResult(ActivityResultCaller caller, String activityName, Bundle param,
                                              ActivityResultCallback<ActivityResult> callback) {
        ActivityLauncher.launchNamedForResult(caller, activityName, param, callback);
    }
}
