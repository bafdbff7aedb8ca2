package app.event

import event.Resource
import app.injection.UserInfoHelper
import kotlinx.coroutines.flow.FlowCollector
import util.removeMatching

class ImageDeleteCollector(private val downstream: FlowCollector<Resource<Any>>, private val imageId: Int) :
   FlowCollector<Resource<Any>> {
   override suspend fun emit(value: Resource<Any>) {
      // On success, drop the matching image from the cached user and store it again
      if (value is Resource.Success) {
         UserInfoHelper.getUserInfo().value?.also {
            it.imageArray?.removeMatching(ImageIdMatcher(imageId))
         }.also {
            UserInfoHelper.setUserInfo(it)
         }
      }
      // Every value is forwarded, success or not.
      downstream.emit(value)
   }

}
