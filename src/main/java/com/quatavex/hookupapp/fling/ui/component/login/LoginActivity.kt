/*
 * Login screen. It prefills the email remembered in prefs, and the login button sends the trimmed
 * email and the password to LoginViewModel.login. observeData routes the view model's login result
 * to handleLoginResult, which shows the loader while loading, opens MainActivity on a success with
 * data, and shows the error on failure. Any RegisteredEvent on LiveEventBus closes this screen.
 * Other buttons open registration, compose a forgot-password mail, or go back.
 */
package com.quatavex.hookupapp.fling.ui.component.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.databinding.LoginActivityBinding
import app.event.RegisteredEvent
import event.Resource
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.UserTokenBean
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity
import com.quatavex.hookupapp.fling.ui.component.register.RegisterActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import util.PrefUtils
import util.observeNonNull

class LoginActivity : LoginActivityBase() {

    private val viewModel: LoginViewModel by viewModels()
    private lateinit var binding: LoginActivityBinding

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        binding = LoginActivityBinding.inflate(layoutInflater)

        // These title views are found on binding.root before setContentView, which works because
        // the binding is already inflated.
        binding.root.findViewById<TextView>(R.id.titleText).text="Welcome"
        binding.root.findViewById<View>(R.id.titleBack).setOnClickListener { onBackClick(it) }
        setContentView(binding!!.root)

        // 获得上次登陆已记住的邮箱
        val remindedEmail = PrefUtils.getString(this,"shared_email")
        // A null from PrefUtils means no email was saved, and the field keeps its layout text.
        if(null!=remindedEmail)
            binding.username.setText(remindedEmail)

        binding.btnLogin.setOnClickListener { onLoginClick(it) }
        binding.btnRegister.setOnClickListener{ onRegisterClick(it)}

        // 设置UserAgreement文案的超链接效果
        binding.tvTerms.text = Html.fromHtml(this.getString(R.string.text_login_terms))
        // LinkMovementMethod makes the links in the HTML terms text respond to taps, not only
        // render.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.btnForget.setOnClickListener {
            onForgotPasswordClick(it)
        }
    }

    private fun onForgotPasswordClick(view: View) {
        // runCatching swallows the exception thrown when no app handles the mailto intent, so the
        // tap then does nothing.
        runCatching {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:support@company.example")
                putExtra(Intent.EXTRA_SUBJECT, "Forgot password")
                putExtra(Intent.EXTRA_TEXT, "Please help reset my password.")
            }
            startActivity(intent)
        }
    }

    override fun observeData() {
        observeNonNull(viewModel.getLoginResult(), ::handleLoginResult)
        LiveEventBus.get(RegisteredEvent::class.java).observe(this) { onFinishEvent(it) }
    }

    private fun onFinishEvent(event: RegisteredEvent) {
        finish()
    }

    private fun handleLoginResult(status: Resource<UserTokenBean>) {
        when (status) {
            is Resource.Loading -> showLoading()
            is Resource.Success -> {
                // A success with null data neither hides the loader nor leaves this screen.
                if(null!=status.data){
                    hideLoading()
                    navigateToMain()
                }
            }
            is Resource.Error -> {
                hideLoading()
                showError(status.exception)
            }
        }
    }

    private fun doLogin() {
        // Only the username is trimmed. The password is sent exactly as typed, spaces included.
        viewModel.login(binding.username.text.toString().trim(),binding.password.text.toString())
    }

    private fun navigateToMain() {
        val intent = Intent(this,MainActivity::class.java)
        // FLAG_ACTIVITY_NO_ANIMATION drops the transition. finish() takes login off the back
        // stack, so back from MainActivity does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()
    }

    private fun navigateToRegister() {
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    private fun onBackClick(view: View?) {
        this.onBackPressed()
    }

    private fun onLoginClick(view: View) {
        doLogin()
    }

    private fun onRegisterClick(view: View) {
        navigateToRegister()
    }
}
