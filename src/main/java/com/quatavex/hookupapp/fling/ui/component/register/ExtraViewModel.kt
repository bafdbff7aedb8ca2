package com.quatavex.hookupapp.fling.ui.component.register

import androidx.lifecycle.MediatorLiveData
import event.Resource
import app.event.UserRemoteDataSource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem

class ExtraViewModel(private val dataRepository: UserRemoteDataSource) : LocationViewModel() {
    private val _options = MediatorLiveData<Resource<List<ProfileOptionsItem>>>()
    /**
     * Status results are typed Resource<*>, so observers can read the state but get no typed
     * payload.
     */
    private val _statusResult = MediatorLiveData<Resource<*>>()
    private val _optionNames = MediatorLiveData<Resource<Map<Int, String>>>()
    private val optionMap = mutableMapOf<Int, String>()
}
