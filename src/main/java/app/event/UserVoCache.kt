package app.event

import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.UserVo

/**
 * The users kept in the local database.
 */
object UserVoCache {
    fun getAllFromLocalDb(): List<UserVo> = AppDatabase.getInstance().userDao().getAllUsers()
}
