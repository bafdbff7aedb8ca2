/*
 * Edits the user's search preference in memory and then saves it as JSON through
 * UserRemoteDataSource. loadSearchPreference publishes the fetched Resource and caches its data,
 * and every setter then mutates that one cached object in place. Setters do nothing until a load
 * has supplied the object. Most of them republish it as Success in preferenceLiveData.
 * saveSearchPreference reports its own progress separately through messageLiveData.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserRemoteDataSource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.data.dto.City
import com.quatavex.hookupapp.fling.data.dto.SearchPreferenceBean
import kotlinx.coroutines.launch
import com.google.gson.GsonBuilder

class SearchPreferenceViewModel(private val dataRepository: UserRemoteDataSource) : LocationViewModel() {
    /**
     * Replaced by the data of each emitted Resource, so an emission with null data clears it and
     * turns every setter into a no-op.
     */
    private var searchPreference: SearchPreferenceBean? = null
    fun setSearchPreference(h: SearchPreferenceBean?) {
        searchPreference = h
    }

    val messageLiveData = MediatorLiveData<Resource<*>>()
    fun loadSearchPreference() {
        preferenceLiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.loadSearchPreference(null).collect {
                preferenceLiveData.value = it
                setSearchPreference(it.data)
            }
        }
    }

    val preferenceLiveData = MediatorLiveData<Resource<SearchPreferenceBean>>()

    /**
     * Unlike the other setters this does not republish, so preferenceLiveData observers see the
     * new distance only after another setter or resetFilters posts.
     */
    fun setDistance(distance: Int) {
        val h = searchPreference
        if (h != null) {
            h.distance = distance
        }
    }

    fun setAgeRange(ageFloor: Int, ageUpper: Int) {
        val h = searchPreference
        if (h != null) {
            h.age_floor = ageFloor
            h.age_upper = ageUpper
            // Reposts the same mutated instance; LiveData dispatches every setValue, so observers
            // are notified even though the reference is unchanged.
            preferenceLiveData.value = Resource.Success(h)
        }
    }

    fun setHeightRange(floor: String, upper: String) {
        val h = searchPreference
        if (h != null) {
            h.height_floor = floor
            h.height_upper = upper
            preferenceLiveData.value = Resource.Success(h)
        }
    }

    fun setBodytypeIds(ids: String) {
        val h = searchPreference
        if (h != null) {
            h.bodytype_ids = ids
            preferenceLiveData.value = Resource.Success(h)
        }
    }

    fun setEthnicityIds(ids: String) {
        val h = searchPreference
        if (h != null) {
            h.ethnicity_ids = ids
            preferenceLiveData.value = Resource.Success(h)
        }
    }

    /**
     * The private setters below are reachable only through applyOption.
     */
    private fun setSmokingIds(ids: String) {
        val h = searchPreference
        if (h != null) {
            h.smoking_ids = ids
            preferenceLiveData.value = Resource.Success(h)
        }
    }

    private fun setDrinkingIds(ids: String) {
        val h = searchPreference
        if (h != null) {
            h.drinking_ids = ids
            preferenceLiveData.value = Resource.Success(h)
        }
    }

    private fun setReligionIds(ids: String) {
        val h = searchPreference
        if (h != null) {
            h.religion_ids = ids
            preferenceLiveData.value = Resource.Success(h)
        }
    }

    private fun setExerciseIds(ids: String) {
        val h = searchPreference
        if (h != null) {
            h.exercise_ids = ids
            preferenceLiveData.value = Resource.Success(h)
        }
    }

    fun setCity(city: City) {
        val h = searchPreference
        if (h != null) {
            h.latitude = city.lat
            h.longitude = city.lng
            h.show_city = city.name
            preferenceLiveData.value = Resource.Success(h)
        }
    }

    fun setSeekGender(ids: String?) {
        val h = searchPreference
        if (h != null) {
            h.seek_gender = ids
            preferenceLiveData.value = Resource.Success(h)
        }
    }

    fun saveSearchPreference() {
        // With nothing loaded this returns before posting Loading, leaving messageLiveData
        // unchanged.
        val h = searchPreference?:return

        messageLiveData.value = Resource.Loading<Any>()

        // serializeNulls keeps fields cleared by resetFilters in the JSON as explicit nulls
        // instead of dropping them.
        val jsonData = GsonBuilder().serializeNulls().create().toJson(h)
        viewModelScope.launch {
            dataRepository.saveSearchPreference(jsonData).collect {
                messageLiveData.value = it
            }
        }
    }

    /**
     * Clears the trait filters and restores age 18 to 60 and distance 500000, while seek_gender
     * and the city and coordinates are left as they were.
     */
    fun resetFilters() {
        val h = searchPreference
        if (h != null) {
            h.bodytype_ids = null
            h.height_floor = null
            h.height_upper = null
            h.religion_ids = null
            h.ethnicity_ids = null
            h.smoking_ids = null
            h.drinking_ids = null
            h.exercise_ids = null
            h.age_floor = 18
            h.age_upper = 60
            h.distance = 500000
            preferenceLiveData.value = Resource.Success(h)
        }
    }

    /**
     * Routes a picked option to the field it sets: 21 seek gender, 3 body type, 5 ethnicity, 10
     * smoking, 11 drinking, 7 religion, 12 exercise. Any other id is ignored. For example,
     * applyOption(10, s) stores s in smoking_ids and republishes the preference.
     */
    fun applyOption(optionId: Int, s: String) {
        if (optionId == 21) {
            this.setSeekGender(s)
        }
        if (optionId == 3) {
            this.setBodytypeIds(s)
        }
        if (optionId == 5) {
            this.setEthnicityIds(s)
        }
        if (optionId == 10) {
            this.setSmokingIds(s)
        }
        if (optionId == 11) {
            this.setDrinkingIds(s)
        }
        if (optionId == 7) {
            this.setReligionIds(s)
        }
        if (optionId == 12) {
            this.setExerciseIds(s)
        }
    }
}
