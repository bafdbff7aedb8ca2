/*
 * Collects email, username and password for registration. The button leads through onSubmitClick
 * to submitRegistration, which checks the fields and, once all pass, stores them as options on the
 * view model before moving on to the next step.
 */
package com.quatavex.hookupapp.fling.ui.component.register

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.RegisterAccountFragmentBinding
import com.quatavex.hookupapp.fling.R
import util.EmailValidator
import util.Md5Hasher
import util.showToastRes

class RegisterAccountFragment : RegisterHiltFragment() {
	private lateinit var bindings: RegisterAccountFragmentBinding

	override fun setupViews() {

	}

	override fun setupObservers() {

	}

	private fun onSubmitClick(view: View) {
		submitRegistration()
	}

	fun submitRegistration() {
		val email = bindings.tvEmail.text.toString().trim()
		val username = bindings.tvUsername.text.toString().trim()

		// The password is not trimmed, so spaces count toward the six-character minimum: "  abc "
		// has length 6 and passes.
		val password = bindings.tvPassword.text.toString()

		// Checks run in order and stop at the first failure, which shows one toast and stores
		// nothing.
		if (!EmailValidator.isValidEmail(email)) {
			showToastRes(R.string.emal_malformated)
			return
		}
		if (TextUtils.isEmpty(username)) {
			showToastRes(R.string.invalid_username)
			return
		}
		if (password.length < 6) {
			showToastRes(R.string.password_too_short)
			return
		}

		// The password is sent as its MD5 hash
		val options = viewModel.putStringOption(-100, email)
		options.putStringOption(-101, Md5Hasher.MD5(password))
			.putStringOption(16, username)

		// This is reached only after all three options are stored.
		viewModel.nextStep()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		bindings = RegisterAccountFragmentBinding.inflate(inflater)

		bindings.btnSignUp.setOnClickListener { onSubmitClick(it) }

		return bindings.root
	}
}
