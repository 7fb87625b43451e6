/*
 * Adapts a Kotlin Function0 to a Runnable so a Kotlin lambda fits Java APIs; each run() calls
 * invoke once and drops its Unit.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnablesKt {
    @NonNull
    public static final Runnable toRunnable(@NonNull final Function0<Unit> function0) {
        return new Runnable() {
            @Override
            public final void run() {
                function0.invoke();
            }
        };
    }
}
