/*
 * Runs each submitted task at once on the calling thread, through one shared instance that get
 * creates lazily on first use.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;

@RequiresApi(21)
public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor instance;

    public static Executor get() {
        if (instance != null) {
            return instance;
        }
        // The second null check under the lock stops two racing first callers from each creating
        // an instance.
        synchronized (DirectExecutor.class) {
            if (instance == null) {
                instance = new DirectExecutor();
            }
            return instance;
        }
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
