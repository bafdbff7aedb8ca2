/*
 * Exposes a chat-permission check for one target as LiveData: loadMessages posts Loading, then
 * forwards each Resource emitted by the repository's checkChatPermission flow.
 */
package com.quatavex.hookupapp.fling.ui.component.chat

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserRemoteDataSource
import kotlinx.coroutines.launch
import app.location.LocationViewModel

class ConversationViewModel(private val dataRepository: UserRemoteDataSource) :
    LocationViewModel() {

    private val _stateLiveData: MediatorLiveData<Resource<Any>> = MediatorLiveData()

    val stateLiveData: MediatorLiveData<Resource<Any>> get() = _stateLiveData

    fun loadMessages(targetId: Int?) {
        // A null id returns at once and leaves the current state untouched.
        targetId ?: return
        stateLiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.checkChatPermission(targetId).collect {
                stateLiveData.value = it
            }
        }
    }
}
