/*
 * Saves one user to the local database, emits that user's uid as Success, and then posts a
 * FavoritesChangeEvent. Each failure prints a stack trace and emits Error.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.FlowCollector

internal class LocalUserSaver(private val user: UserVo) {
   suspend operator fun invoke(collector: FlowCollector<Resource<Int>>) {
      val dao = AppDatabase.getInstance().userDao()
      try {
         dao.saveUser(user)
         collector.emit(Resource.Success(user.uid))
      } catch (e: Exception) {
         e.printStackTrace()
         collector.emit(Resource.Error(e))
         // Stops before the event post, so a failed save raises no change notification.
         return
      }
      try {
         LiveEventBus.get(FavoritesChangeEvent::class.java)
            .post(FavoritesChangeEvent())
      } catch (e: Exception) {
         e.printStackTrace()
         // This Error follows the Success already emitted, so a collector can receive two results.
         collector.emit(Resource.Error(e))
      }
   }

}
