/*
 * Plugs the reply envelope into Moshi: create claims only unannotated BaseResponse types and
 * returns an EnvelopeAdapter around the adapter for the type argument. The adapter first reads the
 * whole reply as a generic JSON value, then checks code, and converts data from that value only on
 * success.
 */
package app.api

import app.event.SUCCESS_CODE
import com.quatavex.hookupapp.fling.data.dto.BaseResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads the reply envelope {code, msg, data}. Only a SUCCESS_CODE reply has its data read as the
 * asked type; any other reply keeps code and msg with null data, since its data holds nothing of
 * that type.
 */
internal object BaseResponseAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null hands other types, and annotated ones, on to Moshi's remaining factories.
        if (annotations.isNotEmpty() || Types.getRawType(type) != BaseResponse::class.java) return null
        // For BaseResponse<List<UserVo>> the data adapter is the one for List<UserVo>. A
        // BaseResponse with no type argument reads its data as Any.
        val dataType: Type = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
        return EnvelopeAdapter(moshi.adapter<Any?>(dataType))
    }

    private class EnvelopeAdapter(private val dataAdapter: JsonAdapter<Any?>) : JsonAdapter<BaseResponse<Any?>>() {
        override fun fromJson(reader: JsonReader): BaseResponse<Any?> {
            val path = reader.path
            val json = reader.readJsonValue() as? Map<*, *>
                ?: throw JsonDataException("Expected a reply object at $path")
            // Generic JSON numbers are read as doubles, so toInt truncates a fractional code: 2.9
            // becomes 2. A missing or non-numeric code throws.
            val code = (json["code"] as? Number)?.toInt()
                ?: throw JsonDataException("Required value 'code' missing at $path")
            val msg = json["msg"] as? String ?: ""
            val data = if (code == SUCCESS_CODE) dataAdapter.fromJsonValue(json["data"]) else null
            return BaseResponse(code, msg, data)
        }

        /**
         * Writing emits code, msg and data in that order, with data passed through the same data
         * adapter that is used for reading.
         */
        override fun toJson(writer: JsonWriter, value: BaseResponse<Any?>?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("code").value(value.code)
            writer.name("msg").value(value.msg)
            writer.name("data")
            dataAdapter.toJson(writer, value.data)
            writer.endObject()
        }
    }
}
