/*
 * Bridges a remote user data source to screen state through MediatorLiveData fields. On
 * construction it starts coroutines in viewModelScope that load profile options, chat token
 * messages, and the user whose id is stored under the "shared_uid" preference. Each Resource these
 * flows emit is written directly into its LiveData field. sendMessage does not touch LiveData; on
 * success it posts a FriendRequestEvent on the event bus.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.event.FriendRequestEvent
import event.Resource
import app.event.UserRemoteDataSource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import util.PrefUtils

class MainViewModel(private val dataRepository: UserRemoteDataSource) : LocationViewModel() {

    val pageLiveData = MediatorLiveData<Int>()
    val profileOptionsLiveData = MediatorLiveData<Resource<List<ProfileOptionsItem>>>()
    val messageLiveData = MediatorLiveData<Resource<String>>()
    val userLiveData = MediatorLiveData<Resource<UserVo>>()

    /**
     * Kotlin initializes members in textual order, so the LiveData fields must stay above this
     * block or these calls would write to null fields.
     */
    init {
        loadProfileOptions()
        collectMessages()
        loadSharedUid()
    }

    private fun collectMessages() {
        viewModelScope.launch {
            dataRepository.getChatToken().collect {
                messageLiveData.value = it
            }
        }
    }

    fun loadProfileOptions() {
        // Set synchronously before launching, so observers see Loading even before the flow's
        // first emission.
        profileOptionsLiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.getProfileOptions().collect {
                // The hook runs before the LiveData update, so it sees the data before observers
                // do.
                if (it is Resource.Success) {
                    handleProfileOptions(it.data)
                }
                profileOptionsLiveData.value = it
            }
        }
    }

    // Hook for the loaded profile options; currently does nothing.
    private fun handleProfileOptions(data: List<ProfileOptionsItem>) {
    }

    fun loadSharedUid() {
        viewModelScope.launch {
            dataRepository.fetchUserVo(
                PrefUtils.getInt(
                    App.instance, "shared_uid"
                )
            ).collect {
                userLiveData.value = it
            }
        }
    }

    fun sendMessage(tid: String, data: String) {
        viewModelScope.launch {
            dataRepository.sendMessage(0, tid, data).collect {
                // Only a Success emission posts the event; Loading or failure emissions are
                // dropped without being surfaced anywhere.
                if (it is Resource.Success<*>) {
                    LiveEventBus.get(FriendRequestEvent::class.java).post(FriendRequestEvent())
                }
            }
        }
    }

    /**
     * Shares messageLiveData with collectMessages, so whichever flow emits last decides the value
     * observers see.
     */
    fun loadMessages() {
        viewModelScope.launch {
            dataRepository.refreshChatToken().collect {
                messageLiveData.value = it
            }
        }
    }

}
