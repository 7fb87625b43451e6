/*
 * Tells whether the running device's model is in a fixed set of models.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

@RequiresApi(21)
public class DeviceQuirks implements DeviceFilter {
    public static final Set<String> QUIRK_MODELS = new HashSet<>(Arrays.asList("SM-A520W", "MOTOG3"));

    public static boolean isQuirkModel() {
        // Uppercasing with Locale.US makes a model reported as "motog3" match the uppercase entry
        // whatever the device locale.
        return QUIRK_MODELS.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
