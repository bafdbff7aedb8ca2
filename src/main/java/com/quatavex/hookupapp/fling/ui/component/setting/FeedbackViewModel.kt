/*
 * Turns one feedback submission into a series of Resource states on resourceLiveData, which
 * FeedbackActivity observes.
 */
package com.quatavex.hookupapp.fling.ui.component.setting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.location.LocationViewModel
import event.Resource
import app.event.UserRemoteDataSource
import kotlinx.coroutines.launch

class FeedbackViewModel(private val dataRepository: UserRemoteDataSource) : LocationViewModel() {

    val resourceLiveData: MediatorLiveData<Resource<*>> =
        MediatorLiveData<Resource<*>>()

    fun submitFeedback(title:String, detail:String){
        // Loading is set before the coroutine starts, so observers see it before any result from
        // submitReport.
        resourceLiveData.value = Resource.Loading<Any>()
        // viewModelScope cancels this collection when the view model is cleared.
        viewModelScope.launch {
            dataRepository.submitReport(title, detail, -1)
                .collect(){result ->
                    resourceLiveData.value = result
                }
        }
    }

}
