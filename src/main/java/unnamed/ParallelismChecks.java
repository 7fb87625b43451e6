/*
 * Throws IllegalArgumentException for any parallelism level below 1, naming the rejected value; 1
 * and above pass.
 */
package unnamed;

public final class ParallelismChecks {
    public static final void requirePositiveParallelism(int parallelism) {
        if (parallelism < 1) {
            String string = "Expected positive parallelism level, but got " + parallelism;
            throw new IllegalArgumentException(string.toString());
        }
    }
}
