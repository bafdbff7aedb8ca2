package com.quatavex.hookupapp.fling.ui.component.register

import androidx.lifecycle.MediatorLiveData
import app.event.Result2
import app.event.UserRemoteDataSource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem

class ExtraViewModel(private val dataRepository: UserRemoteDataSource) : LocationViewModel() {
    private val _options = MediatorLiveData<Result2<List<ProfileOptionsItem>>>()
    /**
     * Status results are typed Result2<*>, so observers can read the state but get no typed
     * payload.
     */
    private val _statusResult = MediatorLiveData<Result2<*>>()
    private val _optionNames = MediatorLiveData<Result2<Map<Int, String>>>()
    private val optionMap = mutableMapOf<Int, String>()
}
