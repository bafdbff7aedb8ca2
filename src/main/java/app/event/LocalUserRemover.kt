/*
 * Deletes one user row from the local database and emits the removed id as Success. It then posts
 * a FavoritesChangeEvent so that listeners can refresh.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.FlowCollector

internal class LocalUserRemover(private val userId: Int) {
   suspend operator fun invoke(collector: FlowCollector<Resource<Int>>) {
      val dao = AppDatabase.getInstance().userDao()
      try {
         dao.deleteUser(userId)
         collector.emit(Resource.Success(userId))
      } catch (e: Exception) {
         collector.emit(Resource.Error(e))
         // Returning here skips the event post, so listeners never hear of a deletion that failed.
         return
      }
      try {
         LiveEventBus.get(FavoritesChangeEvent::class.java)
            .post(FavoritesChangeEvent())
      } catch (e: Exception) {
         collector.emit(Resource.Error(e))
      }
   }

}
