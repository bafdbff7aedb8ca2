/*
 * Declares user storage: save, delete by uid, and list either all users or those for one uid.
 */
package app.dao

import com.quatavex.hookupapp.fling.data.dto.UserVo

interface UserStore {

    fun saveUser(userInfoBean: UserVo)

    fun deleteUser(uid: Int)

    fun getAllUsers(): List<UserVo>

    fun getUsers(uid: Int): List<UserVo>

}
