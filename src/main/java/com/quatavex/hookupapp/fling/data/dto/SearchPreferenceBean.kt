/*
 * Holds a user's search filters and turns a few of them into one readable summary line.
 * Multi-choice fields store comma-separated option ids. The summary resolves these ids to names
 * through the app database's config DAO, so every read of displayName calls the DAO again.
 */
package com.quatavex.hookupapp.fling.data.dto

import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchPreferenceBean(
    var age_floor: Int? = null,
    var age_upper: Int? = null,
    var distance: Int? = null,
    var height_floor: String? = "",
    var height_upper: String? = "",
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var seek_gender: String? = "",
    var show_city: String? = "",
    var bodytype_ids: String? = "",
    var ethnicity_ids: String? = "",
    var drinking_ids: String? = "",
    var exercise_ids: String? = "",
    var smoking_ids: String? = "",
    var religion_ids: String? = "",
) {

    // Looks up the comma-separated ids and joins the resulting names with "/"
    private fun getMultiValuesText(ids: String): String =
        AppDatabase.getInstance().configDao()
            .getOptionNames(ids.split(",")).toString()
            .replace("[\\[\\]]".toRegex(), "").replace("[,]".toRegex(), "/")

    /**
     * Builds the summary from only seek_gender, the age range, distance, body type and ethnicity,
     * in that order, putting ", " before a part whenever the buffer already holds text; the
     * height, city, drinking, exercise, smoking and religion fields never appear.
     */
    val displayName: CharSequence get() {
        val buffer = StringBuffer()

        this.seek_gender?.let {
            buffer.append(getMultiValuesText(it))
        }
        this.age_floor?.let {
            if (buffer.isNotEmpty()) buffer.append(", ")
            // age_upper is shown only when age_floor is set; 18 and 30 give "18 - 30", while 18
            // with a null age_upper gives "18 - ".
            buffer.append("$age_floor - ${age_upper ?: ""}")
        }
        this.distance?.let { dis ->
            if (buffer.isNotEmpty()) buffer.append(", ")
            buffer.append(if (dis == 500000) "Anywhere" else "${dis}KM")
        }
        this.bodytype_ids?.let {
            if (buffer.isNotEmpty()) buffer.append(", ")
            buffer.append(getMultiValuesText(it))
        }
        this.ethnicity_ids?.let {
            if (buffer.isNotEmpty()) buffer.append(", ")
            buffer.append(getMultiValuesText(it))
        }

        return buffer.toString()
    }
}
