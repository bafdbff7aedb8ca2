/*
 * Loads the choices for one profile option from the local config table and sends one option answer
 * to the remote data source. Each result is exposed as Resource values in LiveData. Both
 * operations post Loading synchronously before launching in viewModelScope, so observers see
 * Loading first and then the outcome.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserRemoteDataSource
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.Config
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.location.LocationViewModel
import org.json.JSONArray
import org.json.JSONObject

class OptionEditViewModel(private val dataRepository: UserRemoteDataSource) : LocationViewModel() {
    val configs: MediatorLiveData<Resource<List<Config>>> = MediatorLiveData()
    val saveResult: MediatorLiveData<Resource<Any>> = MediatorLiveData()

    fun loadOptions(optionId: Int) {
        configs.value = Resource.Loading()
        viewModelScope.launch {
            val dataList = AppDatabase.getInstance().configDao().getConfigs(optionId)
            // viewModelScope runs on the main dispatcher, so assigning value directly here is
            // allowed.
            configs.value = Resource.Success(dataList)
        }
    }

    fun saveIntValue(optionId: Int, valueId: Int) {
        saveOption(optionId, valueId.toString())
    }

    fun saveLongValue(optionId: Int, value: Long) {
        saveOption(optionId, value.toString())
    }

    fun saveOption(optionId: Int, value: String) {
        // The body is always a one-element array; e.g. saveIntValue(6, 42) sends
        // [{"id":6,"content":"42"}], with content stored as a string even for numbers.
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        jsonObject.put("id", optionId)
        jsonObject.put("content", value)
        jsonArray.put(jsonObject)
        saveResult.value = Resource.Loading()
        viewModelScope.launch {
            val flow = dataRepository.saveOptions(jsonArray.toString())
            flow.collect(SaveResultCollector(this@OptionEditViewModel))
        }
    }

    /**
     * Forwards every Resource the save flow emits into saveResult; emit runs in the collecting
     * coroutine on the main dispatcher.
     */
    class SaveResultCollector(private val model: OptionEditViewModel) : FlowCollector<Resource<Any>> {
        override suspend fun emit(value: Resource<Any>) {
            model.saveResult.value = value
        }
    }
}
