/*
 * Hashes the UTF-8 bytes of a password with MD5 and writes each of the 16 digest bytes as two
 * lower-case hex digits, 32 characters in all. A negative byte such as -1 is formatted as ff.
 */
package unnamed

import java.security.MessageDigest

/** Pay passwords leave the device only as this hash: lower-case hex MD5 of the text. */
object PasswordEncoder {
    @JvmStatic
    fun encode(password: String): String =
        MessageDigest.getInstance("MD5").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
}
