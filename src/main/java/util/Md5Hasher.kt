package util

import java.security.MessageDigest

object Md5Hasher {
    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    fun MD5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
