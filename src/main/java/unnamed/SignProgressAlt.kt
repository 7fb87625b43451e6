/*
 * Keeps the sign-in progress in memory only, so it is 0 and not done whenever the process starts,
 * until a setter runs.
 */
package unnamed

/**
 * Where the user stands in the seven-day sign-in cycle, as the sign-in list last showed it: how
 * many days are signed, and whether the day at the end is.
 */
object SignProgressAlt {
    private var index = 0
    private var done = false

    @JvmStatic
    fun getIndex() = index

    @JvmStatic
    fun setIndex(value: Int) {
        index = value
    }

    /** Days in a cycle. */
    @JvmStatic
    fun getTotal() = 7

    @JvmStatic
    fun isDone() = done

    @JvmStatic
    fun setDone(value: Boolean) {
        done = value
    }
}
