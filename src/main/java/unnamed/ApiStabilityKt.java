/*
 * Empty static method marked for Kotlin 1.6 and later; calling it does nothing.
 */
package unnamed;

import kotlin.SinceKotlin;

public final class ApiStabilityKt {
    @SinceKotlin(version = "1.6")
    public static void check() {
    }
}
