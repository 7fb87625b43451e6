/*
 * A caller builds a PermissionRequest with the permissions, the texts and a callback, then calls
 * request(). request() finds the topmost live FragmentActivity and keeps only the permissions not
 * yet granted. If any remain, it shows a confirm dialog with the reason, and confirming adds a
 * headless RequestFragment that asks the system. The answer comes back through onResult to the
 * callback. If everything is already granted, onGranted is called without any dialog. Cancelling
 * the dialog, or any refusal by the system, ends in onDenied.
 */
package com.app.apackage.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfo;

/**
 * Runtime permissions with a reason first: the user is told why, and only then asked by the
 * system. Asks from the screen open last.
 */
public class PermissionUtil {

    public static class PermissionRequest {
        public interface PermissionCallback {
            void onGranted();

            void onDenied();
        }

        public interface PermissionCallback2 extends PermissionCallback {
        }

        /**
         * Starts empty, so a request with no permissions set reports onGranted at once.
         */
        private String[] permissions = new String[0];
        private String title = "", message = "", settingsMessage = "";
        /**
         * May stay null; every call on it is guarded, so the request then runs and nobody is told
         * the outcome.
         */
        private PermissionCallback callback;

        public static PermissionRequest create() {
            return new PermissionRequest();
        }

        public static PermissionRequest newRequest() {
            return create();
        }

        public PermissionRequest permissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public PermissionRequest setPermissions(String[] permissions) {
            return permissions(permissions);
        }

        /** The reason shown before asking, and the hint shown when the user refuses. */
        public PermissionRequest rationale(String title, String message, String settingsMessage, int style) {
            this.title = title;
            this.message = message;
            this.settingsMessage = settingsMessage;
            return this;
        }

        public PermissionRequest setRationale(String title, String message, String settingsMessage, int style) {
            return rationale(title, message, settingsMessage, style);
        }

        public PermissionRequest explain(String title, String message, String settingsMessage, int style) {
            return rationale(title, message, settingsMessage, style);
        }

        public PermissionRequest callback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionRequest setCallback(PermissionCallback callback) {
            return callback(callback);
        }

        public void request() {
            FragmentActivity activity = currentActivity();
            // With no usable activity open, the request ends silently and neither callback is
            // called.
            if (activity == null) return;
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                // Only missing permissions go to the system: with camera granted and microphone
                // not, only the microphone is asked for.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (callback != null) callback.onGranted();
                return;
            }
            // Confirming adds the fragment that asks the system; cancelling reports onDenied
            // without asking the system at all.
            new XPopup.Builder(activity).asConfirm(title, message, "取消", "去授权", () -> {
                RequestFragment fragment = new RequestFragment();
                fragment.request = this;
                fragment.missing = missing.toArray(new String[0]);
                // The fragment's fields are set before it is added, because its onCreate reads
                // them; commitNow adds it synchronously, so the system prompt starts right away.
                activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
            }, () -> {
                if (callback != null) callback.onDenied();
            }, false).show();
        }

        /**
         * Called by RequestFragment once the system answers. A refusal first shows settingsMessage
         * as a toast, then calls onDenied.
         */
        void onResult(boolean granted) {
            if (granted) {
                if (callback != null) callback.onGranted();
            } else {
                Toaster.show(settingsMessage);
                if (callback != null) callback.onDenied();
            }
        }

        private static FragmentActivity currentActivity() {
            // Walks DeviceInfo.activities from the end and returns the last entry that is a
            // FragmentActivity and not finishing; returns null when none qualifies.
            for (int i = DeviceInfo.activities.size() - 1; i >= 0; i--) {
                Activity activity = DeviceInfo.activities.get(i);
                if (activity instanceof FragmentActivity && !activity.isFinishing()) return (FragmentActivity) activity;
            }
            return null;
        }

        public PermissionRequest setTips(String title, String message, String settingsMessage, int style) {
            return rationale(title, message, settingsMessage, style);
        }
    }

    /** Asks the system for the permissions and hands the answer back to the request. */
    public static class RequestFragment extends Fragment {
        /**
         * These are set directly rather than through fragment arguments, so a fragment the system
         * re-creates has neither of them.
         */
        PermissionRequest request;
        String[] missing;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A re-created fragment with no request removes itself instead of asking with nothing
            // to report to.
            if (request == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            // The request code is not checked in the result, because this is the only request this
            // fragment makes.
            requestPermissions(missing, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result counts as denied. Otherwise every permission must be granted: one
            // granted and one denied gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            // The fragment removes itself before reporting, so a finished request leaves no
            // fragment attached.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            request.onResult(granted);
        }
    }
}
