/*
 * Submits a report and publishes its progress. result is set to Loading at once, then each
 * Resource collected from the data source's flow replaces it, so observers see loading first.
 */
package com.quatavex.hookupapp.fling.ui.component.report

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.location.LocationViewModel
import event.Resource
import app.event.UserRemoteDataSource
import kotlinx.coroutines.launch

class ReportViewModel(
    private val dataRepository: UserRemoteDataSource,

    ) : LocationViewModel() {

    val result = MediatorLiveData<Resource<*>>()

    fun submitReport(reason: String, detail: String, uid: Int) {
        result.value = Resource.Loading<Any>()
        viewModelScope.launch {
            dataRepository.submitReport(reason, detail, uid)
                .collect { result.value = it }
        }

    }
}
