package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the app's server and pv table write them. */
object DateUtils {
    /** Now, as "yyyy-MM-dd HH:mm:ss" for type 1 and "yyyy-MM-dd" for type 2. */
    @JvmStatic
    fun currentDate(type: Int): String =
        SimpleDateFormat(if (type == 2) "yyyy-MM-dd" else "yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
}
