/*
 * Image record; pid copies the constructor's id once, so later changes to id leave pid unchanged.
 */
package com.quatavex.hookupapp.fling.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageData(
    var desc: String = "",
    var id: Int = 0,
    var sort: Int = 0,
    var uid: Int = 0,
    var url: String = ""
) {
    var pid: Int = id
}
