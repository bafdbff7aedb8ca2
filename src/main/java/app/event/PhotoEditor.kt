/*
 * Interface for a suspend photo edit that takes a JSON string and returns a Flow of image lists
 * wrapped in Resource.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.dto.ImageData
import kotlinx.coroutines.flow.Flow

interface PhotoEditor {
    suspend fun editPhoto(
            jsonData: String,
            notifyUserInfoUpdate: Boolean = true
    ): Flow<Resource<List<ImageData>>>
}
