package errors

import java.io.IOException

/**
 * An I/O failure that carries a numeric code beside its message.
 */
class CodedIOException(val code: Int, message: String?) : IOException(message)
