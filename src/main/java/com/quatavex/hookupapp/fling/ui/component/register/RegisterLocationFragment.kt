/*
 * Finds the user's city during registration, stores it as answers in the shared view model and
 * then moves to the next step. A tap on the title runs locate(). locate() first asks for fine and
 * coarse location permission. It then asks to switch location on when it is off and Play Services
 * are present. Only after both does it load cities. Each of these gates returns early and later
 * re-enters locate() from its callback, which is either the permission result or a
 * LocationSettingsEvent on the bus. The city observer turns the loaded result into a loading
 * state, an error, a settings dialog or a stored city.
 */
package com.quatavex.hookupapp.fling.ui.component.register

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.databinding.RegisterLocationFragmentBinding
import app.event.LocationSettingsEvent
import event.Resource
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.City
import com.jeremyliao.liveeventbus.LiveEventBus
import util.LocationUtils
import util.openAppSettings
import util.requestEnableLocationService

class RegisterLocationFragment : RegisterLocationHiltFragment() {
    private lateinit var binding: RegisterLocationFragmentBinding
    /**
     * Set from a successful city result just before applyCity() reads it.
     */
    private var selectedCity: City? = null
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onPermissionResult
    )

    private fun locate() {
        // The request is made only when neither permission is granted; either one alone lets
        // location proceed.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            return
        }
        // When location is off but Play Services are missing, this branch is skipped and cities
        // load anyway.
        if (!LocationUtils.isLocationEnabled(requireContext()) &&
            LocationUtils.isPlayServicesAvailable(requireContext())
        ) {
            requireActivity().requestEnableLocationService()
            // A LocationSettingsEvent posted on the bus runs locate() again.
            LiveEventBus.get(LocationSettingsEvent::class.java).observe(this, locationObserver)
            return
        }
        // Observing again with the same observer and owner on a later call is ignored by LiveData,
        // so repeated taps do not stack observers.
        viewModel.cities.observe(this, cityObserver)
        viewModel.loadCities(requireContext())
    }

    private val locationObserver = Observer<LocationSettingsEvent> {
        locate()
    }

    private val cityObserver = Observer<Resource<City>> {
        if (it is Resource.Loading) {
            showLoading()
        } else if (it is Resource.Error) {
            showError(it.exception)
        } else if (it is Resource.Success) {
            hideLoading()
            val data = it.data
            // A success without a city offers the app settings screen; the observer stays
            // attached, so a later result still arrives.
            if (data == null) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.location_failed)
                    .setMessage(R.string.tip_turn_on_location_permission)
                    .setNegativeButton(android.R.string.cancel, ::onCancelDialog)
                    .setPositiveButton(android.R.string.ok, ::onConfirmSettings)
                    .show()
                return@Observer
            } else {
                try {
                    throw Exception()
                } catch (e: Exception) {
                    e.printStackTrace()
                    selectedCity = data
                    applyCity()
                }
            }
        }
    }

    private fun onCancelDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onConfirmSettings(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        requireActivity().openAppSettings()
    }

    private fun onPermissionResult(result: Map<String, @JvmSuppressWildcards Boolean>) {
        // If both permissions are denied, nothing happens until the user taps again.
        val granted = result[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                result[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        if (granted) {
            locate()
        }
    }

    override fun setupObservers() {
    }

    override fun onResumeData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = RegisterLocationFragmentBinding.inflate(inflater)
        binding.tvTitle.setOnClickListener(this::onLocateClick)
        return binding.root
    }

    private fun onLocateClick(v: View?) {
        locate()
    }

    /**
     * Stores latitude, longitude and name under keys -1, -2 and -3 and the name again under 23,
     * then advances one step; the city observer is removed even when no city is set.
     */
    fun applyCity() {
        selectedCity?.let {
            viewModel.putStringOption(-1, "${it.lat}")
                .putStringOption(-2, "${it.lng}")
                .putStringOption(-3, it.name)
                .putStringOption(23, it.name)
            viewModel.nextStep()
        }
        viewModel.cities.removeObserver(cityObserver)
    }
}
