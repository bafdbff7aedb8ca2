/*
 * Fetches the profile option list from UserRemoteDataSource when the splash screen asks for it.
 * The flow is collected in viewModelScope, so collection is cancelled when the ViewModel is
 * cleared. A private collector forwards only Success results to handleProfileOptions.
 */
package com.quatavex.hookupapp.fling.ui.component.splash

import androidx.lifecycle.viewModelScope
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem
import dagger.hilt.android.lifecycle.HiltViewModel
import event.Resource
import app.event.UserRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.location.LocationViewModel

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val dataRepository: UserRemoteDataSource
) : LocationViewModel() {

    fun loadProfileOptions() {
        viewModelScope.launch {
            dataRepository.getProfileOptions().collect(SplashStateEmitter(this@SplashViewModel))
        }
    }

    /**
     * Loading and Error emissions are dropped silently, so nothing is reported to the screen for
     * them.
     */
    private class SplashStateEmitter(
        private val model: SplashViewModel
    ) : FlowCollector<Resource<List<ProfileOptionsItem>>> {
        override suspend fun emit(result: Resource<List<ProfileOptionsItem>>) {
            if (result is Resource.Success) {
                model.handleProfileOptions(result.data)
            }
        }
    }

    private fun handleProfileOptions(data: List<ProfileOptionsItem>) {
    }
}
