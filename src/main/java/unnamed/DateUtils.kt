package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the app's server and pv table write them. */
object DateUtils {
    /** Now, as "yyyy-MM-dd HH:mm:ss" for type 1 and "yyyy-MM-dd" for type 2. */
    @JvmStatic
    fun currentDate(type: Int): String =
        SimpleDateFormat(if (type == 2) "yyyy-MM-dd" else "yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis()))

    /** Now in milliseconds for type 1, else in seconds. */
    @JvmStatic
    fun now(type: Int): Long = if (type == 1) System.currentTimeMillis() else System.currentTimeMillis() / 1000

    /** The time [days] days from now, in milliseconds. */
    @JvmStatic
    fun addDays(days: Int): Long = System.currentTimeMillis() + days * 24L * 60 * 60 * 1000

    /** A time in milliseconds as [currentDate] writes it for [type], or [empty] when there is none. */
    @JvmStatic
    fun formatTime(millis: String?, type: Int, empty: String): String {
        val time = millis?.toLongOrNull() ?: return empty
        return SimpleDateFormat(if (type == 2) "yyyy-MM-dd" else "yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))
    }
}
