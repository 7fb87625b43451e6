/*
 * Collects device and app facts for the rest of the package through static helpers. It keeps
 * shared static state: a config, a lazily cached PackageManager, a string cache and a fixed set of
 * identifier values counted as invalid. Most helpers catch Throwable and report it, log it or
 * swallow it, then return a fallback such as an empty string, null, true or the caller's default
 * instead of throwing.
 */
package com.zx.permission;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import org.json.JSONObject;

public class DeviceUtil {
    public static SdkConfig config;
    public static PackageManager packageManager;
    public static HashMap<String, String> cache = new HashMap<>();
    /**
     * Lookup set of ID strings treated as invalid; because HashMap accepts a null key, a null ID
     * can be checked with containsKey the same way as any other value.
     */
    public static final HashMap<String, Boolean> invalidIds;

    static {
        HashMap<String, Boolean> map = new HashMap<>();
        map.put("00000000-0000-0000-0000-000000000000", Boolean.TRUE);
        map.put("00000000000000000000000000000000", Boolean.TRUE);
        map.put("null", Boolean.TRUE);
        map.put("0000000000000000000000000000000000000000000000000000000000000000", Boolean.TRUE);
        map.put("", Boolean.TRUE);
        map.put(null, Boolean.TRUE);
        invalidIds = map;
    }

    @Java2C.Method2C
    private static native boolean f(Context context);

    @Java2C.Method2C
    public static native boolean b(String id);

    @Java2C.Method2C
    public static native int c(Context context);

    @Java2C.Method2C
    public static native String a(String key);

    @Java2C.Method2C
    public static native String d();

    @Java2C.Method2C
    public static native String e();

    @Java2C.Method2C
    public static native String f();

    @Java2C.Method2C
    public static native SdkConfig e(Context context);

    @Java2C.Method2C
    public static native String a(Context context);

    @Java2C.Method2C
    public static native String b(Context context);

    @Java2C.Method2C
    @TargetApi(Build.VERSION_CODES.O)
    public static native String a();

    public static String getBrand() {
        try {
            String brand = Build.BRAND;
            // Falls back to the manufacturer when BRAND is empty or the literal "unknown"; any
            // failure is reported and the method returns an empty string.
            if(TextUtils.isEmpty(brand) || brand.equals("unknown")) brand = Build.MANUFACTURER;
            return brand;
        } catch(Throwable e) {
            ErrorReporter.report(e);
        }
        return "";
    }

    public static String getSupportedAbis(){
        String[] abis = Build.SUPPORTED_ABIS;
        // Appends a comma after each ABI, so {"arm64-v8a","armeabi-v7a"} gives
        // "arm64-v8a,armeabi-v7a," and a null or empty array gives an empty string.
        String str = "";
        if(abis != null && abis.length>0) {
            for(String s: abis) {
                str += s + ",";
            }
        }
        return str;
    }

    public static boolean hasZxc4Flag() throws Throwable {
        try {
            // Only checks whether the top-level key "zxc4" exists in AppContext.configJson; any
            // parse failure returns false rather than propagating.
            return new JSONObject(AppContext.configJson).has("zxc4");
        } catch (Throwable e) {
            return false;
        }
    }

    public static PackageManager getPackageManager(Context context){
        // The first caller's PackageManager is cached in the shared static field; later calls
        // return that instance whatever context they pass.
        if(packageManager == null) packageManager = context.getPackageManager();
        return packageManager;
    }

    public static boolean isDebuggable() {
        // Starts as true, so the app is reported as debuggable when its ApplicationInfo cannot be
        // read; otherwise the FLAG_DEBUGGABLE bit alone decides.
        boolean debuggable = true;
        try {
            ApplicationInfo appinfo = AppContext.context.getApplicationInfo();
            debuggable = ((appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Throwable e) {
            ErrorReporter.report("b4", e);
        }
        return debuggable;
    }

    public static PackageInfo getPackageInfo(String packageName) {
        PackageInfo info = null;
        try {
            // Flags value 0 requests no extra package details; any failure is swallowed and the
            // method returns null.
            info = PackageInfoProvider.getPackageInfo(packageName, 0);
        } catch (Throwable ignored) {}
        return info;
    }

    public static boolean hasPermission(Context context, String permission, boolean def) {
        boolean res = def;
        try {
            // On failure res keeps def; the exception goes to the error logger's writer, and if
            // that write itself fails the stack trace is printed instead.
            res = (getPackageManager(context).checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        } catch(Throwable e) {
            try {
                ErrorReporter.Holder.instance.logger.writer.write(4, null, null, e);
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        }
        return res;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context, boolean def) {
        boolean res = def;
        try {
            NetworkInfo nwInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null active network means no connection and gives false; only an exception returns
            // the caller's default.
            res = nwInfo != null && nwInfo.isAvailable();
        } catch(Throwable e) {
            return def;
        }
        return res;
    }

    public static String getMapValue(HashMap<String, String> map, String key) {
        // A missing key yields an empty string rather than null, but a key present with a null
        // value still returns null.
        return map.containsKey(key) ? map.get(key) : "";
    }
}
