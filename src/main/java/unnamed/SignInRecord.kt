/*
 * Tells whether the user signed in today from SignProgressAlt and a per-user baseline stored once
 * a day.
 */
package unnamed

import com.drake.serialize.serialize.deserialize
import com.drake.serialize.serialize.serialize

/**
 * The local record of today's sign-in. It remembers how many days were signed when the sign-in
 * list was first seen today; once the list shows more, today is signed.
 */
object SignInRecord {
    fun isSignedToday(): Boolean {
        val today = DateUtils.currentDate(2)
        val key = "signInBase_" + DeviceInfo.userId
        if (deserialize(key + "_day", "") != today) {
            // On the day's first check, e.g. with three days signed, it saves today and a baseline
            // of 3; once the list shows 4, or the end day is done, isSignedToday returns true.
            serialize(key + "_day" to today, key to SignProgressAlt.getIndex())
        }
        return SignProgressAlt.getIndex() > deserialize(key, 0) || SignProgressAlt.isDone()
    }

    fun signedDays() = SignProgressAlt.getIndex()
}
