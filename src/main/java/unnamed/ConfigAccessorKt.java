/*
 * Static accessors for configuration values: each method hands its arguments unchanged to a static
 * method of PlatformConfig or BoundedConfig and returns that result, adding no logic of its own.
 */
package unnamed;

public final class ConfigAccessorKt {
    /**
     * Takes no name, unlike the other getters; the value comes from PlatformConfig.getIntValue()
     * alone.
     */
    public static final int getIntValue() {
        return PlatformConfig.getIntValue();
    }

    public static final int getIntValueOr(@NonNull String name, int defaultValue, int minValue, int maxValue) {
        return BoundedConfig.getIntValueOr(name, defaultValue, minValue, maxValue);
    }

    public static final long getLongValueOr(@NonNull String name, long defaultValue, long minValue, long maxValue) {
        return BoundedConfig.getLongValueOr(name, defaultValue, minValue, maxValue);
    }

    @Nullable
    public static final String getStringValue(@NonNull String name) {
        return PlatformConfig.getStringValue(name);
    }

    public static final boolean getBooleanValueOr(@NonNull String name, boolean defaultValue) {
        return BoundedConfig.getBooleanValueOr(name, defaultValue);
    }

    /**
     * mask and marker pass straight through, so their meaning is set entirely by
     * BoundedConfig.getIntValueWithFlag.
     */
    public static int getIntValueWithFlag(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return BoundedConfig.getIntValueWithFlag(name, defaultValue, minValue, maxValue, mask, marker);
    }

    public static long getLongValueWithFlag(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return BoundedConfig.getLongValueWithFlag(name, defaultValue, minValue, maxValue, mask, marker);
    }
}
