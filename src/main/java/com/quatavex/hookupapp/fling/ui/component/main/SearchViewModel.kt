/*
 * Loads user search results one page at a time from the remote data source into a single LiveData,
 * using the current sortType. Each emitted Resource replaces the previous value, so observers
 * receive one page at a time rather than an accumulated list.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserRemoteDataSource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.launch

class SearchViewModel(
        private val dataRepository: UserRemoteDataSource
) : LocationViewModel() {
    /**
     * Counts from 1. For example, refresh followed by two loadNextPage calls requests pages 1, 2
     * and 3.
     */
    var page = 1
        private set
    /**
     * This is read at each request, so a change takes effect on the next refresh or loadNextPage.
     */
    var sortType: Int = 0
    val results: MediatorLiveData<Resource<ListBean<UserVo>>> = MediatorLiveData()

    fun refresh() {
        page = 1
        results.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.searchUsers(page, sortType).collect {
                results.value = it
            }
        }
    }

    fun loadNextPage() {
        // The counter is advanced before the request and without posting Loading, so page already
        // names the requested page even if that request fails.
        page++
        viewModelScope.launch {
            dataRepository.searchUsers(page, sortType).collect {
                results.value = it
            }
        }
    }
}
