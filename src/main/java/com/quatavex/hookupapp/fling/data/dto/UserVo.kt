/*
 * A user profile that Moshi reads from and writes to JSON, and that can be posted as a LiveEvent.
 * Profile attributes are stored as config option ids. They are written by numeric option id
 * through setAttr and read back by the same ids through configIdMap, configIdsMap and
 * getIdsByOptionId. The display getters look up each id's text through AppDatabase's config DAO,
 * so they hit the database on every call. Other derived values (age, completeness, VIP state, head
 * image URL) are computed on each read, and equality and hashing use uid alone.
 */
package com.quatavex.hookupapp.fling.data.dto

import android.text.TextUtils
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserVo(
    var alias: String = "",
    var birthday: Long? = 0,
    var bodytype_id: Int? = 0,        //身材
    var city: String? = "",
    var create_time: String? = "",
    var drinking_id: Int? = 0,          //喝酒
    var education_id: Int? = 0,       //学历
    var enable: Int? = 0,
    var ethnicity_id: Int? = 0,      //种族
    var exercise_id: Int? = 0,          //运动
    var gender: Int? = 0,
    var haskids_id: Int? = 0,     //有无小孩
    var height: String? = "",
    var imageArray: MutableList<ImageData>? = ArrayList(),
    var interests_ids: String? = "",          //兴趣爱好
    var languages_ids: String? = "",    //语言
    /** 上次在线时间 */
    var last_time: Int? = 0,
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var mark: Int? = 0,
    var passed: Int? = 0,
    var political_id: Int? = 0,       //政治倾向
    var position_desc: String? = "",
    var relationship_id: Int? = 0,    //关系
    var religion_id: Int? = 0,        //信仰
    var smoking_id: Int? = 0,           //抽烟
    var summary: String? = "",
    var uid: Int = 0,
    var vip_expire_time: Long? = 0,
    var wantskids_id: Int? = 0,         //生育意愿
    var verified: Int? = 0,
    var occupation_id: Int? = 0,        //职业
    var income_id: Int? = 0,            //收入
) : LiveEvent {

    /**
     * Declared in the body rather than the constructor, so this property and update_time are left
     * out of the generated copy(), toString() and componentN functions; a copy() resets both to
     * their initial values.
     */
    var faceImageUrl: String? = null
    var update_time: Long? = 0L

    override fun equals(other: Any?): Boolean {
        // Equality is by uid alone, so two instances with the same uid but different profile
        // fields compare equal; hashCode is the uid to match.
        return if (other is UserVo) other.uid == this.uid else super.equals(other)
    }

    override fun hashCode(): Int = uid

    /**
     * Joins the height text and the body type name with ", ". heightDisplay is never null, so an
     * empty height adds nothing, and the isNotEmpty check then prevents a leading separator. For
     * example, height "5,10" with a body type named Slim gives "5′10″, Slim". A null or 0 body
     * type id is skipped.
     */
    fun getAppearanceDisplay(): String {
        val sb = StringBuffer()

        heightDisplay?.let {
            sb.append(it)
        }

        bodytype_id?.also { id ->
            if (bodytype_id == null || bodytype_id != 0) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(getSingleValueText(id))
            }
        }
        return sb.toString()
    }

    /**
     * Builds the lifestyle line in a fixed order: smoking, drinking, exercise, has kids, wants
     * kids. Null ids are skipped by ?.also and 0 ids by the inner check, and each other id is
     * resolved to its config name with one DAO lookup.
     */
    fun getLifeStyleDisplay(): String {
        val sb = StringBuffer()
        smoking_id?.also { id ->
            if (smoking_id == null || smoking_id != 0) {
                sb.append(getSingleValueText(id))
            }
        }
        drinking_id?.also { id ->
            if (drinking_id == null || drinking_id != 0) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(getSingleValueText(id))
            }
        }
        exercise_id?.also { id ->
            if (exercise_id == null || exercise_id != 0) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(getSingleValueText(id))
            }
        }
        haskids_id?.also { id ->
            if (haskids_id == null || haskids_id != 0) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(getSingleValueText(id))
            }
        }
        wantskids_id?.also { id ->
            if (wantskids_id == null || wantskids_id != 0) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(getSingleValueText(id))
            }
        }
        return sb.toString()
    }

    /**
     * Builds the background line in the order relationship, ethnicity, languages, religion,
     * education, political view. Languages is the only multi-value entry and is prefixed with
     * "Speak ".
     */
    fun getBackgroundDisplay(): String {
        val sb = StringBuffer()
        relationship_id?.also { id ->
            if (relationship_id == null || relationship_id != 0) {
                sb.append(getSingleValueText(id))
            }
        }
        ethnicity_id?.also { id ->
            if (ethnicity_id == null || ethnicity_id != 0) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(getSingleValueText(id))
            }
        }
        // languages_ids holds comma-separated option ids; an empty string is skipped the same way
        // a 0 single id is.
        languages_ids?.also { ids ->
            if (ids.isNotEmpty()) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append("Speak ").append(getMultiValuesText(ids))
            }
        }
        religion_id?.also { id ->
            if (religion_id == null || religion_id != 0) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(getSingleValueText(id))
            }
        }
        education_id?.also { id ->
            if (education_id == null || education_id != 0) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(getSingleValueText(id))
            }
        }
        political_id?.also { id ->
            if (political_id == null || political_id != 0) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(getSingleValueText(id))
            }
        }

        return sb.toString()
    }

    // Feet/inches: "5,10" -> "5′10″"
    val heightDisplay: CharSequence
        get() = height?.replace(",", "′")?.replace("\$".toRegex(), "″") ?: ""

    /**
     * Birthday is stored in seconds and multiplied by 1000 for Date. A null birthday falls back to
     * epoch 0. Fields are read in the device's default time zone. For example, someone born in a
     * later month of the year than the current month is one year younger than the plain year
     * difference.
     */
    val age: Int get() {
        val now = Calendar.getInstance()
        val birth = Calendar.getInstance()
        birth.time = Date(birthday?.let { it * 1000L } ?: 0L)
        // One year less while this year's birthday (month and day) is still to come.
        val birthdayToCome = now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || now.get(Calendar.MONTH) ==
            birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)
        return now.get(Calendar.YEAR) - birth.get(Calendar.YEAR) - if (birthdayToCome) 1 else 0
    }

    /**
     * Only option ids 1 and 6 hold comma-separated id lists; every other id returns null.
     */
    fun getIdsByOptionId(optionId: Int): String? {
        return when (optionId) {
            1 -> this.interests_ids
            6 -> this.languages_ids
            else -> null
        }
    }

    /**
     * Routes a raw string to the field for an option id; the numbering matches configIdMap and
     * configIdsMap. Numeric fields parse with the *OrNull helpers, so unparseable text stores
     * null, which the display getters then skip. Unknown ids change nothing. Option 23 sets both
     * city and position_desc.
     */
    fun setAttr(optionId: Int, value: String) {
        when (optionId) {
            -2 -> this.longitude = value.toDoubleOrNull()
            -1 -> this.latitude = value.toDoubleOrNull()
            1 -> interests_ids = value
            3 -> bodytype_id = value.toIntOrNull()
            4 -> relationship_id = value.toIntOrNull()
            5 -> ethnicity_id = value.toIntOrNull()
            6 -> languages_ids = value
            7 -> religion_id = value.toIntOrNull()
            8 -> education_id  = value.toIntOrNull()
            9 -> political_id = value.toIntOrNull()
            10 -> smoking_id = value.toIntOrNull()
            11 -> drinking_id = value.toIntOrNull()
            12 -> exercise_id = value.toIntOrNull()
            13 -> haskids_id = value.toIntOrNull()
            14 -> wantskids_id = value.toIntOrNull()
            16 -> alias = value
            17 -> summary = value
            21 -> gender = value.toIntOrNull()
            22 -> birthday = value.toLongOrNull()
            24 -> height = value
            23 -> {
                city = value
                position_desc = value
            }
            26 -> occupation_id = value.toIntOrNull()
            27 -> income_id = value.toIntOrNull()
        }
    }

    /**
     * The DAO returns the names for the split ids, and the list's toString is reshaped. For
     * example, names A and B give "[A, B]", then "A, B" once the brackets are stripped, then "A/
     * B" once commas become slashes.
     */
    private fun getMultiValuesText(ids: String): String = AppDatabase.getInstance().configDao()
        .getOptionNames(ids.split(",")).toString().replace("[\\[\\]]".toRegex(), "").replace("[,]".toRegex(), "/")

    /**
     * An id with no stored name yields "" instead of null.
     */
    private fun getSingleValueText(id: Int): String {
        return AppDatabase.getInstance().configDao().getConfigName(id).orEmpty()
    }

    /**
     * Null when interests_ids is null; otherwise the names joined as in getMultiValuesText.
     */
    fun getInterests(): String? = this.interests_ids?.let {
        getMultiValuesText(it)
    }

    val imageCount: Int get() = this.imageArray?.size ?: 0

    /**
     * Adds fixed weights per filled section. Alias earns 9, or 4 when empty, and one step always
     * adds 5, so the minimum is 9. A full profile sums to 9 + 7×5 + 10 + 10 + 12×3 = 100. Most
     * fields are tested only for null, so a default 0 or empty string still earns their points.
     */
    val completePercent: Int get() {
        var percent = 0

        // 初始昵称步骤占比 9%
        if (!TextUtils.isEmpty(alias)) {
            percent += 9
        } else percent += 4

        // 4、性别
        if (gender != null) percent += 5

        // 5、生日
        if (birthday != null) percent += 5

        // 6、位置
        if (city != null) percent += 5

        if (true) percent += 5

        // 7、身高
        if (!height.isNullOrEmpty()) percent += 5

        // 8、兴趣
        if (interests_ids != null) percent += 5

        // 9、地理位置
        if (latitude != null && longitude != null) percent += 5

        // 10、照片
        if (imageArray != null && imageArray!!.isNotEmpty()) percent += 10

        // 自我介绍
        if (summary != null && summary!!.isNotEmpty()) percent += 10

        // 个人属性
        if (bodytype_id != null) percent += 3
        if (drinking_id != null) percent += 3
        if (education_id != null) percent += 3
        if (ethnicity_id != null) percent += 3
        if (exercise_id != null) percent += 3
        if (haskids_id != null) percent += 3
        if (political_id != null) percent += 3
        if (relationship_id != null) percent += 3
        if (religion_id != null) percent += 3
        if (smoking_id != null) percent += 3
        if (occupation_id != null) percent += 3
        if (income_id != null) percent += 3

        return percent
    }

    /**
     * Multi-value options keyed by the option ids that setAttr uses for them.
     */
    fun configIdsMap(): Map<Int, String?> =
        mapOf(
            6 to languages_ids,
            1 to interests_ids
        )

    /**
     * Single-value options keyed by their setAttr option ids. Values may be null when parsing
     * failed in setAttr.
     */
    fun configIdMap(): Map<Int, Int?> = mapOf(
        3 to this.bodytype_id,
        11 to this.drinking_id,
        8 to this.education_id,
        5 to this.ethnicity_id,
        12 to this.exercise_id,
        21 to this.gender,
        13 to this.haskids_id,
        9 to this.political_id,
        4 to this.relationship_id,
        7 to this.religion_id,
        10 to this.smoking_id,
        14 to this.wantskids_id,
        26 to this.occupation_id,
        27 to this.income_id,
    )

    /**
     * Any gender value other than the one compared here, including null, yields "MALE".
     */
    val genderText get() = if (gender == "157".toInt()) {
        "FEMALE";
    } else "MALE"

    /**
     * vip_expire_time is in seconds; a null value, or an expiry at or before the current
     * millisecond, means not VIP.
     */
    fun isVip() : Boolean {
        return vip_expire_time?.let { time ->
            time * 1000 > System.currentTimeMillis()
        } ?: false
    }

    /**
     * Prefixes the first image's url with the api_base_url string resource. The result is null
     * when imageArray is null or empty.
     */
    val headImageUrl get() = imageArray?.getOrNull(0)?.let { App.app.getString(R.string.api_base_url) + it.url }
}
