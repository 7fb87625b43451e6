package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Facts about the build the app runs as. */
public class AppEnv {
    private static final AppEnv INSTANCE = new AppEnv();

    public static AppEnv getInstance() {
        return INSTANCE;
    }

    public boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
