/*
 * Inflates the seek-choice layout and turns a tap on either side into one stored int under key
 * -104, followed by nextStep; selectedValue carries the pick from the click handler into
 * sendSelection.
 */
package com.quatavex.hookupapp.fling.ui.component.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.RegisterSeekFragmentBinding

class RegisterSeekFragment : RegisterSettingsHiltFragment() {
	private lateinit var binding: RegisterSeekFragmentBinding

	override fun setupViews() {

	}

	override fun setupObservers() {

	}

	/**
	 * Starts at 157, and each click handler overwrites it first, so this default only reaches the
	 * viewModel if sendSelection is called directly.
	 */
	private var selectedValue = 157

	private fun onFirstOptionClick(view: View) {
		selectedValue = 157
		sendSelection()
	}

	private fun onSecondOptionClick(view: View) {
		selectedValue = 156
		sendSelection()
	}

	fun sendSelection() {
		viewModel.putIntOption(-104, selectedValue)
		viewModel.nextStep()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		binding = RegisterSeekFragmentBinding.inflate(inflater)
		// Left maps to 157 and right to 156, the reverse of the order used on the gender screen.
		binding.setLeftClickListener { onFirstOptionClick(it) }
		binding.setRightClickListener { onSecondOptionClick(it) }

		return binding.root
	}
}
