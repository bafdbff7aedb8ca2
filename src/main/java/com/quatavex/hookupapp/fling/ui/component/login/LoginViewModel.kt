/*
 * Checks login input on the device, then runs the remote login and publishes each result through
 * one LiveData. A rejected email or password is posted at once as an Error with code -1. Otherwise
 * Loading is posted and the data source's login flow is collected, with every emitted Resource
 * copied into the same LiveData that the UI reads through getLoginResult.
 */
package com.quatavex.hookupapp.fling.ui.component.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserRemoteDataSource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.UserTokenBean
import errors.CodedIOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import util.EmailValidator
import util.Md5Hasher.MD5

class LoginViewModel (
    private val dataRepository: UserRemoteDataSource,
) : LocationViewModel() {

    // 登陆是否成功
    private val loginResult = MutableLiveData<Resource<UserTokenBean>>()

    private val usernameError = MutableLiveData<Any>()

    private val passwordError = MutableLiveData<Any>()

    fun login(userName: String, passWord: String) {
        val isUserNameValid = EmailValidator.isValidEmail(userName)
        // The trimmed password must be longer than 5 characters, so "  abc12 " (5 after trimming)
        // fails, while the untrimmed text is what gets hashed.
        val isPasswordValid = passWord.trim().length>5

        val context = App.instance

        // The username is checked first, so when both fields are invalid only the username message
        // is posted.
        if(!isUserNameValid) {
            val errMsg = context.getString(R.string.invalid_username)
            loginResult.value = Resource.Error(CodedIOException(-1,errMsg))
            return
        }

        if(!isPasswordValid) {
            val errMsg = context.getString(R.string.invalid_password)
            loginResult.value = Resource.Error(CodedIOException(-1,errMsg))
            return
        }

        loginResult.value = Resource.Loading()
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
            dataRepository.login(userName,MD5(passWord)).collect(LoginResultCollector(this@LoginViewModel))
        }
    }

    private class LoginResultCollector(
        private val model: LoginViewModel
        ) : FlowCollector<Resource<UserTokenBean>> {
        /**
         * emit runs in the collecting coroutine's context, the main dispatcher by default for
         * viewModelScope, which is why assigning value directly works.
         */
        override suspend fun emit(value: Resource<UserTokenBean>) {
            model.loginResult.value = value
        }
    }

    fun getLoginResult(): LiveData<Resource<UserTokenBean>> = loginResult
}
