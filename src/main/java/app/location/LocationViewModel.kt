/*
 * Base view model that finds the device location and publishes the cities near it through
 * LiveData, and also acts as a data-binding Observable. loadCities sets a loading state and calls
 * requestLocation. That call either throws when location services are off, or hands the location
 * LocationUtils delivers to handleLocation. handleLocation collects the repository's city flow
 * into cities through CityCollector. The callback registry is created on first use and shared by
 * the three Observable methods.
 */
package app.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.ResultCallback
import event.Resource
import app.event.UserRemoteDataSource
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.City
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import network.NetworkRepository
import util.LocationUtils

/**
 * Helper class to handle location requests and cities loading.
 */
abstract class LocationViewModel : ViewModel(), Observable {

    lateinit var settings: NetworkRepository
    /**
     * Must be assigned before a location is delivered, since handleLocation reads this lateinit
     * property.
     */
    lateinit var repository: UserRemoteDataSource
    
    /**
     * Holds Loading first, then each Resource the cities flow emits, or an Error when location
     * services are off.
     */
    val cities = MutableLiveData<Resource<City>>()

    private fun handleLocation(context: Context, location: Location) {
        viewModelScope.launch {
            repository.getCitiesNearby(context, location).collect(CityCollector(this@LocationViewModel))
        }
    }

    /**
     * Requests the current location and loads the cities near it.
     */
    fun loadCities(context: Context) {
        // Assigned through value rather than postValue, so loadCities must be called on the main
        // thread.
        cities.value = Resource.Loading()
        viewModelScope.launch {
            try {
                // The try covers only work in this coroutine, such as the disabled-location
                // exception; the cities flow runs in its own coroutine launched by handleLocation.
                requestLocation(context) { handleLocation(context, it) }
            } catch (e: Exception) {
                cities.postValue(Resource.Error(e))
            }
        }
    }

    //******************************************************************************************
    // Location
    //******************************************************************************************
    private suspend fun requestLocation(context: Context, consumer: ResultCallback<Location>) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            // When location services are off, the localized message becomes the Resource.Error
            // published by loadCities.
            throw Exception(context.getString(R.string.location_not_enable))
        } else {
            LocationUtils.requestLocation(context, consumer)
        }
    }

    //******************************************************************************************
    // Flow collector
    //******************************************************************************************
    private class CityCollector(private val viewModel: LocationViewModel) : FlowCollector<Resource<City>> {
        override suspend fun emit(value: Resource<City>) {
            // Setting value directly relies on viewModelScope running collection on the main
            // dispatcher.
            viewModel.cities.value = value
        }
    }

    //******************************************************************************************
    // Observable
    //******************************************************************************************
    @Transient
    private var callbacks: PropertyChangeRegistry? = null


    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            // The registry is built lazily under the lock so concurrent first registrations share
            // one instance.
            if (callbacks == null) {
                callbacks = PropertyChangeRegistry()
            }
        }
        callbacks!!.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            // A null registry means no callback was ever added, so there is nothing to remove.
            if (callbacks == null) {
                return
            }
        }
        callbacks!!.remove(callback)
    }

    open fun notifyPropertyChanged(fieldId: Int) {
        synchronized(this) {
            if (callbacks == null) {
                return
            }
        }
        // The fieldId is passed to every registered callback with no extra argument.
        callbacks!!.notifyCallbacks(this, fieldId, null)
    }
}
