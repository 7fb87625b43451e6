/*
 * Implements DeviceFilter with isUnsupported fixed to false.
 */
package unnamed;

@qt5(21)
public class SdkFlags implements DeviceFilter {

    public static boolean isUnsupported() {
        return false;
    }
}
