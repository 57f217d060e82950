package app.util

import java.security.MessageDigest

/**
 * MD5 of a string's UTF-8 bytes, as 32 lowercase hex digits.
 */
object MD5Util {
    fun getMD5String(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
