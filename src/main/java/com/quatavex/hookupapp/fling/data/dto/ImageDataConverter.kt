/*
 * Converts an image list to and from a JSON string, mapping null to null in both directions.
 */
package com.quatavex.hookupapp.fling.data.dto

import app.json.JsonConverter

class ImageDataConverter {

    fun objectToString(imageData: List<ImageData>?): String? {
        return if (imageData == null) {
            null
        } else {
            JsonConverter().toJson(imageData)
        }
    }

    /**
     * Parsing uses a Gson TypeToken for List<ImageData>; any exception is printed and returned as
     * null, so malformed JSON reads the same as no list.
     */
    fun stringToObject(json: String?): List<ImageData>? {
        return if (json == null) {
            null
        } else try {
            val listType: com.google.gson.reflect.TypeToken<List<ImageData>> =
                object : com.google.gson.reflect.TypeToken<List<ImageData>>() {}
            val type = listType.type
            JsonConverter().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
