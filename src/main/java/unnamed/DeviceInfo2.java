/*
 * Gathers device facts for reporting to a backend. A lazily created shared instance classifies the
 * device as emulator, tablet or phone, derives a colon-separated identifier, and builds a JSON
 * description. getDeviceId and isTablet read through the application singleton, so it must exist
 * before they are called.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import com.app.apackage.application.MyApp;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo2 {

    public static DeviceInfo2 instance;

    /**
     * Creates the instance on the first call and checks again inside the class lock, so concurrent
     * first callers end up with one object.
     */
    public static final DeviceInfo2 getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo2.class) {
                if (instance == null) {
                    instance = new DeviceInfo2();
                }
            }
        }
        return instance;
    }

    public Integer getDeviceType() {
        // The emulator test runs first, so an emulator with a large screen still yields 3 rather
        // than 2.
        if (isEmulator()) return 3;
        if (isTablet()) return 2;
        return 1;
    }

    public String buildDeviceJson(String deviceId) {
        JSONObject json = new JSONObject();
        try {
            json.put("versionBh",MyApp.versionName);
            json.put("addr",deviceId);
            json.put("devType",MyApp.mode);
            json.put("osType","android");
            json.put("devMode",Build.BRAND+Build.MODEL);
            json.put("sysSource",DeviceInfo.sysSource);
            json.put("platform","1");
        } catch (JSONException e) {
            // Turns the checked JSON error into an unchecked one, so callers need no handler.
            throw new RuntimeException(e);
        }
        return json.toString();
    }


    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        // Each build string contributes the last digit of its length in pairs split by colons; a
        // six-character brand adds 6, giving a prefix shaped like 61:37:42.
        String value = "" + Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 + ":" +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 + ":" +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10;
        String id = Settings.Secure.getString(MyApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        int length = id.length();
        // Keeps only the last six characters, and shorter IDs are used whole.
        if (length > 6) id = id.substring(length - 6);
        String formatAppTag = id.toUpperCase();
        for (int i = 0; i < formatAppTag.length(); i++) {
            // A colon goes before each even index that has a following character, so ABCDEF gives
            // :AB:CD:EF, while ABCDE gives :AB:CDE.
            if (i % 2 == 0 && i <= formatAppTag.length() - 2) {
                value += ":";
            }
            value += formatAppTag.charAt(i);
        }
        return value;
    }

    public boolean isEmulator() {
        String host = Build.HOST;
        // A build host equal to this literal, or shorter than seven characters, counts as an
        // emulator.
        return host.equals("ubuntu") || host.length() < 7;
    }

    public boolean isTablet() {
        // Masks out the screen-size bits, so large and extra-large layouts both count as tablets.
        return (MyApp.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
