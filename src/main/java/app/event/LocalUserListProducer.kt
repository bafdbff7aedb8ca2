package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 从本地数据库加载用户列表数据流
 *
 * 在 Flow 内部获取 DAO，手动映射为 Resource.Success / Resource.Error
 */
fun localUserListProducer(): Flow<Resource<ListBean<UserVo>>> = flow {
    // The DAO is fetched outside the try, so its failures propagate instead of becoming Error.
    val dao = AppDatabase.getInstance().userDao()
    val resource: Resource<ListBean<UserVo>> = try {
        val data = dao.getAllUsers()
        // The whole table is one page: page 1, and total equals pageSize equals the row count.
        val bean = ListBean<UserVo>().apply {
            list = data.toMutableList()
            page = 1
            total = data.size
            pageSize = data.size
        }
        Resource.Success(bean)
    } catch (e: Exception) {
        Resource.Error(e)
    }
    // Emitted outside the try, so a collector's own exception is not caught and emitted over.
    emit(resource)
}
