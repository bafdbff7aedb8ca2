/*
 * Intercepts successful profile-options results and stores them in the local config tables before
 * passing the same value downstream. On Success it empties the profile-option, option and config
 * tables, numbers each level by list position, and links children to parents through parentId. It
 * then saves all three levels, while other results go straight through. Storage runs before the
 * downstream emit, so a DAO exception keeps the value from reaching the collector.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem
import kotlinx.coroutines.flow.FlowCollector

class ProfileOptionsCollector(
    private val collector: FlowCollector<Resource<List<ProfileOptionsItem>>>
) : FlowCollector<Resource<List<ProfileOptionsItem>>> {
    override suspend fun emit(value: Resource<List<ProfileOptionsItem>>) {
        when (value) {
            is Resource.Success -> {
                val dao = AppDatabase.getInstance().configDao()
                // The tables are cleared even when data is null.
                dao.clearProfileOptions()
                dao.clearOptions()
                dao.clearConfigs()
                value.data?.let { data ->
                    data.forEachIndexed { index, profileOptionsItem ->
                        profileOptionsItem.sort = index
                    }
                    dao.saveProfileOptions(data)
                    // Option sort restarts at 0 inside each item's list.
                    data.forEach { profileOptionsItem ->
                        profileOptionsItem.optionList.forEachIndexed { index, optionsItem ->
                            optionsItem.sort = index
                            optionsItem.parentId = profileOptionsItem.id
                            optionsItem.configList.forEach { it ->
                                it.parentId = optionsItem.id
                                if (it.view_content.isNullOrEmpty()) {
                                    it.view_content = it.content
                                }
                            }
                            dao.saveConfigs(optionsItem.configList)
                        }
                        dao.saveOptions(profileOptionsItem.optionList)
                    }
                }
            }

            else -> {}
        }
        collector.emit(value)
    }
}
