/*
 * Carries the image string returned by an image upload, which defaults to null.
 */
package com.quatavex.hookupapp.fling.data.dto

data class UploadImageResponse(
    val image: String? = null
)
