/*
 * Exposes whether a task is active, and its job, which may be null.
 */
package unnamed;

public interface TaskState {

    boolean isActive();

    @Nullable
    TaskJob getJob();
}
