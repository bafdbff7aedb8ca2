package app.event

import event.Resource
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.data.dto.UserVo
import app.injection.UserInfoHelper
import kotlinx.coroutines.flow.FlowCollector
import util.PrefUtils

class SharedUserCollector(private val downstream: FlowCollector<Resource<UserVo>>) :
   FlowCollector<Resource<UserVo>> {
   override suspend fun emit(value: Resource<UserVo>) {
      // Keep the cached user info in sync when the loaded user is the stored one
      if (value is Resource.Success && value.data?.uid == PrefUtils.getInt(App.instance, "shared_uid")) {
         UserInfoHelper.setUserInfo(value.data)
      }
      // Every value reaches downstream, including errors and other users' data; only the cache
      // update is conditional.
      downstream.emit(value)
   }
}
