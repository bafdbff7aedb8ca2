package app.event

import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteUserLambda(private val userId: Int) {
   suspend operator fun invoke(collector: FlowCollector<Result2<Int>>) {
      val dao = AppDatabase.instance.primaryDao()
      try {
         // A failed delete emits Error and returns, so no login event is posted.
         dao.deleteUser(userId)
         collector.emit(Result2.Success(userId))
      } catch (e: Exception) {
         collector.emit(Result2.Error(e))
         return
      }
      // A failed post emits Error after the Success already sent.
      try {
         LiveEventBus.get(LoginEvent::class.java)
            .post(LoginEvent())
      } catch (e: Exception) {
         collector.emit(Result2.Error(e))
      }
   }

}
