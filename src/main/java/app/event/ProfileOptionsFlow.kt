/*
 * Flow wrapper whose collection runs the source through ProfileOptionsCollector, so successful
 * profile options are saved before the caller sees them.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileOptionsFlow(
    private val source: Flow<Resource<List<ProfileOptionsItem>>>
) : Flow<Resource<List<ProfileOptionsItem>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<ProfileOptionsItem>>>) {
        source.collect(ProfileOptionsCollector(collector))
    }
}
