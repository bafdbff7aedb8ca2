package app.event

import event.Resource

/**
 * The reply code of a request the server carried out.
 */
const val SUCCESS_CODE = 200

/**
 * The reply code of a request that failed inside the server.
 */
const val SYSTEM_ERROR_CODE = 500

fun <T> success(data: T): Resource<T> = Resource.Success(data)

fun <T> error(msg: String?): Resource<T> = Resource.Error(Exception(msg))

fun <T> error(t: Throwable): Resource<T> = Resource.Error(t)
