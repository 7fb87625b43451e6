/*
 * Runnable that checks authorization state and reports it to a permission callback. run wraps the
 * callback in an AuthorizationCallback, then reads the shared AuthManager instance: a pending
 * state posts an AuthorizationRequest for this activity on AuthManager's handler, otherwise the
 * callback is told at once whether access is authorized.
 */
package com.zx.permission;

import android.app.Activity;
import android.os.Handler;

import com.zx.sdk.api.PermissionCallback;

public class PermissionTask implements Runnable {

    public final PermissionCallback callback;
    public final Activity activity;

    public PermissionTask(PermissionRegistry registry, PermissionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AuthorizationCallback authCallback = new AuthorizationCallback(callback);
            Handler handler = AuthManager.handler;
            AuthManager manager = AuthManager.AuthHolder.manager;
            if (manager.isPending()) {
                handler.post(new AuthorizationRequest(manager, activity, authCallback));
            } else if (manager.isAuthorized()) {
                authCallback.onAuthorized();
            } else {
                authCallback.onUnauthorized();
            }
        } catch (Throwable e) {
            ErrorLogger.log(e, MessageBuilder.create("ZXManager.registerListener(listener) failed: "));
        }
    }
}
