/*
 * Tracks the match screen's remote requests, exposing three MediatorLiveData results fed by flows
 * from UserRemoteDataSource. Each request first posts Loading, then collects the repository flow
 * in viewModelScope and forwards every emitted Resource to its LiveData. Likes and dislikes share
 * one result stream and record which user the latest choice was about.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserRemoteDataSource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.data.dto.SelectResultBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.launch

class MatchViewModel(private val dataRepository: UserRemoteDataSource):LocationViewModel(){
    val userListLiveData = MediatorLiveData<Resource<List<UserVo>>>()

    val selectResultLiveData = MediatorLiveData<Resource<SelectResultBean>>()
    
    val countLiveData = MediatorLiveData<Resource<Int?>>()
    /**
     * Unlike loadUserList there is no Loading guard, so each call starts one more collection
     * writing into countLiveData.
     */
    fun requestMatch(userInfoBean: UserVo) {
        countLiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.requestMatch(userInfoBean).collect {
                countLiveData.value = it
            }
        }
    }
    fun sendLike(user: UserVo?) {
        if (user == null) return
        selectResultLiveData.value = Resource.Loading()
        selectedUser = user
        viewModelScope.launch {
            // A like is sent as choice 1, and sendDislike sends 0 (pass). Both share
            // selectResultLiveData.
            dataRepository.sendChoice(1, user.uid).collect {
                selectResultLiveData.value = it
            }
        }
    }
    /**
     * Set before the choice request starts, so it names the user of the latest like or dislike
     * while its result is still Loading.
     */
    var selectedUser: UserVo? = null
        private set
    fun sendDislike(user: UserVo?) {
        if (user == null) return
        selectResultLiveData.value = Resource.Loading()
        selectedUser = user
        viewModelScope.launch {
            dataRepository.sendChoice(0, user.uid).collect {
                selectResultLiveData.value = it
            }
        }
    }

    fun loadUserList() {
        // Ignores calls while a fetch is Loading, so repeated triggers start no overlapping
        // collections; once a non-Loading value arrives, the next call fetches again.
        if (userListLiveData.value is Resource.Loading) return
        userListLiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.fetchUserList().collect {
                userListLiveData.value = it
            }
        }
    }
}
