/*
 * Declares wink record storage: save one record, and list records by uid and time.
 */
package app.dao

import com.quatavex.hookupapp.fling.data.dto.WinkRecordBean

interface WinkStore {
    fun saveWink(bean: WinkRecordBean)

    fun getWinkRecords(uid: Int, time: Long): List<WinkRecordBean>
}
