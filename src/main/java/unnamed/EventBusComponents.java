/*
 * Probes by reflection for the Android components class and the Android main looper, reporting
 * absence as false or null instead of throwing.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Looks up the optional Android components implementation by reflection. */
public class EventBusComponents {
    public static final String implClassName = "org.greenrobot.eventbus.android.AndroidComponentsImpl";

    public static boolean isAvailable() {
        try {
            // Loading the class is enough here; nothing is instantiated.
            Class.forName(implClassName);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Falls back to null upon error */
    public static PlatformHolder createComponents() {
        try {
            Class<?> impl = Class.forName(implClassName);
            Constructor<?> constructor = impl.getConstructor();
            return (PlatformHolder) constructor.newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isMainLooperAvailable() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper");
            // getMainLooper is static, hence the null receiver; off Android the class lookup
            // already fails and false is returned.
            Object mainLooper = getMainLooper.invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }
}
