/*
 * Binding helpers that fill profile TextViews and toggle visibility. Config ids are turned into
 * names through one shared ConfigStore. Height and location come from a UserVo, and the search
 * preference name comes from a LiveData Resource. The id and height binders then check the
 * signed-in user's own data in UserInfoHelper. When that field is missing, or no user is loaded,
 * the text becomes a "Show Now" link that opens QuestionnaireActivity for the option id.
 */
package app.injection

import android.graphics.Color
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MediatorLiveData
import app.dao.ConfigStore
import event.Resource
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.SearchPreferenceBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.profile.QuestionnaireActivity
import kotlin.jvm.JvmStatic
import util.LocationUtils

class BindingAdapters {
    companion object {
        val grayColor = Color.parseColor("#666666")
        /**
         * Fetched once, when the companion is first used, and shared by both id binders.
         */
        private val dao: ConfigStore = AppDatabase.getInstance().configDao()

        /**
         * This overwrites any name written just before it, so a missing answer on the signed-in
         * user wins over the bound value.
         */
        private fun showNowOption(code: TextView, optionId: Int) {
            code.text = "Show Now"
            code.setTextColor(code.context.getColor(R.color.rc_reference_text_link_color))
            code.setOnClickListener {
                openQuestionnaire(optionId, it)
            }
        }

        private fun openQuestionnaire(key: Int, it: View) {
            val intent = Intent(it.context, QuestionnaireActivity::class.java)
            intent.putExtra("fromShowNow", true)
            intent.putExtra("optionId", key)
            // The activity is started from the view's context with no FLAG_ACTIVITY_NEW_TASK, so
            // the view has to sit inside an Activity.
            it.context.startActivity(intent)
        }

        /**
         * The Show Now check reads the signed-in user's configIdMap, not value, so a resolved name
         * is still replaced when the viewer has no answer for optionId.
         */
        @JvmStatic
        fun bindConfigId(view: TextView, value: Int?, optionId: Int) {
            if (value != null) {
                view.text = dao.getConfigName(value)
                view.setTextColor(grayColor)
            }

            val userInfo = UserInfoHelper.getUserInfo().value
            val extra = userInfo?.configIdMap()?.get(optionId)
            if (extra == null) {
                showNowOption(view, optionId)
            }
        }

        @JvmStatic
        fun bindConfigIds(view: TextView, value: String?, optionId: Int) {
            if (value != null) {
                // getOptionNames returns a list whose toString looks like "[A, B]", and the regex
                // strips both brackets, so "3,7" resolving to A and B shows "A, B".
                view.text = dao.getOptionNames(value.split(",")).toString().replace("[\\[\\]]".toRegex(), "")
                view.setTextColor(grayColor)
            }
            val userInfo = UserInfoHelper.getUserInfo().value
            val extra = userInfo?.configIdsMap()?.get(optionId)
            if (extra == null) {
                showNowOption(view, optionId)
            }
        }

        @JvmStatic
        fun bindHeight(view: TextView, userInfoBean: UserVo?) {
            if (userInfoBean?.heightDisplay != null) {
                view.text = userInfoBean.heightDisplay
                view.setTextColor(grayColor)
            }
            val value = UserInfoHelper.getUserInfo().value
            val extra = value?.heightDisplay
            if (extra == null) {
                showNowOption(view, 24)
            }
        }

        @JvmStatic
        fun bindLocation(view: TextView, userInfoBean: UserVo?) {
            if (userInfoBean == null) {
                return
            }
            // City segments are comma-separated. Segments 1 and 2 appear only when they differ
            // from the signed-in user's, so "X,Y,Z" seen by a user in "W,Y,Q" shows as "X, Z"
            // and by a user in "W,V,Q" as "X, Y, Z".
            val cityList = userInfoBean.city?.split(",")
            val myCityList = UserInfoHelper.getUserInfo().value?.city?.split(",")
            val sb = StringBuffer()
            sb.append(cityList?.getOrNull(0))
            if (cityList?.getOrNull(1) != myCityList?.getOrNull(1)) {
                // The separator is added only when something is already in the buffer.
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(cityList?.getOrNull(1))
            }
            if (cityList?.getOrNull(2) != myCityList?.getOrNull(2)) {
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(cityList?.getOrNull(2))
            }
            // Missing coordinates fall back to 0.0 before LocationUtils formats the distance shown
            // after the dot.
            view.text = sb.toString() + " · " +
                    LocationUtils.formatDistance(
                        userInfoBean.latitude ?: 0.0,
                        userInfoBean.longitude ?: 0.0
                    )
        }

        @JvmStatic
        fun bindPreferenceName(view: TextView, liveData: MediatorLiveData<Resource<SearchPreferenceBean>>?) {
            // With no Resource or no data yet, the previous text is left in place.
            liveData?.value?.data?.let {
                view.text = it.displayName
            }
        }

        @JvmStatic
        fun bindVisibility(view: View, visible: Boolean) {
            // GONE is used rather than INVISIBLE, so a hidden view frees its layout space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
