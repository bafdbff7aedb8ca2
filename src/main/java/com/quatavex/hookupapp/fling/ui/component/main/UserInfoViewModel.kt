/*
 * Loads, saves and updates one user's profile data for a screen. Each public method launches a
 * coroutine in viewModelScope, collects a repository Flow and hands every emitted Resource to a
 * small private collector, which writes it into the matching MediatorLiveData. Most of these
 * methods first post Resource.Loading; loadSearchPreference does not. loadUser fills
 * userInfoResult, and loadUserInfo saves whatever data it holds, so a user must be loaded first.
 * selectAction and checkStatus both set checkedState to true only when their result value is 3.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserRemoteDataSource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.SearchPreferenceBean
import com.quatavex.hookupapp.fling.data.dto.SelectResultBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UserInfoViewModel(private val dataRepository: UserRemoteDataSource) : LocationViewModel() {

    val userInfoResult = MediatorLiveData<Resource<UserVo>>()
    val searchPreferenceResult = MediatorLiveData<Resource<SearchPreferenceBean>>()

    val loadStatus = MediatorLiveData<Resource<Int>>()
    val countResult = MediatorLiveData<Resource<Int>>()
    val checkedState :ObservableBoolean
    val selectResult = MediatorLiveData<Resource<SelectResultBean?>>()
    val statusResult = MediatorLiveData<Resource<Int>>()
    /**
     * Set only by loadUser, and only when its id is not null.
     */
    private var userId=0
    /**
     * 初始化checkedState标记状态
     */
    init {
        checkedState= ObservableBoolean()
    }

    fun loadUserInfo() {

        // With no loaded user (null value or null data), this returns without posting any status
        // to loadStatus.
        val userVo = userInfoResult.value?.data ?: return
        loadStatus.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.saveUser(userVo)
                .collect(UserInfoResultCollector(this@UserInfoViewModel))
        }
    }
    private class UserInfoResultCollector(private val model: UserInfoViewModel) :
        FlowCollector<Resource<Int>> {
        override suspend fun emit(value: Resource<Int>) {
            // viewModelScope runs on the main dispatcher and emit runs in the collecting
            // coroutine, so setting value directly is allowed here.
            model.loadStatus.value = value
            model.notifyPropertyChanged(0)
        }

    }

    /**
     * Observers see only the repository's emissions, because no Loading state is posted first.
     */
    fun loadSearchPreference(userId: Int) {
        viewModelScope.launch {
            dataRepository.fetchSearchPreference(userId).collect(SearchPreferenceCollector(this@UserInfoViewModel))
        }
    }

    private class SearchPreferenceCollector(
        private val model: UserInfoViewModel
    ) : FlowCollector<Resource<SearchPreferenceBean>> {
        override suspend fun emit(value: Resource<SearchPreferenceBean>) {
            model.searchPreferenceResult.value = value
        }
    }

    fun loadUser(id:Int?){
        if(id==null){
                // A null id posts an error with a localized message and starts no request; userId
                // keeps its previous value.
                userInfoResult.value= Resource.Error(Exception(App.instance.getString(R.string.err_uid_is_null)))
        }else{
            userId=id
            userInfoResult.value= Resource.Loading()
            viewModelScope.launch {
                dataRepository.fetchUserVo(id).collect(UserInfoCollector(this@UserInfoViewModel))
            }

        }
    }

    private class UserInfoCollector(private val model: UserInfoViewModel)
        : FlowCollector<Resource<UserVo>> {
        override suspend fun emit(value: Resource<UserVo>) {
            model.userInfoResult.value=value
        }

    }

    fun loadCount(userId: Int) {
        countResult.value= Resource.Loading()
        viewModelScope.launch {
            // countResult receives the Int resource emitted by removeUser.
            dataRepository.removeUser(userId).collect(CountResultCollector(this@UserInfoViewModel))
        }
    }

    private class CountResultCollector(
        private val model: UserInfoViewModel
    ) : FlowCollector<Resource<Int>> {
        override suspend fun emit(value: Resource<Int>) {
            model.countResult.value=value
        }
    }

    fun selectAction(action: Int, userId: Int) {
        selectResult.value= Resource.Loading()
        viewModelScope.launch {
            dataRepository.selectUser(action,userId).collect(
                SelectResultCollector(action,this@UserInfoViewModel)
            )
        }
    }

    private class SelectResultCollector(private val action: Int,
        private val model: UserInfoViewModel
    ) : FlowCollector<Resource<SelectResultBean?>> {
        override suspend fun emit(value: Resource<SelectResultBean?>) {
            // On success the requested action is copied into the result so observers can read it.
            // For example, action 3 with null data becomes SelectResultBean(action = 3), and
            // checkedState becomes true.
            if(value is Resource.Success){
                val bean=value.data
                if(bean==null){
                    value.data=SelectResultBean(action = action)
                }else{
                    bean.action=action
                }

            }
            model.selectResult.value=value
            // Non-success values keep their own data, so checkedState is false when that data is
            // null or its action is not 3.
            val bean=value.data
            model.checkedState.set(bean?.action==3)
            model.notifyPropertyChanged(4)
        }
    }

    fun checkStatus(userId: Int) {
        statusResult.value= Resource.Loading()
        viewModelScope.launch {
            dataRepository.markViewed(userId).collect(StatusResultCollector(this@UserInfoViewModel))
        }
    }

    private class StatusResultCollector(
        private val model: UserInfoViewModel
    ) : FlowCollector<Resource<Int>> {
        override suspend fun emit(value: Resource<Int>) {
            model.statusResult.value=value
            // Loading and error values with null data compare unequal to 3, which clears
            // checkedState.
            model.checkedState.set(value.data==3)
            model.notifyPropertyChanged(4)

        }

    }
}
