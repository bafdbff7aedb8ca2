/*
 * Shows a year, month and day picker inside the fragment's container as soon as the view is
 * created. It keeps the latest picked date as whole seconds. The Next button stores that value as
 * a string option on the view model and advances. The default is eighteen years before today, and
 * it is recorded before the picker is built, so pressing Next without touching the picker still
 * sends it.
 */
package com.quatavex.hookupapp.fling.ui.component.register

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.RegisterBirthdayFragmentBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.view.BasePickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.quatavex.hookupapp.fling.R
import java.util.Calendar
import java.util.Date

class RegisterBirthdayFragment : RegisterBirthdayHiltFragment(), OnTimeSelectChangeListener {
	private lateinit var binding: RegisterBirthdayFragmentBinding
	private var timestampSeconds: Long = 0

	private lateinit var pvTime: TimePickerView

	override fun setupViews() {

	}

	override fun setupObservers() {

	}

	private fun showDatePicker() {
		// Default selection is the date 18 years ago
		val selectedDate = Calendar.getInstance()
		selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR) - 18)
		onTimeSelectChanged(selectedDate.getTime())

		val startDate = Calendar.getInstance()
		// Calendar months start at zero, and day 0 rolls back one day, so the start is the last
		// day of 1899; the time of day keeps its current value.
		startDate.set(1900, 0, 0)

		val endDate = Calendar.getInstance()
		// Month 11 is December, so the latest date offered is 28 December 2019.
		endDate.set(2019, 11, 28)

		pvTime = TimePickerBuilder(activity, { date, v -> onDateSelected(date, v) })
			.setLayoutRes(R.layout.pickerview_custom_time) { v: BasePickerView, view2: View ->
				configurePickerLayout(
					v,
					view2
				)
			}
			.setType(booleanArrayOf(true, true, true, false, false, false))
			.setLabel("", "", "", "", "", "")
			.setDividerColor(Color.DKGRAY)
			.setContentTextSize(20)
			.isCyclic(true)
			.setDate(selectedDate)
			.setRangDate(startDate, endDate)
			.setDecorView(binding.container)
			.setOutSideColor(0)
			.setOutSideCancelable(false)
			.setTimeSelectChangeListener(this)
			.build()
		// Neither the back key nor a tap outside dismisses the picker, so it stays in the
		// container.
		pvTime.setKeyBackCancelable(false)
		pvTime.show()

	}

	private fun onDateSelected(date: Date, v: View) {
		Log.e("RegisterBirthday", date.toString())
	}

	private fun configurePickerLayout(picker: BasePickerView, view: View) {
	}

	private fun onNextClick(view: View) {
		submitBirthday()
	}

	fun submitBirthday() {
		// The seconds are sent as a decimal string, so 946684800 becomes "946684800".
		viewModel.putStringOption(22, timestampSeconds.toString())
		viewModel.nextStep()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		binding = RegisterBirthdayFragmentBinding.inflate(inflater)
		binding.btnNext.setOnClickListener { onNextClick(it) }
		// This runs after inflation because the picker attaches itself to binding.container.
		showDatePicker()

		return binding.root
	}

	// Stores the picked date as a Unix timestamp in seconds
	override fun onTimeSelectChanged(date: Date?) {
		if (date == null) {
			return
		}

		// Integer division drops the milliseconds, so 946684800123 becomes 946684800.
		timestampSeconds = date!!.time / 1000
	}

}
