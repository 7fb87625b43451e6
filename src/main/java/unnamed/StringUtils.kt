/*
 * Cuts long text to a length and marks the cut with three dots.
 */
package unnamed

/** Shortens names for the games' narrow labels. */
object StringUtils {
    /** [text] cut to [maxLength] characters with "..." after it; shorter text is kept. */
    @JvmStatic
    fun truncate(text: String, maxLength: Int): String =
        if (text.length <= maxLength) text else text.take(maxLength) + "..."
}

/**
 * Extension form of truncate: "abcdef".limitLength(4) is "abcd...", three characters past
 * maxLength.
 */
fun String.limitLength(maxLength: Int): String = StringUtils.truncate(this, maxLength)
