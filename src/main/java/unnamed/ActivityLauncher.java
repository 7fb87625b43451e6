/*
 * Starts activities chosen by class or by simple class name. The nested RouteBuilder builds the
 * Intent and starts it in one of two ways: directly from a Context or Fragment with a request
 * code, or through an Activity Result API launcher. init must run first. It stores the application
 * context, maps each activity the package declares by simple name, and installs
 * LifecycleRegistrar, which puts one launcher per live activity and fragment into pendingResults.
 * startForResult finds the host's launcher there and sends the intent with its callback through
 * LaunchContract. ResultDispatcher then hands the parsed result back to that callback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ActivityLauncher {

    public static final String TAG = "rx6";

    /**
     * Context given to init; builders use it to build ComponentNames and as the fallback start
     * context, so it must be set before any builder names a target.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Simple class name to fully qualified name, e.g. "p.q.MainActivity" is stored under
     * "MainActivity"; two activities sharing a simple name leave only the one listed later.
     */
    public static final Map<String, String> activityNames = new HashMap<>();

    public static final ActivityLauncher INSTANCE = new ActivityLauncher();
    /**
     * Weak keys let a host that is no longer referenced drop out. LifecycleRegistrar adds entries
     * on creation and removes them on destruction, and only hosts present here can use
     * startForResult.
     */
    public static final Map<ActivityResultCaller, ActivityResultLauncher<Pair<Intent, ActivityResultCallback<ActivityResult>>>> pendingResults = new WeakHashMap<>();

    public static boolean initialized = false;

    /**
     * Synchronized so concurrent first calls cannot both collect names and register callbacks.
     * After success, later calls return without touching appContext. A null context is stored but
     * leaves initialized false, so a later call can retry. A non-Application context still marks
     * initialization done, but no launchers get registered.
     */
    public static synchronized void init(Context context) {
        if (initialized) return;
        appContext = context;
        if (context == null) {
            return;
        }
        collectActivityNames(context);
        registerLifecycle(context);
        initialized = true;
    }

    /**
     * Only an Application can receive activity lifecycle callbacks; for any other context nothing
     * is registered and pendingResults stays empty.
     */
    public static void registerLifecycle(Context context) {
        if (context instanceof Application) {
            LifecycleRegistrar cb = new LifecycleRegistrar();
            ((Application) context).registerActivityLifecycleCallbacks(cb);
        }
    }

    /**
     * Reads the activities declared for this package through GET_ACTIVITIES. If the lookup fails
     * or none are declared, the map is left as it was.
     */
    public static void collectActivityNames(Context context) {
        List<String> activityList = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        ActivityInfo[] tempList = null;
        try {
            // The activities array is null when the package declares no activities, hence the
            // check below.
            tempList = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (tempList != null) {
            for (ActivityInfo item : tempList) {
                activityList.add(item.name);
            }
        }
        // key each activity by its simple class name
        for (String item : activityList) {
            // Splits on a literal dot (escaped for the regex); the last segment is the simple
            // name, and a name with no dot maps to itself.
            String[] key = item.split("\\.");
            activityNames.put(key[key.length - 1], item);
        }
    }

    /**
     * Chooses the start path from the runtime type of activityContext. Anything that is neither a
     * Fragment nor a Context becomes a null context, which startWithRequestCode replaces with
     * appContext.
     */
    @Deprecated
    public static void startNamedActivity(@Nullable Object activityContext, String name, Bundle bundle, int requestCode) {
        RouteBuilder builder = INSTANCE.builderForName(name).putBundleExtras(bundle);
        if (activityContext instanceof Fragment) {
            builder.startFragmentForResult((Fragment) activityContext, requestCode);
        } else if (activityContext instanceof Context) {
            builder.startWithRequestCode((Context) activityContext, requestCode);
        } else {
            builder.startWithRequestCode(null, requestCode);
        }
    }

    /**
     * Uses the caller's Intent as given, with no component or extras added.
     */
    public static void launchIntentForResult(@Nullable ActivityResultCaller host, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        RouteBuilder router = new RouteBuilder();
        router.setIntent(intent);
        router.startForResult(host, callback);
    }

    /**
     * Builds an explicit intent for the class, copies the bundle's extras, then launches through
     * the host's registered launcher.
     */
    public static void launchClassForResult(@Nullable ActivityResultCaller host, Class<? extends Activity> targetClass, Bundle bundle, ActivityResultCallback<ActivityResult> callback) {
        INSTANCE.builderFor(targetClass).putBundleExtras(bundle).startForResult(host, callback);
    }

    /**
     * Same as launchClassForResult, but the target comes from a lookup in activityNames.
     */
    public static void launchNamedForResult(@Nullable ActivityResultCaller host, String activityName, Bundle bundle, ActivityResultCallback<ActivityResult> callback) {
        INSTANCE.builderForName(activityName).putBundleExtras(bundle).startForResult(host, callback);
    }

    public static ActivityLauncher getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Needs appContext to be set, because the component is built from getContext(); call only
     * after init.
     */
    public RouteBuilder builderFor(Class<? extends Activity> activity) {
        RouteBuilder routeBuilder = new RouteBuilder();
        routeBuilder.setTargetActivity(activity);
        return routeBuilder;
    }

    public RouteBuilder builderForName(String name) {
        RouteBuilder routeBuilder = new RouteBuilder();
        routeBuilder.setTargetName(name);
        return routeBuilder;
    }

    /**
     * Mutable, single-use builder. Each put method returns this for chaining. Reference-typed
     * values that are null are skipped, so an existing extra under that key survives; primitive
     * values are always written.
     */
    public static class RouteBuilder {

        /**
         * Starts as an empty Intent. setIntent can replace it, even with null, which every start
         * method then rejects.
         */
        public Intent intent = new Intent();
        public String activityName;
        /**
         * Activity options bundle, applied by the start paths that accept options; the fragment
         * request-code path ignores it.
         */
        public Bundle options;

        /**
         * Copies every entry of the bundle into the intent's extras, overwriting keys already
         * present.
         */
        public RouteBuilder putBundleExtras(Bundle bundle) {
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            return this;
        }

        /**
         * Copies the other intent's extras, not its action, data or component.
         */
        public RouteBuilder putIntentExtras(Intent intent2) {
            if (intent2 != null) {
                intent.putExtras(intent2);
            }
            return this;
        }

        public RouteBuilder putBooleanArrayExtra(String s, boolean[] zArr) {
            if (zArr != null) {
                intent.putExtra(s, zArr);
            }
            return this;
        }

        public RouteBuilder putShortArrayExtra(String s, short[] ss) {
            if (ss != null) {
                intent.putExtra(s, ss);
            }
            return this;
        }

        public RouteBuilder putStringArrayExtra(String s, String[] strArr) {
            if (strArr != null) {
                intent.putExtra(s, strArr);
            }
            return this;
        }

        public RouteBuilder putCharSequenceArrayExtra(String s, CharSequence[] charSequenceArr) {
            if (charSequenceArr != null) {
                intent.putExtra(s, charSequenceArr);
            }
            return this;
        }

        public RouteBuilder putParcelableArrayExtra(String s, Parcelable[] parcelableArr) {
            if (parcelableArr != null) {
                intent.putExtra(s, parcelableArr);
            }
            return this;
        }

        /**
         * Primitive overloads have no null check and always add the key.
         */
        public RouteBuilder putByteExtra(String s, byte b) {
            intent.putExtra(s, b);
            return this;
        }

        public RouteBuilder putCharExtra(String s, char c) {
            intent.putExtra(s, c);
            return this;
        }

        public RouteBuilder putDoubleExtra(String s, double d) {
            intent.putExtra(s, d);
            return this;
        }

        public RouteBuilder putFloatExtra(String s, float f) {
            intent.putExtra(s, f);
            return this;
        }

        public RouteBuilder putIntExtra(String s, int i) {
            intent.putExtra(s, i);
            return this;
        }

        public RouteBuilder putLongExtra(String s, long j) {
            intent.putExtra(s, j);
            return this;
        }

        public RouteBuilder putBundleExtra(String s, Bundle bundle) {
            if (bundle != null) {
                intent.putExtra(s, bundle);
            }
            return this;
        }

        public RouteBuilder putParcelableExtra(String s, Parcelable parcelable) {
            if (parcelable != null) {
                intent.putExtra(s, parcelable);
            }
            return this;
        }

        public RouteBuilder putSerializableExtra(String s, Serializable serializable) {
            if (serializable != null) {
                intent.putExtra(s, serializable);
            }
            return this;
        }

        public RouteBuilder putCharSequenceExtra(String s, CharSequence charSequence) {
            if (charSequence != null) {
                intent.putExtra(s, charSequence);
            }
            return this;
        }

        public RouteBuilder putStringExtra(String s, String str) {
            if (str != null) {
                intent.putExtra(s, str);
            }
            return this;
        }

        public RouteBuilder putShortExtra(String s, short c) {
            intent.putExtra(s, c);
            return this;
        }

        public RouteBuilder putBooleanExtra(String s, boolean b) {
            intent.putExtra(s, b);
            return this;
        }

        public RouteBuilder putByteArrayExtra(String s, byte[] bArr) {
            if (bArr != null) {
                intent.putExtra(s, bArr);
            }
            return this;
        }

        public RouteBuilder putCharArrayExtra(String s, char[] cArr) {
            if (cArr != null) {
                intent.putExtra(s, cArr);
            }
            return this;
        }

        public RouteBuilder putDoubleArrayExtra(String s, double[] dArr) {
            if (dArr != null) {
                intent.putExtra(s, dArr);
            }
            return this;
        }

        public RouteBuilder putFloatArrayExtra(String s, float[] fArr) {
            if (fArr != null) {
                intent.putExtra(s, fArr);
            }
            return this;
        }

        public RouteBuilder putIntArrayExtra(String s, int[] iArr) {
            if (iArr != null) {
                intent.putExtra(s, iArr);
            }
            return this;
        }

        public RouteBuilder putLongArrayExtra(String s, long[] jArr) {
            if (jArr != null) {
                intent.putExtra(s, jArr);
            }
            return this;
        }

        /**
         * Makes the intent explicit for the given class within appContext's package.
         */
        public RouteBuilder setTargetActivity(Class<? extends Activity> activity) {
            intent.setComponent(new ComponentName(getContext(), activity));
            return this;
        }

        /**
         * An unknown simple name leaves activityName null and the intent without a component, so
         * the builder is returned unchanged.
         */
        public RouteBuilder setTargetName(String name) {
            activityName = activityNames.get(name);
            if (activityName == null) {
                getTag();
                return this;
            }
            ComponentName cn = new ComponentName(getContext(), activityName);
            intent.setComponent(cn);
            return this;
        }

        /**
         * Replaces the whole intent, discarding any component and extras set earlier; put calls
         * made afterwards go to the new intent, so call this first.
         */
        public RouteBuilder setIntent(Intent intent2) {
            intent = intent2;
            return this;
        }

        public RouteBuilder setOptions(Bundle bundle) {
            options = bundle;
            return this;
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * Null context falls back to appContext, and request code -1 means a plain start with no
         * result.
         */
        public void start() {
            startWithContext(null);
        }

        /**
         * Does nothing unless init succeeded and the intent is non-null. A launcher exists only
         * for hosts created after init under an Application, so a null or unregistered host
         * launches nothing. Any exception thrown by launch is caught here.
         */
        public void startForResult(ActivityResultCaller host, ActivityResultCallback<ActivityResult> callback) {
            if (!isInitialized()) {
                getTag();
                return;
            } else if (intent == null) {
                getTag();
                return;
            }
            try {
                ActivityResultLauncher<Pair<Intent, ActivityResultCallback<ActivityResult>>> launcher = pendingResults.get(host);
                if (launcher != null) {
                    // The callback travels with the intent into LaunchContract.createIntent, so
                    // each launch picks its own callback rather than one fixed at registration.
                    launcher.launch(Pair.create(intent, callback));
                }
            } catch (Exception e) {
                getTag();
                new StringBuilder().append("start activity failed, ").append(e.getLocalizedMessage());
            }
        }

        public void startWithContext(Context context) {
            startWithRequestCode(context, -1);
        }

        /**
         * @param context      {@link Context}
         * @param requestCode  request code; a negative value starts without expecting a result.
         */
        @Deprecated
        public void startWithRequestCode(Context context, int requestCode) {
            // Same guards as startForResult; a null context falls back to appContext before
            // delegating.
            if (!isInitialized()) {
                getTag();
                return;
            } else if (intent == null) {
                getTag();
                return;
            }

            Context startContext = context != null ? context : getContext();

            startActivityInternal(startContext, requestCode);
        }

        /**
         * An Activity with requestCode >= 0 starts for a result with options. Any other case is a
         * plain start: e.g. an Activity with -1 starts normally, while an application context gets
         * FLAG_ACTIVITY_NEW_TASK. That flag stays on this builder's intent if it is started again.
         */
        public final void startActivityInternal(Context context, int requestCode) {
            if (context == null) {
                getTag();
                return;
            }
            try {
                if ((context instanceof Activity) && (requestCode >= 0)) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, options);
                } else {
                    // support application context start activity
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    ContextCompat.startActivity(context, intent, options);
                }
            } catch (ActivityNotFoundException e) {
                // Only ActivityNotFoundException is caught; other runtime exceptions from the
                // start reach the caller.
                e.printStackTrace();
            }
        }

        public void startFromFragment(Fragment fragment) {
            // -1 selects the plain fragment start, which passes options.
            startFragmentForResult(fragment, -1);
        }

        /**
         * @param fragment     The fragment calling this method.
         * @param requestCode  request code; a negative value starts without expecting a result.
         */
        @Deprecated
        public void startFragmentForResult(Fragment fragment, int requestCode) {
            // A null fragment goes to startActivityInternal(null, ...), which returns without
            // starting; unlike startWithRequestCode, there is no fallback to appContext here.
            if (!isInitialized()) {
                getTag();
                return;
            }

            if (intent == null) {
                getTag();
                return;
            }
            try {
                if (fragment == null) {
                    startActivityInternal(null, requestCode);
                } else {
                    if (requestCode >= 0) {
                        // The result path passes no options bundle; only the plain start below
                        // uses options.
                        fragment.startActivityForResult(intent, requestCode);
                    } else {
                        fragment.startActivity(intent, options);
                    }
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registered once per host. It forwards each parsed result to the callback paired with it, and
     * drops the result when that callback is null.
     */
    public static class ResultDispatcher implements ActivityResultCallback<Pair<ActivityResult, ActivityResultCallback<ActivityResult>>> {
        @Override
        public void onActivityResult(Pair<ActivityResult, ActivityResultCallback<ActivityResult>> result) {
            if (result.second != null) {
                result.second.onActivityResult(result.first);
            }
        }
    }

    /**
     * One instance per host registration; pendingCallback bridges createIntent and parseResult. It
     * holds one callback at a time, so a new launch replaces whatever callback was stored before.
     */
    public static class LaunchContract extends ActivityResultContract<Pair<Intent, ActivityResultCallback<ActivityResult>>, Pair<ActivityResult, ActivityResultCallback<ActivityResult>>> {

        public ActivityResultCallback<ActivityResult> pendingCallback;

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Pair<Intent, ActivityResultCallback<ActivityResult>> input) {
            // Stored here because parseResult receives only the result code and data intent.
            pendingCallback = input.second;
            return input.first;
        }

        @Override
        public Pair<ActivityResult, ActivityResultCallback<ActivityResult>> parseResult(int resultCode, @Nullable Intent intent) {
            Pair<ActivityResult, ActivityResultCallback<ActivityResult>> result = Pair.create(new ActivityResult(resultCode, intent), pendingCallback);
            // Cleared after pairing so a later result cannot reach a callback from an earlier
            // launch.
            pendingCallback = null;
            return result;
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Raw Map type; callers get the live pendingResults map, not a copy.
     */
    public static Map getPendingResults() {
        return pendingResults;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Map getActivityNames() {
        return activityNames;
    }


}
