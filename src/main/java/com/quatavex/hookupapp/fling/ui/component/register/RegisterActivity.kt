/*
 * Runs the sign-up flow: a ViewPager shows the six step fragments in list order, and a
 * StepperIndicator follows it. RegisterViewModel owns the current step. The activity pages to each
 * new step, finishes when the step drops below zero, and starts the photo upload once the step
 * passes the last index. A successful avatar upload calls register(), and a successful token
 * result opens MainActivity and closes this screen. registerViewModel is created in observeData
 * but used by handlers set up in setupViews, so those handlers work only after observeData has
 * run.
 */
package com.quatavex.hookupapp.fling.ui.component.register

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.badoualy.stepperindicator.StepperIndicator
import com.quatavex.hookupapp.fling.R
import app.databinding.RegisterActivityBinding
import app.event.LocationSettingsEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import event.Resource
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity
import util.observeNonNull

class RegisterActivity : RegisterHiltActivity() {

    private lateinit var registerViewModel: RegisterViewModel
    private lateinit var binding: RegisterActivityBinding
    override fun setupViews() {
        binding = RegisterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.stepLayout.findViewById<View>(R.id.titleBack).setOnClickListener {
            registerViewModel.previousStep()
        }

        // Pages come straight from steps, so reordering that list changes the flow, the pager and
        // the indicator together.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): BaseRegisterFragment {
                return steps[position]
            }

            override fun getCount(): Int {
                return steps.size
            }
        }

        val root = findViewById<FrameLayout>(android.R.id.content)

        // keep the content above the bottom window inset
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // With the keyboard hidden, the IME bottom inset is 0, so the bottom padding drops
            // back to zero. The other three sides keep their padding.
            root.setPadding(
                root.paddingLeft, root.paddingTop,
                root.paddingRight, inset
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }


        val indicator: StepperIndicator = binding.stepIndicator
        indicator.setViewPager(binding.viewPager)
    }

    /**
     * List order is the registration flow and also the pager order: index 0 is RegisterGenderFragment
     * and the last index, 5, is RegisterAccountFragment.
     */
    private val steps = listOf<BaseRegisterFragment>(
        RegisterGenderFragment(),
        RegisterBirthdayFragment()
        , RegisterLocationFragment()
        , RegisterSeekFragment()
        , RegisterPhotoFragment()
        , RegisterAccountFragment()
    )

    override fun onBackPressed() {
        // Back goes through the view model, so the currentStep observer does the paging, or
        // finishes the activity once the step goes negative.
        if (binding.viewPager.currentItem < steps.size) {
            registerViewModel.previousStep()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 988 is the location settings prompt; the location step locates again on LocationSettingsEvent.
        if (requestCode == 988 && resultCode == RESULT_OK) {
            LiveEventBus.get(LocationSettingsEvent::class.java).post(LocationSettingsEvent())
        }
    }

    override fun observeData() {
        // This is created here rather than in setupViews, so the titleBack click and back press
        // rely on observeData having run first.
        registerViewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)

        // With six steps, pos 0 to 5 only pages. At pos 6 uploadPhoto starts and the pager stays
        // on its last page. At pos -1 the activity finishes.
        observeNonNull(this, registerViewModel.currentStep) { pos ->
            if (pos < 0) {
                finish()
            } else {
                if (pos > steps.size - 1) {
                    registerViewModel.uploadPhoto()
                }
                binding.viewPager.setCurrentItem(pos, true)
            }
        }

        // Registration is chained after the upload, so register() runs only when the avatar upload
        // succeeds. An error hides the progress bar, shows the exception and leaves the user on
        // the current page.
        observeNonNull(this, registerViewModel.avatarUploadResult) {
            when (it) {
                is Resource.Error -> {
                    dismissProgressBar()
                    showError(it.exception)
                }
                is Resource.Loading -> {
                    showProgressBar()
                }
                is Resource.Success -> {
                    dismissProgressBar()
                    registerViewModel.register()
                }
            }
        }

        // A token success ends the flow. MainActivity is started and this activity finishes, so
        // back does not return to registration.
        observeNonNull(this, registerViewModel.userTokenResult) {
            when (it) {
                is Resource.Error -> {
                    dismissProgressBar()
                    showError(it.exception)
                }
                is Resource.Loading -> showProgressBar()
                is Resource.Success -> {
                    dismissProgressBar()
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }
    }
}
