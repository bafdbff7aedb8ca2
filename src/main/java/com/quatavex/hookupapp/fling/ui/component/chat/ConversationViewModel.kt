package com.quatavex.hookupapp.fling.ui.component.chat

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.event.Result2
import app.event.UserRemoteDataSource
import kotlinx.coroutines.launch
import app.location.LocationViewModel

class ConversationViewModel(private val dataRepository: UserRemoteDataSource) :
    LocationViewModel() {

    private val stateLiveData2: MediatorLiveData<Result2<Any>> = MediatorLiveData()

    val stateLiveData: MediatorLiveData<Result2<Any>> get() = stateLiveData2

    /**
     * A null id returns without posting any state.
     */
    fun loadMessages(targetId: Int?) {
        targetId ?: return
        // Loading is posted first. Each flow emission then replaces the state, and collection
        // stops when viewModelScope is cancelled.
        stateLiveData.value = Result2.Loading()
        viewModelScope.launch {
            dataRepository.getMessages(targetId).collect {
                stateLiveData.value = it
            }
        }
    }
}
