package app.event

import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 从本地数据库加载用户列表数据流
 *
 * 在 Flow 内部获取 DAO，手动映射为 Result2.Success / Result2.Error
 */
fun localUserListProducer(): Flow<Result2<ListBean<UserVo>>> = flow {
    // The DAO is fetched outside the try, so its failures propagate instead of becoming Error.
    val dao = AppDatabase.getDatabase().primaryDao()
    try {
        val data = dao.getAllUsers()
        // The whole table is one page: page 1, and total equals pageSize equals the row count.
        val bean = ListBean<UserVo>().apply {
            setList(data.toMutableList())
            setPage(1)
            setTotal(data.size)
            setPageSize(data.size)
        }
        emit(Result2.Success(bean))
    } catch (e: Exception) {
        emit(Result2.Error(e))
    }
}
