/*
 * Adapts ORMLite's Log interface to Android's log priorities. Each ORMLite level maps to an
 * Android priority, and whether that priority is enabled comes from Log.isLoggable for this
 * logger's tag or for the shared ORMLite tag. The answers are cached per priority and re-read
 * every 200 checks, while the log methods write nothing.
 */
package unnamed;

import com.j256.ormlite.logger.Log;
import com.j256.ormlite.logger.LoggerFactory;

public class OrmLiteLogger implements Log {
    public static final int MAX_TAG_LENGTH = 23;
    public static final int MAX_CALLS = 200;

    public static final String DEFAULT_TAG = "ORMLite";

    public String tag;

    public final boolean[] levelEnabled;
    public volatile int callCount = 0;

    public OrmLiteLogger(String name) {
        this.tag = LoggerFactory.getSimpleClassName(name);
        int length = tag.length();
        // Log.isLoggable rejects tags longer than 23 characters on older Android releases, so only
        // the last 23 are kept. For example, a 30-character name keeps substring(7, 30).
        if (length > MAX_TAG_LENGTH)
            tag = tag.substring(length - MAX_TAG_LENGTH, length);

        // Sizes the cache to the highest priority any level maps to. ERROR is 6, so the array has
        // 7 slots indexed directly by priority.
        int maxAndroidLevel = 0;

        for (Level level : Level.values()) {
            if (toAndroidLevel(level) > maxAndroidLevel) {
                maxAndroidLevel = toAndroidLevel(level);
            }
        }

        levelEnabled = new boolean[maxAndroidLevel + 1];

        refreshLevels();
    }

    @Override
    public boolean isLevelEnabled(Level level) {
        callCount++;
        // Every 200th check re-reads isLoggable, so a tag level changed at runtime takes effect
        // within 200 checks.
        if (callCount >= MAX_CALLS) {
            // refresh the cached levels from time to time
            refreshLevels();
            callCount = 0;
        }
        int androidLevel = toAndroidLevel(level);
        return androidLevel < levelEnabled.length ? levelEnabled[androidLevel] : isLevelLoggable(androidLevel);
    }

    @Override
    public void log(Level level, String msg) {
        // messages are discarded
        level.ordinal();
    }

    @Override
    public void log(Level level, String msg, Throwable tr) {
        // messages are discarded
        level.ordinal();
    }

    public final boolean isLevelLoggable(int androidLevel) {
        return android.util.Log.isLoggable(tag, androidLevel) || android.util.Log.isLoggable(DEFAULT_TAG, androidLevel);
    }

    /**
     * TRACE maps to VERBOSE, WARNING to WARN, and both ERROR and FATAL to ERROR. INFO and any
     * other level fall to INFO.
     */
    public final int toAndroidLevel(Level level) {
        switch (level) {
            case TRACE:
                return android.util.Log.VERBOSE;
            case DEBUG:
                return android.util.Log.DEBUG;
            case WARNING:
                return android.util.Log.WARN;
            case ERROR:
            case FATAL:
                return android.util.Log.ERROR;
            default:
                return android.util.Log.INFO;
        }
    }

    /**
     * Slots for priorities no level maps to, such as 0 and 1, stay false. ERROR and FATAL write
     * the same slot with the same answer.
     */
    public final void refreshLevels() {
        for (Level level : Level.values()) {
            int androidLevel = toAndroidLevel(level);
            if (androidLevel < levelEnabled.length) {
                levelEnabled[androidLevel] = isLevelLoggable(androidLevel);
            }
        }
    }
}
