package app.event

import app.injection.UserInfoHelper
import kotlinx.coroutines.flow.FlowCollector
import util.removeMatching

class PrimaryImageCollector(private val downstream: FlowCollector<Result2<Any>>, private val imageId: Int) :
   FlowCollector<Result2<Any>> {
   override suspend fun emit(value: Result2<Any>) {
      // On success, drop the matching image from the cached user and store it again
      if (value is Result2.Success) {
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
