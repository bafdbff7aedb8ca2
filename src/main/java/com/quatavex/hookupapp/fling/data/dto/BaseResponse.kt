/*
 * Generic response envelope pairing a status code and message with a payload.
 */
package com.quatavex.hookupapp.fling.data.dto

import androidx.annotation.Keep

@Keep
data class BaseResponse<out T>(
    val code: Int,
    val msg: String,
    val data: T
)
