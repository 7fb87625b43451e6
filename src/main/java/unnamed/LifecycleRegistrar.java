/*
 * Lifecycle hook installed by ActivityLauncher.init. When an activity that is an
 * ActivityResultCaller is created, it registers a LaunchContract launcher for it in
 * pendingResults. For a FragmentActivity it also attaches a FragmentCallbacks that does the same
 * for its fragments. Destruction removes the entry. Only the created and destroyed callbacks act.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class LifecycleRegistrar implements Application.ActivityLifecycleCallbacks {

    public final void addLauncher(ActivityResultCaller host) {
        // Each registration gets a fresh LaunchContract, so callbacks of different hosts never
        // share pendingCallback. Putting under the same host replaces the earlier launcher.
        ActivityResultLauncher<Pair<Intent, ActivityResultCallback<ActivityResult>>> launcher = host.registerForActivityResult(new ActivityLauncher.LaunchContract(), new ActivityLauncher.ResultDispatcher());
        ActivityLauncher.getPendingResults().put(host, launcher);
    }

    public final void removeLauncher(ActivityResultCaller host) {
        ActivityLauncher.getPendingResults().remove(host);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (!(activity instanceof ActivityResultCaller)) {
            return;
        }
        addLauncher((ActivityResultCaller) activity);

        // also register launchers for the fragments of this activity
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentCallbacks fragmentCallbacks = new FragmentCallbacks(this);
            // A new FragmentCallbacks per activity; true makes it recurse into child fragment
            // managers, so nested fragments are registered as well.
            fm.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Mirrors the check in onActivityCreated, so only hosts that could have been added are
        // removed.
        if (activity instanceof ActivityResultCaller) {
            removeLauncher((ActivityResultCaller) activity);
        }
    }
}
