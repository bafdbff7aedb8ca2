/*
 * Holds a user's uid, expire value, token and refresh token together, in four read-only, non-null
 * fields.
 */
package com.quatavex.hookupapp.fling.data.dto

data class UserTokenBean(
    val uid: Int,
    val expire: Long,
    val token: String,
    val refreshToken: String,
)
