// Stand-in for the Getui push SDK's push service (the SDK is not served, and its push server
// can't be had): the service the app declares for the SDK's connection; with no server to
// connect to, it keeps none and binds nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
