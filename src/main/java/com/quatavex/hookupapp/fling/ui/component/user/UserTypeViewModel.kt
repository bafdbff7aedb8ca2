package com.quatavex.hookupapp.fling.ui.component.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserRemoteDataSource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.launch

/**
 * View model for a list of users of a given type.
 */
class UserTypeViewModel(
    private val dataRepository: UserRemoteDataSource
) : LocationViewModel() {

    /**
     * All three collectors write into this one LiveData, so a next-page result replaces the first
     * page rather than appending; observers must merge pages themselves.
     */
    val usersResult = MediatorLiveData<Resource<ListBean<UserVo>>>()

    /**
     * Pages are 1-based, and loadUsers resets this to 1.
     */
    private var page = 1
    private var type = 0

    /**
     * Loads the first page for the requested user filter type.
     */
    fun loadUsers(type: Int) {
        page = 1
        this.type = type
        usersResult.value = Resource.Loading()

        // Type 99 reads from the recents source, which takes no page number.
        if (type == 99) {
            viewModelScope.launch {
                dataRepository.fetchRecentUsers().collect(RecentUsersCollector(this@UserTypeViewModel))
            }
        } else {
            viewModelScope.launch {
                dataRepository.fetchUsers(type, page).collect(FilteredUsersCollector(this@UserTypeViewModel))
            }
        }
    }

    /**
     * Loads the next page of the current type.
     * Type 99 has no further pages, so an empty list is posted.
     */
    fun loadNextPage() {
        // Type 99 is never paged; an empty Success marks the end of the list without any request,
        // and page stays unchanged.
        if (this.type == 99) {
            val bean = ListBean<UserVo>()
            bean.list = ArrayList()
            usersResult.value = Resource.Success(bean)
            return
        }
        // Incremented before the launch, so the first next-page call requests page 2.
        page++
        viewModelScope.launch {
            dataRepository.fetchUsers(this@UserTypeViewModel.type, page)
                .collect(NextPageUsersCollector(this@UserTypeViewModel))
        }
    }
}
