/*
 * Tests whether the running device's brand and model, upper-cased, form one of the pairs in
 * SUPPORTED_DEVICES, which holds a single brand/model pair.
 */
package unnamed;

import android.os.Build;
import android.util.Pair;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

@qt5(Build.VERSION_CODES.LOLLIPOP)
public class DeviceQuirkChecker implements DeviceFilter {
  public static final Set<Pair<String, String>> SUPPORTED_DEVICES =
          new HashSet<>(Collections.singletonList(Pair.create("SAMSUNG", "SM-G981U1")));

  public int getOrder() {
    return 1;
  }

  public static boolean isSupportedDevice() {
    // Both values are upper-cased with Locale.US because the set entries are stored upper-case, so
    // a device reporting a lower-case brand or model still matches regardless of default locale.
    final String brand = android.os.Build.BRAND.toUpperCase(Locale.US);
    final String model = android.os.Build.MODEL.toUpperCase(Locale.US);
    return SUPPORTED_DEVICES.contains(Pair.create(brand, model));
  }

}
