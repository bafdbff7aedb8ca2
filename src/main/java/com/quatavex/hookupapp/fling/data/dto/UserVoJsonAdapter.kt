/*
 * Converts UserVo to and from JSON with Moshi, using one key per property. fromJson reads keys in
 * any order and matches each one against the options table. It keeps each value in a local and
 * records which of the 33 constructor parameters it saw in two bitmasks. When every key was seen
 * it calls the primary constructor; otherwise it calls Kotlin's default-argument constructor
 * through reflection, cached in constructorRef, so missing keys take UserVo's defaults.
 * faceImageUrl and update_time are assigned afterwards, and only if their keys appeared. toJson
 * writes all 35 keys back in a fixed order.
 */
package com.quatavex.hookupapp.fling.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance passed in supplies the per-type adapters, which are resolved once into the
 * fields below and reused for every read and write.
 */
class UserVoJsonAdapter(moshi: Moshi) : JsonAdapter<UserVo>() {
    /**
     * Key names in the order that selectName reports them: index 0 is alias, 32 is income_id, 33
     * is faceImageUrl and 34 is update_time, matching the branches in fromJson. Reordering this
     * list without renumbering those branches would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alias",
            "birthday", "bodytype_id", "city", "create_time", "drinking_id", "education_id", "enable",
            "ethnicity_id", "exercise_id", "gender", "haskids_id", "height", "imageArray",
            "interests_ids", "languages_ids", "last_time", "latitude", "longitude", "mark", "passed",
            "political_id", "position_desc", "relationship_id", "religion_id", "smoking_id", "summary",
            "uid", "vip_expire_time", "wantskids_id", "verified", "occupation_id", "income_id",
            "faceImageUrl", "update_time")

    /**
     * This non-null String adapter is used only for alias; nullableStringAdapter serves every
     * other string key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "alias")

    /**
     * Boxed Long, so that a JSON null can be held; it is shared by birthday, vip_expire_time and
     * update_time.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "birthday")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "bodytype_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "city")

    /**
     * Reads and writes imageArray as a JSON array, delegating each element to the ImageData
     * adapter that Moshi resolves.
     */
    private val nullableMutableListOfImageDataAdapter: JsonAdapter<MutableList<ImageData>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, ImageData::class.java),
                    emptySet(), "imageArray")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uid")

    // Cached synthetic constructor that applies UserVo's default values for missing fields
    @Volatile
    private var constructorRef: Constructor<UserVo>? = null

    /**
     * The capacity of 28 is exactly the length of the text built here,
     * "GeneratedJsonAdapter(UserVo)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("UserVo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UserVo {
        // Locals collect values as keys arrive. Each starts null, so an absent key and an explicit
        // null look the same here, and the masks below tell the two apart.
        var alias: String? = null
        var birthday: Long? = null
        var bodytypeId: Int? = null
        var city: String? = null
        var createTime: String? = null
        var drinkingId: Int? = null
        var educationId: Int? = null
        var enable: Int? = null
        var ethnicityId: Int? = null
        var exerciseId: Int? = null
        var gender: Int? = null
        var haskidsId: Int? = null
        var height: String? = null
        var imageArray: MutableList<ImageData>? = null
        var interestsIds: String? = null
        var languagesIds: String? = null
        var lastTime: Int? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var mark: Int? = null
        var passed: Int? = null
        var politicalId: Int? = null
        var positionDesc: String? = null
        var relationshipId: Int? = null
        var religionId: Int? = null
        var smokingId: Int? = null
        var summary: String? = null
        // uid starts at 0 only because a primitive local needs a value. If the key is absent, bit
        // 27 of mask0 stays set and the default-argument constructor uses UserVo's own value
        // instead of this 0.
        var uid: Int = 0
        var vipExpireTime: Long? = null
        var wantskidsId: Int? = null
        var verified: Int? = null
        var occupationId: Int? = null
        var incomeId: Int? = null
        var faceImageUrl: String? = null
        // Records whether the faceImageUrl key appeared at all, since a null value alone cannot
        // tell an explicit JSON null from an absent key.
        var faceImageUrlSet: Boolean = false
        var updateTime: Long? = null
        var updateTimeSet: Boolean = false
        // A cleared bit marks a constructor parameter that was read from the JSON
        var mask0 = -1
        // Both masks start at -1, with every bit set, so every parameter defaults until its key is
        // read. mask0 covers the first 32 parameters, and bit 0 of mask1 covers income_id, the
        // 33rd.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed. A
            // duplicate key runs its branch again, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for alias is rejected with a JsonDataException that
                    // names the path, rather than being stored.
                    alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias",
                            "alias", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    birthday = nullableLongAdapter.fromJson(reader)
                    // For the first 32 keys, bit n matches options index n. The bit is cleared
                    // even when the value read is null, so an explicit null overrides UserVo's
                    // default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    bodytypeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    drinkingId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    educationId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    enable = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    ethnicityId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    exerciseId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    haskidsId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    height = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    imageArray = nullableMutableListOfImageDataAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    interestsIds = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    languagesIds = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    lastTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    mark = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    passed = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    politicalId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    positionDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    relationshipId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    religionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    smokingId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    summary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    // As with alias, an explicit null for uid throws instead of being stored.
                    uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                            reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    vipExpireTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    wantskidsId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    verified = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    occupationId = nullableIntAdapter.fromJson(reader)
                    // Bit 31 is the sign bit; clearing it together with the other 31 bits is what
                    // brings mask0 to exactly 0.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    incomeId = nullableIntAdapter.fromJson(reader)
                    // income_id is the 33rd parameter and does not fit in mask0, so its presence
                    // goes to bit 0 of mask1.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    faceImageUrl = nullableStringAdapter.fromJson(reader)
                    // Not a constructor parameter, so its presence is tracked with a flag instead
                    // of a mask bit.
                    faceImageUrlSet = true
                }
                34 -> {
                    updateTime = nullableLongAdapter.fromJson(reader)
                    updateTimeSet = true
                }
                -1 -> {
                    // For a key not in options, the name and its whole value, including any nested
                    // object or array, are skipped so that reading continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: UserVo
        // mask0 == 0 means all 32 bits were cleared, and mask1 == ~1 means income_id was read, so
        // every constructor key appeared. Example: a body with only alias and uid leaves mask0 at
        // 0xF7FFFFFE (bits 0 and 27 cleared) and mask1 at -1, which takes the reflective branch.
        if (mask0 == 0 && mask1 == (1 shl 0).inv()) {
            // Every constructor parameter was present, so the primary constructor is enough
            result = UserVo(
                    alias = alias as String,
                    birthday = birthday,
                    bodytype_id = bodytypeId,
                    city = city,
                    create_time = createTime,
                    drinking_id = drinkingId,
                    education_id = educationId,
                    enable = enable,
                    ethnicity_id = ethnicityId,
                    exercise_id = exerciseId,
                    gender = gender,
                    haskids_id = haskidsId,
                    height = height,
                    imageArray = imageArray,
                    interests_ids = interestsIds,
                    languages_ids = languagesIds,
                    last_time = lastTime,
                    latitude = latitude,
                    longitude = longitude,
                    mark = mark,
                    passed = passed,
                    political_id = politicalId,
                    position_desc = positionDesc,
                    relationship_id = relationshipId,
                    religion_id = religionId,
                    smoking_id = smokingId,
                    summary = summary,
                    uid = uid,
                    vip_expire_time = vipExpireTime,
                    wantskids_id = wantskidsId,
                    verified = verified,
                    occupation_id = occupationId,
                    income_id = incomeId
            )
        } else {
            // Looks up the constructor that takes the 33 values, then the two masks as primitive
            // ints, then the marker type, and stores it in constructorRef so later calls skip the
            // lookup. Two threads racing here may both perform the lookup, which only repeats the
            // work.
            val localConstructor: Constructor<UserVo> = this.constructorRef
                    ?: UserVo::class.java.getDeclaredConstructor(
                            String::class.java,
                            Long::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            MutableList::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Long::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The argument order must match the parameter types above exactly. The masks select
            // which arguments are replaced by defaults, and the trailing null fills the marker
            // slot. Any exception thrown while UserVo initialises comes back wrapped in
            // InvocationTargetException.
            result = localConstructor.newInstance(
                    alias,
                    birthday,
                    bodytypeId,
                    city,
                    createTime,
                    drinkingId,
                    educationId,
                    enable,
                    ethnicityId,
                    exerciseId,
                    gender,
                    haskidsId,
                    height,
                    imageArray,
                    interestsIds,
                    languagesIds,
                    lastTime,
                    latitude,
                    longitude,
                    mark,
                    passed,
                    politicalId,
                    positionDesc,
                    relationshipId,
                    religionId,
                    smokingId,
                    summary,
                    uid,
                    vipExpireTime,
                    wantskidsId,
                    verified,
                    occupationId,
                    incomeId,
                    mask0,
                    mask1,
                    /* DefaultConstructorMarker */ null
            )
        }
        // Assigned only when the key was present, so an explicit JSON null clears the value while
        // an absent key keeps whatever UserVo initialised it to.
        result.faceImageUrl = if (faceImageUrlSet) faceImageUrl else result.faceImageUrl
        result.update_time = if (updateTimeSet) updateTime else result.update_time
        return result
    }

    /**
     * Writes every property, including the two set outside the constructor, in the same key order
     * as options. With a writer that does not serialize nulls, null-valued keys are dropped, and
     * reading that JSON back then gives those properties UserVo's defaults.
     */
    override fun toJson(writer: JsonWriter, value_: UserVo?) {
        if (value_ == null) {
            // A null UserVo is refused here; wrapping the adapter with nullSafe() makes it write a
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " + "values.")
        }
        writer.beginObject()
        writer.name("alias")
        stringAdapter.toJson(writer, value_.alias)
        writer.name("birthday")
        nullableLongAdapter.toJson(writer, value_.birthday)
        writer.name("bodytype_id")
        nullableIntAdapter.toJson(writer, value_.bodytype_id)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("create_time")
        nullableStringAdapter.toJson(writer, value_.create_time)
        writer.name("drinking_id")
        nullableIntAdapter.toJson(writer, value_.drinking_id)
        writer.name("education_id")
        nullableIntAdapter.toJson(writer, value_.education_id)
        writer.name("enable")
        nullableIntAdapter.toJson(writer, value_.enable)
        writer.name("ethnicity_id")
        nullableIntAdapter.toJson(writer, value_.ethnicity_id)
        writer.name("exercise_id")
        nullableIntAdapter.toJson(writer, value_.exercise_id)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("haskids_id")
        nullableIntAdapter.toJson(writer, value_.haskids_id)
        writer.name("height")
        nullableStringAdapter.toJson(writer, value_.height)
        writer.name("imageArray")
        nullableMutableListOfImageDataAdapter.toJson(writer, value_.imageArray)
        writer.name("interests_ids")
        nullableStringAdapter.toJson(writer, value_.interests_ids)
        writer.name("languages_ids")
        nullableStringAdapter.toJson(writer, value_.languages_ids)
        writer.name("last_time")
        nullableIntAdapter.toJson(writer, value_.last_time)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("mark")
        nullableIntAdapter.toJson(writer, value_.mark)
        writer.name("passed")
        nullableIntAdapter.toJson(writer, value_.passed)
        writer.name("political_id")
        nullableIntAdapter.toJson(writer, value_.political_id)
        writer.name("position_desc")
        nullableStringAdapter.toJson(writer, value_.position_desc)
        writer.name("relationship_id")
        nullableIntAdapter.toJson(writer, value_.relationship_id)
        writer.name("religion_id")
        nullableIntAdapter.toJson(writer, value_.religion_id)
        writer.name("smoking_id")
        nullableIntAdapter.toJson(writer, value_.smoking_id)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("uid")
        // uid goes through the non-null int adapter, so it is always written as a number.
        intAdapter.toJson(writer, value_.uid)
        writer.name("vip_expire_time")
        nullableLongAdapter.toJson(writer, value_.vip_expire_time)
        writer.name("wantskids_id")
        nullableIntAdapter.toJson(writer, value_.wantskids_id)
        writer.name("verified")
        nullableIntAdapter.toJson(writer, value_.verified)
        writer.name("occupation_id")
        nullableIntAdapter.toJson(writer, value_.occupation_id)
        writer.name("income_id")
        nullableIntAdapter.toJson(writer, value_.income_id)
        writer.name("faceImageUrl")
        nullableStringAdapter.toJson(writer, value_.faceImageUrl)
        writer.name("update_time")
        nullableLongAdapter.toJson(writer, value_.update_time)
        writer.endObject()
    }
}
