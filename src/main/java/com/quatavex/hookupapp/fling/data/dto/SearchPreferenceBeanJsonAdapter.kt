/*
 * Converts SearchPreferenceBean to and from a JSON object keyed by its fifteen property names,
 * sharing one nullable adapter per value type. Reading collects each recognized key into a local
 * and records in a bitmask which keys were seen. If every key was seen, it calls the constructor
 * directly; otherwise it calls a reflective default-argument constructor so the class's own
 * defaults fill the gaps. Writing hands every property, in a fixed order, to its adapter and
 * rejects a null bean.
 */
package com.quatavex.hookupapp.fling.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchPreferenceBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchPreferenceBean>() {
    /**
     * Caches the default-argument constructor after its first reflective lookup. The field is
     * volatile so a stored constructor becomes visible to other threads; two threads that race
     * will both look it up and store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<SearchPreferenceBean>? = null

    /**
     * selectName returns the position of the matched name in this list. This order must therefore
     * match the when branches in fromJson and the bit each branch clears, where index n clears bit
     * 1 shl n.
     */
    private val options: Options = Options.of(
        "age_floor",
        "age_upper",
        "distance",
        "height_floor",
        "height_upper",
        "latitude",
        "longitude",
        "seek_gender",
        "show_city",
        "bodytype_ids",
        "ethnicity_ids",
        "drinking_ids",
        "exercise_ids",
        "smoking_ids",
        "religion_ids",
    )
    /**
     * This single adapter also serves age_upper and distance, just as the String and Double
     * adapters below are shared by every field of their type; the last argument only names a field
     * for Moshi's messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "age_floor"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "height_floor"
        )
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "latitude"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SearchPreferenceBean").append(')')
    }

    /**
     * Every local starts as null, so a key sent as JSON null and a missing key both leave null
     * here. Only the mask tells them apart, and it decides whether the class default, such as ""
     * or 0.0, applies.
     */
    override fun fromJson(reader: JsonReader): SearchPreferenceBean? {
        var age_floor: Int? = null
        var age_upper: Int? = null
        var distance: Int? = null
        var height_floor: String? = null
        var height_upper: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var seek_gender: String? = null
        var show_city: String? = null
        var bodytype_ids: String? = null
        var ethnicity_ids: String? = null
        var drinking_ids: String? = null
        var exercise_ids: String? = null
        var smoking_ids: String? = null
        var religion_ids: String? = null
        // All 32 bits start set, and each recognized key clears its own bit. After the loop, a set
        // bit among the low fifteen marks a property the JSON never named. A duplicated key
        // overwrites the local and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here stays null instead of taking the default, because the bit
                    // is cleared whenever the key appears.
                    age_floor = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    age_upper = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    distance = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    height_floor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    height_upper = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    seek_gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    show_city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    bodytype_ids = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    ethnicity_ids = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    drinking_ids = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    exercise_ids = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    smoking_ids = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    religion_ids = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
            }
        }

        reader.endObject()
        // 0xffff8000 is the mask with bits 0 to 14 cleared, meaning all fifteen keys were present,
        // so the primary constructor can take the values as read. If only latitude is missing, bit
        // 0x20 stays set, the mask is 0xffff8020, and control goes to the else branch.
        if (mask0 == 0xffff8000.toInt()) {
            return SearchPreferenceBean(
                age_floor = age_floor,
                age_upper = age_upper,
                distance = distance,
                height_floor = height_floor,
                height_upper = height_upper,
                latitude = latitude,
                longitude = longitude,
                seek_gender = seek_gender,
                show_city = show_city,
                bodytype_ids = bodytype_ids,
                ethnicity_ids = ethnicity_ids,
                drinking_ids = drinking_ids,
                exercise_ids = exercise_ids,
                smoking_ids = smoking_ids,
                religion_ids = religion_ids,
            )
        } else {
            // The parameters list the fifteen boxed property types, then an Int mask and the
            // default-constructor marker, which is how Kotlin shapes the constructor it generates
            // for default arguments. Any change to the data class's properties must be made here
            // and in the argument list below in step.
            val localConstructor = this.constructorRef
                ?: SearchPreferenceBean::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            // Passing mask0 makes each parameter whose bit is set take its declared default, so a
            // missing latitude becomes 0.0 and a missing height_floor becomes "". The trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                age_floor,
                age_upper,
                distance,
                height_floor,
                height_upper,
                latitude,
                longitude,
                seek_gender,
                show_city,
                bodytype_ids,
                ethnicity_ids,
                drinking_ids,
                exercise_ids,
                smoking_ids,
                religion_ids,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchPreferenceBean?) {
        // A null bean raises an exception instead of being written as JSON null; a caller that
        // needs null output must use the nullSafe wrapper the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("age_floor")
        nullableIntAdapter.toJson(writer, value.age_floor)
        writer.name("age_upper")
        nullableIntAdapter.toJson(writer, value.age_upper)
        writer.name("distance")
        nullableIntAdapter.toJson(writer, value.distance)
        writer.name("height_floor")
        nullableStringAdapter.toJson(writer, value.height_floor)
        writer.name("height_upper")
        nullableStringAdapter.toJson(writer, value.height_upper)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("seek_gender")
        nullableStringAdapter.toJson(writer, value.seek_gender)
        writer.name("show_city")
        nullableStringAdapter.toJson(writer, value.show_city)
        writer.name("bodytype_ids")
        nullableStringAdapter.toJson(writer, value.bodytype_ids)
        writer.name("ethnicity_ids")
        nullableStringAdapter.toJson(writer, value.ethnicity_ids)
        writer.name("drinking_ids")
        nullableStringAdapter.toJson(writer, value.drinking_ids)
        writer.name("exercise_ids")
        nullableStringAdapter.toJson(writer, value.exercise_ids)
        writer.name("smoking_ids")
        nullableStringAdapter.toJson(writer, value.smoking_ids)
        writer.name("religion_ids")
        nullableStringAdapter.toJson(writer, value.religion_ids)
        writer.endObject()
    }
}
