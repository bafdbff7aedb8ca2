/*
 * Inflates the gender-choice layout and routes its two click listeners into the viewModel: each
 * choice stores one fixed int under key 21, then calls nextStep, so a single tap both records the
 * answer and advances registration.
 */
package com.quatavex.hookupapp.fling.ui.component.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.RegisterGenderFragmentBinding

// Lets the user pick their own gender
class RegisterGenderFragment : RegisterGenderHiltFragment() {
	private lateinit var binding: RegisterGenderFragmentBinding


	override fun setupViews() {

	}

	override fun setupObservers() {

	}

	private fun onFirstChoiceClick(view: View) {
		viewModel.putIntOption(
			21,
			156
		)
		viewModel.nextStep()
	}

	private fun onSecondChoiceClick(view: View) {
		viewModel.putIntOption(
			21,
			157
		)
		viewModel.nextStep()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		binding = RegisterGenderFragmentBinding.inflate(inflater)
		// The male listener maps to 156 and the female listener to 157, both under the same key.
		binding.setMaleClickListener { onFirstChoiceClick(it) }
		binding.setFemaleClickListener { onSecondChoiceClick(it) }
		binding.setViewModel(viewModel)

		return binding.root
	}
}
