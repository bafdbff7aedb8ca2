/*
 * Loads config entries from the local database and publishes them as a Resource through
 * configLiveData, starting the load when the view model is created.
 */
package com.quatavex.hookupapp.fling.ui.component.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.dao.ConfigStore
import event.Resource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.Config
import kotlinx.coroutines.launch

class InterestSelectViewModel : LocationViewModel() {
    private val configDao: ConfigStore = AppDatabase.getInstance().configDao()

    val configLiveData = MediatorLiveData<Resource<List<Config>>>()

    init {
        loadConfigs()
    }

    fun loadConfigs() {
        // Loading is set synchronously before the coroutine starts, so observers see it before
        // Success; this code never posts an Error.
        configLiveData.value = Resource.Loading()
        viewModelScope.launch {
            val result = configDao.getConfigs(1)
            configLiveData.value = Resource.Success(result)
        }
    }
}
