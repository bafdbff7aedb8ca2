/*
 * Lets the user pick a birth date on a wheel picker and saves it as seconds since the epoch.
 * createView wires the save button and builds the picker. The fragment is the picker's change
 * listener and keeps birthdayTimestamp current. A birthday from the stored user info can overwrite
 * that value and move the wheels. The save button sends the value to OptionEditViewModel under the
 * number 22. When the save succeeds, loading is hidden and a QuestionnaireActivity host moves to
 * its next step.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.QuestionnaireBirthdayFragmentBinding
import event.Resource
import app.injection.UserInfoHelper
import com.quatavex.hookupapp.fling.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import util.observeNonNull
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar
import java.util.Date

class QuestionnaireBirthdayFragment : HiltProfileSectionFragmentBase(), OnTimeSelectChangeListener {
    private lateinit var binding: QuestionnaireBirthdayFragmentBinding
    private var timePicker: TimePickerView? = null
    /**
     * Holds seconds, not milliseconds. It is 0 only until setupTimePicker runs, because that
     * method sets the default date right away.
     */
    private var birthdayTimestamp: Long = 0
    private val viewModel: OptionEditViewModel by viewModels()
    override val isImmersive: Boolean
        get() = true

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = QuestionnaireBirthdayFragmentBinding.inflate(layoutInflater)

        binding.saveButton.setOnClickListener {
            saveBirthday()
        }
        setupTimePicker()
        return binding.root
    }

    private fun proceedToNext() {
        val activity = requireActivity()
        // Only a QuestionnaireActivity host advances. In any other host, a successful save leaves
        // this screen in place.
        if (activity is QuestionnaireActivity) {
            activity.proceedToNext()
        }
    }

    private fun setupTimePicker() {
        // Preselect the date 18 years back
        val selectedDate: Calendar = Calendar.getInstance()
        selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR) - 18)
        // This is called directly so birthdayTimestamp holds the default date even if the user
        // saves without turning any wheel.
        onTimeSelectChanged(selectedDate.time)

        val startDate: Calendar = Calendar.getInstance()
        // Calendar months count from 0, and day 0 rolls back to the last day of the previous
        // month. So this start is the final day of the year before 1900, not the first day of
        // 1900.
        startDate.set(1900, 0, 0)
        val endDate: Calendar = Calendar.getInstance()
        endDate.set(2019, 11, 28)

        // The picker's submit callback only logs the date. The saved value comes from
        // onTimeSelectChanged. Only the first three fields are shown. The picker is placed inside
        // containerLayout, and neither an outside tap nor the back key can dismiss it.
        val pvTime = TimePickerBuilder(activity) { date, _ ->
            Log.e("RegisterBirthday", date.toString())
        }.setLayoutRes(
            R.layout.pickerview_custom_time
        ) { _, _ ->
        }
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            )
            .setLabel("", "", "", "", "", "")
            .setDividerColor(-12303292)
            .setContentTextSize(20)
            .isCyclic(true)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setDecorView(binding.containerLayout)
            .setOutSideColor(0)
            .setOutSideCancelable(false)
            .setTimeSelectChangeListener(this)
            .build()
        timePicker = pvTime
        timePicker?.setKeyBackCancelable(false)
        timePicker?.show()
    }

    override fun observeViewModel() {
        UserInfoHelper.getUserInfo().observe(this) {
            it?.birthday?.let { birthday ->
                val calendar = Calendar.getInstance()
                // birthday is held in seconds but Date takes milliseconds, so 946684800 becomes
                // 946684800000. A null birthday keeps the 18-year default.
                calendar.time = Date(birthday * 1000)
                // This only moves the wheels. The timestamp is set directly on the next line
                // instead of being left to the picker.
                timePicker?.setDate(calendar)
                setBirthdayTimestamp(birthday)
            }
        }

        observeNonNull(viewModel.saveResult) {
            when (it) {
                is Resource.Loading -> {
                    showLoading()
                }
                is Resource.Error -> {
                    showError(it.exception)
                }
                is Resource.Success -> {
                    hideLoading()
                    proceedToNext()
                }
            }
        }
    }

    override fun releaseData() {
    }

    private fun saveBirthday() {
        // Sends whatever birthdayTimestamp holds at tap time. That is the stored birthday, or the
        // 18-year default, unless the user turned the wheels afterwards.
        viewModel.saveLongValue(22, birthdayTimestamp)
    }

    // Stores the picked date in seconds
    override fun onTimeSelectChanged(date: Date?) {
        if (date == null) {
            return
        }
        // Integer division drops the milliseconds, so 946684800123 becomes 946684800.
        birthdayTimestamp = date.time / 1000
    }

    fun setBirthdayTimestamp(value: Long) {
        birthdayTimestamp = value
    }
}
