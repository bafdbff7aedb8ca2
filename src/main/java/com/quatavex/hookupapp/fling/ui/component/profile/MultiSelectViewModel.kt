/*
 * Loads the config entries of one option from AppDatabase on viewModelScope and publishes them
 * through configs, first as Loading and then as Success, for MultiSelectOptionActivity to observe.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.location.LocationViewModel
import event.Resource
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.Config
import kotlinx.coroutines.launch

class MultiSelectViewModel : LocationViewModel() {

    private val configLiveData = MediatorLiveData<Resource<List<Config>>>()

    val configs: MediatorLiveData<Resource<List<Config>>>
        get() = configLiveData

    fun loadConfigs(optionId: Int) {
        // Set before the coroutine starts, so observers see Loading right away.
        configLiveData.value = Resource.Loading()
        viewModelScope.launch {
            val configs = AppDatabase.getInstance().configDao().getConfigs(optionId)
            configLiveData.value = Resource.Success(configs)
        }
    }
}
