/*
 * Keeps one observable result per link type (1, 3 and 4) and fills it from the remote user source.
 * A first-page load marks its holder as loading, then copies each result emitted by
 * fetchUsers(type, 1) into it. A next-page load reads the page number stored in that same holder
 * to choose its request. Each emission replaces the held value instead of merging lists, so
 * observers see only the latest page.
 */
package com.quatavex.hookupapp.fling.ui.component.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserRemoteDataSource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.launch

class ConnectionViewModel(private val dataRepository: UserRemoteDataSource) : LocationViewModel() {

    /**
     * Any linkType other than 1, 3 or 4 matches no branch, so nothing is loaded.
     */
    fun loadFirstPage(linkType: Int) {
        when (linkType) {
            1 -> loadFirstPageType1()
            3 -> loadFirstPageType3()
            4 -> loadFirstPageType4()
        }
    }


    /**
     * Each holder serves one link type, and its current value also acts as the paging cursor for
     * the matching next-page load.
     */
    private val type1LiveData =
        MediatorLiveData<Resource<ListBean<UserVo>>>()
    private val type4LiveData =
        MediatorLiveData<Resource<ListBean<UserVo>>>()
    private val type3LiveData =
        MediatorLiveData<Resource<ListBean<UserVo>>>()

    val getType1LiveData: MediatorLiveData<Resource<ListBean<UserVo>>>
        get() = type1LiveData



    fun loadFirstPageType1() {
        // This is set before the launch, so observers see the loading state even before the flow
        // emits.
        type1LiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.fetchUsers(1,1).collect { response ->
                type1LiveData.value = response
            }
        }
    }

    fun loadFirstPageType4() {
        type4LiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.fetchUsers(4,1).collect { response ->
                type4LiveData.value = response
            }
        }
    }

    fun loadFirstPageType3() {
        type3LiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.fetchUsers(3,1).collect { response ->
                type3LiveData.value = response
            }
        }
    }

    val getType4LiveData: MediatorLiveData<Resource<ListBean<UserVo>>>
        get() = type4LiveData

    val getType3LiveData: MediatorLiveData<Resource<ListBean<UserVo>>>
        get() = type3LiveData


    /**
     * Uses the same dispatch as loadFirstPage, so unknown link types are ignored here too.
     */
    fun loadNextPage(linkType: Int) {
        when (linkType) {
            1 -> loadNextPageType1()
            3 -> loadNextPageType3()
            4 -> loadNextPageType4()
        }
    }

    /**
     * Unlike the first-page load, no loading state is posted first. If the held data reports page
     * 2, the request asks for page 3. A held value without data restarts at page 1.
     */
    fun loadNextPageType1() {
        // Page after the last loaded one, starting from 1
        val page = (type1LiveData.value?.data?.page ?: 0) + 1

        viewModelScope.launch {
            dataRepository.fetchUsers(1,page).collect { response ->
                type1LiveData.value = response
            }
        }
    }

    fun loadNextPageType4() {
        // Page after the last loaded one, starting from 1
        val page = (type4LiveData.value?.data?.page ?: 0) + 1

        viewModelScope.launch {
            dataRepository.fetchUsers(4,page).collect { response ->
                type4LiveData.value = response
            }
        }
    }

    fun loadNextPageType3() {
        // Page after the last loaded one, starting from 1
        val page = (type3LiveData.value?.data?.page ?: 0) + 1

        viewModelScope.launch {
            dataRepository.fetchUsers(3,page).collect { response ->
                type3LiveData.value = response
            }
        }
    }
}
