/*
 * Drives the verification screen. It runs the repository's verify-image update and file upload in
 * viewModelScope and exposes each emitted Resource through codeResult and uploadResult. Both start
 * in Loading. A successful verification posts a UserIdEvent on LiveEventBus carrying the stored
 * uid.
 */
package com.quatavex.hookupapp.fling.ui.component.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserIdEvent
import app.event.UserRemoteDataSource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.data.dto.UploadImageResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import kotlinx.coroutines.launch
import util.PrefUtils

class VerificationViewModel(private val dataRepository: UserRemoteDataSource) : LocationViewModel() {
    val uploadResult = MediatorLiveData<Resource<UploadImageResponse>>()
    val codeResult = MediatorLiveData<Resource<Any>>()

    fun sendVerificationCode(symbol: String?) {
        // value is set synchronously here, so this must be called on the main thread.
        codeResult.value = Resource.Loading()
        viewModelScope.launch {
            // A null symbol is sent as an empty string.
            dataRepository.updateVerifyImage(symbol ?: "").collect {
                codeResult.value = it
                if (it is Resource.Success) {
                    LiveEventBus.get(UserIdEvent::class.java)
                        .post(UserIdEvent(PrefUtils.getInt(App.appContext(), "shared_uid")))
                }
            }
        }
    }

    fun uploadImage(file: File) {
        // postValue is used here, so Loading is delivered asynchronously on the main thread.
        uploadResult.postValue(Resource.Loading())
        viewModelScope.launch {
            // The file is passed with the fixed arguments "image" and "verifyImage.png". Each
            // emission from the flow replaces uploadResult.
            dataRepository.uploadFile(
                "image",
                "verifyImage.png",
                file
            ).collect {
                uploadResult.value = it
            }
        }
    }
}
