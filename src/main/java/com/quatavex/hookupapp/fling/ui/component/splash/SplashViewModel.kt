package com.quatavex.hookupapp.fling.ui.component.splash

import androidx.lifecycle.viewModelScope
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem
import dagger.hilt.android.lifecycle.HiltViewModel
import app.event.Result2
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

    private class SplashStateEmitter(
        private val model: SplashViewModel
    ) : FlowCollector<Result2<List<ProfileOptionsItem>>> {
        override suspend fun emit(result: Result2<List<ProfileOptionsItem>>) {
            if (result is Result2.Success) {
                model.handleProfileOptions(result.data)
            }
        }
    }

    private fun handleProfileOptions(data: List<ProfileOptionsItem>) {
    }
}
