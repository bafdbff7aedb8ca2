package app.json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * JSON text to and from objects, through Gson with its default settings.
 */
class JsonConverter {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    /**
     * A null json gives null.
     */
    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson<T>(json, type)
}
