package com.quatavex.hookupapp.fling.ui.component.register

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.RegisterBirthdayFragmentBinding
import com.quatavex.hookupapp.fling.R
import java.util.Calendar
import java.util.Date

class BirthdayFragment : MultiSelectHiltFragment(), t1.d_2 {
	private lateinit var binding: RegisterBirthdayFragmentBinding
	private var timestampSeconds: Long = 0

	private lateinit var pvTime: v1.b_2

	override fun setupViews() {

	}

	override fun setupObservers() {

	}

	private fun showDatePicker() {
		// Default selection is the date 18 years ago
		val selectedDate = Calendar.getInstance()
		selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR) - 18)
		s(selectedDate.getTime())

		val startDate = Calendar.getInstance()
		startDate.set(1900, 0, 0)

		val endDate = Calendar.getInstance()
		endDate.set(2019, 11, 28)

		pvTime = r1.a_2(activity, { date, v -> onDateSelected(date, v) })
			.h(R.layout.pickerview_custom_time) { v: v1.a_2, view2: View ->
				configurePickerLayout(
					v,
					view2
				)
			}
			.m(booleanArrayOf(true, true, true, false, false, false))
			.g("", "", "", "", "", "")
			.f(Color.DKGRAY)
			.c(20)
			.b(true)
			.d(selectedDate)
			.k(startDate, endDate)
			.e(binding.container)
			.j(0)
			.i(false)
			.l(this)
			.a()
		pvTime.s(false)
		pvTime.u()

	}

	private fun onDateSelected(date: Date, v: View) {
		Log.e("RegisterBirthday", date.toString())
	}

	private fun configurePickerLayout(picker: v1.a_2, view: View) {
	}

	private fun onNextClick(view: View) {
		submitBirthday()
	}

	fun submitBirthday() {
		viewModel.putStringOption(22, timestampSeconds.toString())
		viewModel.nextStep()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		binding = RegisterBirthdayFragmentBinding.inflate(inflater)
		binding.btnNext.setOnClickListener { onNextClick(it) }
		showDatePicker()

		return binding.root
	}

	// Stores the picked date as a Unix timestamp in seconds
	override fun s(date: Date?) {
		if (date == null) {
			return
		}

		timestampSeconds = date!!.time / 1000
	}

}
