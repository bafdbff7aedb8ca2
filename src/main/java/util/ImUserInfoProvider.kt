/*
 * Registers a user-info provider with the IM kit. The provider answers null at once and fetches
 * the user on an IO coroutine. The fetched result goes to userInfoEmitter, which refreshes the
 * kit's cache. The class can also open a private conversation screen.
 */
package util

import android.content.Context
import app.event.UserRemoteDataSource
import io.rong.imkit.RongIM
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ImUserInfoProvider(dataRepository: UserRemoteDataSource) {
  val repository = dataRepository
  private val scope = CoroutineScope(Dispatchers.IO)
  init {
    RongIM.setUserInfoProvider({ userId -> // By back-end logic loads the user (userId) information corresponding to user.
      loadUserInfo(userId)
      // Returning null means no info is available right away. The cache refresh from the
      // background fetch supplies it later.
      null
    }, true)

  }

  private fun loadUserInfo(userId: String) {
    scope.launch {
      // toInt throws NumberFormatException for a non-numeric user id, and this happens inside the
      // launched coroutine.
      repository.fetchUserVo(userId.toInt()).collect(userInfoEmitter)
    }
  }
  fun openConversation(context: Context, uid:Int, title:String){
    RouteUtils.routeToConversationActivity(context,Conversation.ConversationType.PRIVATE,uid.toString())
  }
}
