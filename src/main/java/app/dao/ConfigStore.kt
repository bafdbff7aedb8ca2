/*
 * Declares storage for configs, options and profile option items: each kind has its own save and
 * clear, plus lookups by id.
 */
package app.dao

import com.quatavex.hookupapp.fling.data.dto.Config
import com.quatavex.hookupapp.fling.data.dto.Option
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem

interface ConfigStore {

    /**
     * Null for an unknown id or a NULL view_content.
     */
    fun getConfigName(id: Int): String?

    fun saveConfigs(configs: List<Config>)

    fun saveProfileOptions(items: List<ProfileOptionsItem>)

    fun clearConfigs()

    fun clearProfileOptions()

    fun getConfigs(optionId: Int): List<Config>

    /**
     * Takes ids as strings, unlike the Int ids of the single-item lookups.
     */
    fun resolveValues(ids: List<String>): List<String>

    fun getOptionNames(ids: List<String>): List<String>

    fun saveOptions(options: List<Option>)

    fun getOptionLabel(id: Int): String?

    fun getOption(optionId: Int): Option?

    fun clearOptions()

}
