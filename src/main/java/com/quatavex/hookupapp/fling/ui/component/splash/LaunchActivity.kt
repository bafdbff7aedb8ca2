/*
 * Entry screen that routes the user by stored login state. When the "shared_token" preference is
 * empty it shows the sign-in and sign-up actions. Otherwise it opens MainActivity and finishes.
 * Either way it listens for SignedInEvent on LiveEventBus so it closes once a sign-in elsewhere
 * completes, and it asks SplashViewModel to load profile options.
 */
package com.quatavex.hookupapp.fling.ui.component.splash

import android.content.Intent
import android.location.Location
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.ui.component.login.LoginActivity
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity
import com.quatavex.hookupapp.fling.ui.component.register.RegisterActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LaunchActivityBinding
import app.event.SignedInEvent
import util.LocationUtils
import util.PrefUtils
import util.ViewUtils

@AndroidEntryPoint
class LaunchActivity : LaunchActivityBase() {

    /**
     * Assigned in setupViews; observeData reads it, so setupViews must run first or the lateinit
     * access throws.
     */
    private lateinit var binding: LaunchActivityBinding
    private val viewModel: SplashViewModel by viewModels()

    override fun setupViews() {
        binding = LaunchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvAgreement.text = Html.fromHtml(getString(R.string.text_service_term_splash))
        // Without this movement method, links in the HTML agreement text would not respond to
        // taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.btnSignIn.setOnClickListener(this::onLoginClick)
        binding.btnMailSignUp.setOnClickListener(this::onRegisterClick)
        LocationUtils.requestLocation(this) { location ->
            onLocationReceived(location)
        }
    }

    override fun observeData() {
        // An empty or missing token counts as signed out.
        if (TextUtils.isEmpty(PrefUtils.getString(this, "shared_token"))) {
            ViewUtils.show(binding.layoutActions)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            // Execution still continues below after finish, so the event observer and the options
            // load are set up even on this path.
            finish()
        }
        // The observer is bound to this activity's lifecycle, so it stops delivering events once
        // the activity is destroyed.
        LiveEventBus.get(SignedInEvent::class.java).observe(this) { this.onFinishEvent(it) }
        viewModel.loadProfileOptions()
    }

    private fun onLoginClick(v: View) {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun onRegisterClick(v: View) {
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    private fun onLocationReceived(location: Location?) { }

    private fun onFinishEvent(event: SignedInEvent) {
        finish()
    }
}
