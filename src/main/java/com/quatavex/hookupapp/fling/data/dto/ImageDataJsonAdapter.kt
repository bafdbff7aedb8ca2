/*
 * Reads and writes ImageData as a JSON object through Moshi, with six named fields. fromJson
 * accepts names in any order, skips unknown ones, and clears one bit of a mask for each of the
 * five constructor parameters it reads. When all five were read it calls the constructor directly;
 * otherwise it uses the reflected defaults constructor, cached in a volatile field, so missing
 * parameters take their Kotlin defaults. pid is not a constructor parameter and is set on the
 * object afterwards. toJson writes all six names in a fixed order.
 */
package com.quatavex.hookupapp.fling.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageData>() {
    /**
     * selectName returns the index of a matched name in this list, which the when branches in
     * fromJson rely on, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "id", "sort", "uid", "url", "pid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    /**
     * One int adapter serves id, sort, uid and pid.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Looked up on the first partial read and reused; if two threads race, both may look it up and
     * the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<ImageData>? = null

    override fun fromJson(reader: JsonReader): ImageData {
        var desc: String? = null
        var id: Int = 0
        var sort: Int = 0
        var uid: Int = 0
        var url: String? = null
        var pid: Int? = null
        // A cleared bit marks a constructor parameter that was read; the others take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "desc", "desc", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sort", "sort", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uid", "uid", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader)
                    mask = mask and 0x10.inv()
                }
                // No mask bit here, because pid is assigned after construction rather than passed
                // to it.
                5 -> pid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pid", "pid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low five bits cleared is -32, so this branch needs all five parameters read;
        // if only sort is missing, bit 4 stays set and mask is -28.
        val result: ImageData = if (mask == -32) {
            ImageData(
                desc = desc as String,
                id = id,
                sort = sort,
                uid = uid,
                url = url as String
            )
        } else {
            val localConstructor: Constructor<ImageData> = this.constructorRef
                ?: ImageData::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with their
            // defaults, so a missing desc or url may still be null here; the trailing null fills
            // the marker parameter.
            localConstructor.newInstance(desc, id, sort, uid, url, mask, null)
        }
        // If pid was absent, the value the constructor gave it is kept.
        result.pid = pid ?: result.pid
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ImageData?) {
        // Null is rejected; callers that need null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("pid")
        intAdapter.toJson(writer, value_.pid)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ImageData").append(')')
    }
}
