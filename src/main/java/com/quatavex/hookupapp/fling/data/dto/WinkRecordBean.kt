/*
 * Wink record holding a time, user id and message, plus a mutable id defaulting to 0.
 */
package com.quatavex.hookupapp.fling.data.dto

class WinkRecordBean(
    val time: Long,
    val uid: Int,
    val msg: String
) {
    var id: Long = 0
}
