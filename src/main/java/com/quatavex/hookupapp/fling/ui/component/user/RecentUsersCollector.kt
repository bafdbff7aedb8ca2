/*
 * Forwards the recent-users fetch, used for type 99, into usersResult; that type has no further
 * pages, so this is its only source.
 */
package com.quatavex.hookupapp.fling.ui.component.user

import event.Resource
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.FlowCollector

/** Posts the latest recents list emission into [UserTypeViewModel]. */
class RecentUsersCollector(
    private val model: UserTypeViewModel
) : FlowCollector<Resource<ListBean<UserVo>>> {
    override suspend fun emit(value: Resource<ListBean<UserVo>>) {
        model.usersResult.value = value
    }
}
