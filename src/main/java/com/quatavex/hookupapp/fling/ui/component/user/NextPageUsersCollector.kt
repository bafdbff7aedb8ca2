/*
 * Forwards each later-page fetch result into the same usersResult, so an observer receives each
 * page on its own, not added to earlier pages.
 */
package com.quatavex.hookupapp.fling.ui.component.user

import event.Resource
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.FlowCollector

/** Posts next-page user list results into [UserTypeViewModel]. */
class NextPageUsersCollector(
    private val model: UserTypeViewModel
) : FlowCollector<Resource<ListBean<UserVo>>> {
    override suspend fun emit(value: Resource<ListBean<UserVo>>) {
        model.usersResult.value = value
    }
}
