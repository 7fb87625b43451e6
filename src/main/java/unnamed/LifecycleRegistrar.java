package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Registers a result launcher for each host activity and, through fragment callbacks, for its
 * fragments. Removes them again when the host is destroyed.
 */
public class LifecycleRegistrar implements Application.ActivityLifecycleCallbacks {

    public final void addLauncher(z7 host) {
        e8<Pair<Intent, y7<ActivityResult>>> launcher = host.registerForActivityResult(new ActivityLauncher.LaunchContract(), new ActivityLauncher.ResultDispatcher());
        ActivityLauncher.getPendingResults().put(host, launcher);
    }

    public final void removeLauncher(z7 host) {
        ActivityLauncher.getPendingResults().remove(host);
    }

    @Override
    public void onActivityCreated(@se4 Activity activity, @oj4 Bundle savedInstanceState) {
        // Activities that are not hosts get no launcher, and their fragments are not tracked
        // either.
        if (!(activity instanceof z7)) {
            return;
        }
        addLauncher((z7) activity);

        // also register launchers for the fragments of this activity
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentCallbacks fragmentCallbacks = new FragmentCallbacks(this);
            // Passing true also covers fragments nested inside other fragments. Each activity gets
            // its own callbacks object.
            fm.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        }
    }

    @Override
    public void onActivityStarted(@se4 Activity activity) {

    }

    @Override
    public void onActivityResumed(@se4 Activity activity) {

    }

    @Override
    public void onActivityPaused(@se4 Activity activity) {

    }

    @Override
    public void onActivityStopped(@se4 Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@se4 Activity activity, @se4 Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@se4 Activity activity) {
        if (activity instanceof z7) {
            removeLauncher((z7) activity);
        }
    }
}
