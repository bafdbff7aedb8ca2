/*
 * Named location with latitude and longitude; toString returns only the name.
 */
package com.quatavex.hookupapp.fling.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class City(val name: String, val lat: Double, val lng: Double) {
    override fun toString() = name
}
