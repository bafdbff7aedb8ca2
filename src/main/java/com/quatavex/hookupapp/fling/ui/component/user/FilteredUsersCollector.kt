/*
 * Forwards every emission of the first-page filtered user fetch into the view model's shared
 * usersResult, replacing whatever value it held before.
 */
package com.quatavex.hookupapp.fling.ui.component.user

import event.Resource
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.FlowCollector

/** Posts filtered user list updates into [UserTypeViewModel]. */
class FilteredUsersCollector(
    private val model: UserTypeViewModel
) : FlowCollector<Resource<ListBean<UserVo>>> {
    override suspend fun emit(value: Resource<ListBean<UserVo>>) {
        // LiveData.value must be set on the main thread, which holds because viewModelScope
        // launches on the main dispatcher.
        model.usersResult.value = value
    }
}
