/*
 * Hosts profile questions one fragment at a time in R.id.container. With an optionId extra it
 * opens just that question. Without one it walks the profile in a fixed order, showing the first
 * empty field each time proceedToNext is called, and closes when none remain. With the fromShowNow
 * extra it shows a tip and closes after the first question. The progress bar follows the shared
 * user LiveData.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import android.content.Intent
import androidx.fragment.app.Fragment
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.user.VerificationActivity
import com.gyf.immersionbar.ImmersionBar
import app.databinding.QuestionnaireActivityBinding
import app.injection.UserInfoHelper
import util.ViewUtils

class QuestionnaireActivity : HiltQuestionnaireActivityBase() {
    private lateinit var binding: QuestionnaireActivityBinding
    private var user: UserVo? = null
    private var optionId = 0
    private var fromShowNow = false

    companion object {
        const val OPTION_ID = "optionId"
        const val FROM_SHOW_NOW = "fromShowNow"
    }

    /**
     * Ids not listed here fall back to OptionSelectFragment, so e.g. 3 or 11 open a single-choice
     * list while 24 opens the height picker.
     */
    private fun createFragment(): Fragment = when (optionId) {
        6 -> OptionEditFragment.newInstance(optionId)
        1 -> InterestsFragment()
        24 -> HeightPickerFragment()
        22 -> QuestionnaireBirthdayFragment()
        16 -> NicknameFragment()
        17 -> SummaryFragment()
        else -> OptionSelectFragment.newInstance(optionId)
    }

    // First unanswered profile question, or null once the profile is complete.
    private fun getNextFragment(): Fragment? {
        val data = UserInfoHelper.getUserInfo().value ?: return null
        // Branches are checked top to bottom, so their order is the order questions are asked;
        // e.g. a user with alias and birthday set but no bodytype gets option 3 next. Missing user
        // info yields null, which proceedToNext treats as finished.
        return when {
            data.alias.isEmpty() -> NicknameFragment()
            data.birthday == null -> QuestionnaireBirthdayFragment()
            data.bodytype_id == null -> OptionSelectFragment.newInstance(3)
            data.drinking_id == null -> OptionSelectFragment.newInstance(11)
            data.education_id == null -> OptionSelectFragment.newInstance(8)
            data.ethnicity_id == null -> OptionSelectFragment.newInstance(5)
            data.exercise_id == null -> OptionSelectFragment.newInstance(12)
            data.gender == null -> OptionSelectFragment.newInstance(21)
            data.haskids_id == null -> OptionSelectFragment.newInstance(13)
            data.height.isNullOrEmpty() -> HeightPickerFragment()
            data.interests_ids.isNullOrEmpty() -> InterestsFragment()
            data.languages_ids.isNullOrEmpty() -> OptionEditFragment.newInstance(6)
            data.political_id == null -> OptionSelectFragment.newInstance(9)
            data.relationship_id == null -> OptionSelectFragment.newInstance(4)
            data.religion_id == null -> OptionSelectFragment.newInstance(7)
            data.smoking_id == null -> OptionSelectFragment.newInstance(10)
            data.summary.isNullOrEmpty() -> SummaryFragment()
            data.wantskids_id == null -> OptionSelectFragment.newInstance(14)
            data.occupation_id == null -> OptionSelectFragment.newInstance(26)
            data.income_id == null -> OptionSelectFragment.newInstance(27)
            else -> null
        }
    }

    override fun setupViews() {
        binding = QuestionnaireActivityBinding.inflate(layoutInflater)
        // 0 is the default when the extra is absent and means walk the whole questionnaire.
        optionId = intent.getIntExtra(OPTION_ID, 0)
        fromShowNow = intent.getBooleanExtra(FROM_SHOW_NOW, false)
        if (fromShowNow) {
            ViewUtils.show(binding.tipText)
        } else {
            ViewUtils.hide(binding.tipText)
        }
        // The content view is set before any transaction so R.id.container exists when the
        // fragment is added.
        setContentView(binding.root)
        if (optionId == 0) {
            // If fromShowNow is also set, this closes the screen at once because no option was
            // given.
            proceedToNext()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, createFragment())
                .commit()
        }
    }

    override fun observeData() {
        UserInfoHelper.getUserInfo().observe(this) { onUserChanged(it) }
    }

    /**
     * Null updates are ignored so the progress bar keeps its last value.
     */
    private fun onUserChanged(it: UserVo?) {
        if (it == null) return
        user = it
        binding.progressBar.progress = it.completePercent
    }

    fun proceedToNext() {
        // A show-now visit covers a single question, so the screen closes instead of advancing.
        if (fromShowNow) {
            finish()
        } else {
            val nextFragment = getNextFragment()
            if (nextFragment == null) {
                // finish only schedules closing, so the verification screen can still be started
                // afterwards; it opens only when verified is 3 or 0.
                finish()
                UserInfoHelper.getUserInfo().value?.let {
                    if (it.verified == 3 || it.verified == 0) {
                        startActivity(Intent(this, VerificationActivity::class.java))
                    }
                }

            } else {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, nextFragment)
                    .commit()
            }
        }
    }

    override fun setupStatusBar() {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).init()
    }
}
