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
import r1.a_2
import t1.d_2
import util.observeNonNull
import v1.b_2
import java.util.Calendar
import java.util.Date

class BirthdayFragment : HiltBirthdayFragmentBase(), d_2 {
    private lateinit var binding: QuestionnaireBirthdayFragmentBinding
    private var timePicker: b_2? = null
    private var birthdayTimestamp: Long = 0
    private val viewModel: OptionEditViewModel by viewModels()
    override val isImmersive: Boolean
        get() = true

    override fun onCreateContentView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = QuestionnaireBirthdayFragmentBinding.inflate(layoutInflater)

        binding.saveButton.setOnClickListener {
            saveBirthday()
        }
        setupTimePicker()
        return binding.root
    }

    private fun proceedToNext() {
        val activity = requireActivity()
        if (activity is QuestionnaireActivity) {
            activity.proceedToNext()
        }
    }

    private fun setupTimePicker() {
        // Preselect the date 18 years back
        val selectedDate: Calendar = Calendar.getInstance()
        // The default is exactly 18 years before today. Storing it right away means saving without
        // touching the picker still sends this date.
        selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR) - 18)
        s(selectedDate.time)

        val startDate: Calendar = Calendar.getInstance()
        startDate.set(1900, 0, 0)
        val endDate: Calendar = Calendar.getInstance()
        endDate.set(2019, 11, 28)

        val pvTime = a_2(activity) { date, _ ->
            Log.e("RegisterBirthday", date.toString())
        }.h(
            R.layout.pickerview_custom_time
        ) { _, _ ->
        }
            .m(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            )
            .g("", "", "", "", "", "")
            .f(-12303292)
            .c(20)
            .b(true)
            .d(selectedDate)
            .k(startDate, endDate)
            .e(binding.containerLayout)
            .j(0)
            .i(false)
            .l(this)
            .a()
        // The picker is kept so observeData can move it to the user's stored birthday once that
        // arrives.
        timePicker = pvTime
        timePicker?.s(false)
        timePicker?.u()
    }

    override fun observeData() {
        UserInfoHelper.getUserInfo().observe(this) {
            it?.let { user ->
                val calendar = Calendar.getInstance()
                // birthday is held in seconds but Date takes milliseconds, so 946684800 becomes
                // 946684800000. A null birthday is treated as 0.
                calendar.time = Date((user.birthday ?: 0) * 1000)
                timePicker?.B(calendar)
                // This replaces the 18-year default, so the saved value matches what the picker
                // now shows.
                setBirthdayTimestamp(user.birthday ?: 0)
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
        // Sends the last value stored in seconds: the picked date, the user's birthday, or the
        // 18-year default.
        viewModel.saveLongValue(22, birthdayTimestamp)
    }

    // Stores the picked date in seconds
    override fun s(date: Date?) {
        // A null date keeps the previous value.
        if (date == null) {
            return
        }
        // Drops the milliseconds, so 946684800123 becomes 946684800.
        birthdayTimestamp = date.time / 1000
    }

    fun setBirthdayTimestamp(value: Long) {
        birthdayTimestamp = value
    }
}
