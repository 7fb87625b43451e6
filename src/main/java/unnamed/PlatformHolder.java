/*
 * Holds one shared pair of primary and secondary components. The static instance is built once,
 * when the class loads, and only if the main looper is available; otherwise it is null.
 */
package unnamed;

public abstract class PlatformHolder {

    public final PrimaryComponent primary;
    public final SecondaryComponent secondary;

    public PlatformHolder(PrimaryComponent primary, SecondaryComponent secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * getInstance returns null when isAvailable is false, so callers check isAvailable first.
     */
    public static final PlatformHolder instance = EventBusComponents.isMainLooperAvailable() ?

            EventBusComponents.createComponents(): null;

    public static boolean isAvailable() {
        return instance != null;
    }

    public static PlatformHolder getInstance() {
        return instance;
    }

}
