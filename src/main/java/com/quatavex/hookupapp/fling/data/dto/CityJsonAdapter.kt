/*
 * Moshi adapter for City that reads name, lat and lng in any order, skipping unknown keys, and
 * writes them back in that fixed order. Reading fails on an explicit null and on a missing field;
 * writing fails on a null City.
 */
package com.quatavex.hookupapp.fling.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityJsonAdapter(moshi: Moshi) : JsonAdapter<City>() {
    /**
     * selectName returns the matched index here, 0 to 2, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "lat", "lng")

    /**
     * Resolved once from the Moshi instance and reused for every read and write; lng shares the
     * Double adapter created for lat.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): City {
        reader.beginObject()
        var name: String? = null
        var lat: Double? = null
        var lng: Double? = null
        // A repeated key overwrites the earlier value, so {"lat":1,"lat":2} yields lat 2.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> lat = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                2 -> lng = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
            }
        }
        reader.endObject()
        // These checks run after endObject, so a field that never appeared reports missingProperty
        // rather than unexpectedNull.
        return City(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: City?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("lat")
        this.doubleAdapter.toJson(writer, java.lang.Double.valueOf(value_.lat))
        writer.name("lng")
        this.doubleAdapter.toJson(writer, java.lang.Double.valueOf(value_.lng))
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 26 fits the output exactly: 21 characters for "GeneratedJsonAdapter(", 4 for
        // City and 1 for the closing bracket.
        val sb = StringBuilder(26)
        sb.append("GeneratedJsonAdapter(").append("City").append(')')
        return sb.toString()
    }
}
