/*
 * Holds the registration wizard's shared state: the current step, an answer map filled by step
 * fragments, the chosen photo and the results of the two network calls. Fragments write answers
 * through chainable put methods. register() and uploadPhoto() then send them and publish each
 * emitted Resource to LiveData.
 */
package com.quatavex.hookupapp.fling.ui.component.register

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserRemoteDataSource
import app.json.JsonConverter
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.data.dto.UserTokenBean
import kotlinx.coroutines.launch

class RegisterViewModel(private val dataRepository: UserRemoteDataSource) :
    LocationViewModel() {
    val currentStep = MutableLiveData<Int>()
    val avatarUploadResult = MutableLiveData<Resource<String>>()
    val userTokenResult = MutableLiveData<Resource<UserTokenBean>>()
    val photoUri = MutableLiveData<Uri?>()
    /**
     * Answers keyed by option id; putting the same id again replaces the earlier value. Keys -100
     * and -101 carry the id and password that register() reads.
     */
    private val options = mutableMapOf<Int, Any>()

    init {
        currentStep.value = 0
    }

    private fun logOptions() {
        // Leaves keys -100 and -101 out, so the id and password are kept out of this log.
        Log.e("Register", JsonConverter().toJson(options.filterKeys { it != -100 && it != -101 }))
    }

    fun register() {
        val id = "${options[-100]}"
        val pw = "${options[-101]}"
        viewModelScope.launch {
            dataRepository.registerUser(id, pw).collect {
                userTokenResult.value = it
            }
        }
    }

    fun nextStep() {
        // Starting from the init value 0, the first call gives 1; a null value stays null.
        currentStep.value = currentStep.value?.plus(1)
    }

    fun previousStep() {
        currentStep.value = currentStep.value?.minus(1)
    }

    fun uploadPhoto() {
        // With no photo nothing starts and no Loading is posted.
        val uri = photoUri.value ?: return
        avatarUploadResult.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.submitRegistration(options, uri).collect {
                avatarUploadResult.value = it
            }
        }
    }

    fun putIntOption(optionId: Int, value: Int): RegisterViewModel {
        options[optionId] = value
        logOptions()
        return this
    }

    fun putStringOption(optId: Int, value: String): RegisterViewModel {
        options[optId] = value
        logOptions()
        return this
    }
}
