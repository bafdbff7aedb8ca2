/*
 * Reports whether the whole string matches one email regex that requires at least one
 * dot-separated domain part.
 */
package util

import java.util.regex.Pattern

object EmailValidator {
    private val EMAIL_PATTERN = Pattern.compile(
            "^[A-Za-z0-9\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+\$"
    )
    fun isValidEmail(email:String):Boolean =EMAIL_PATTERN.matcher(email).matches()
}
