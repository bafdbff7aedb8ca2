/*
 * Runs three separate requests for the settings screen, each reported through its own
 * MediatorLiveData: account deletion from a password, a subscription purchase lookup through the
 * Play Billing client, and transaction submission. Each entry method first sets its LiveData to
 * Loading on the calling thread, then starts work whose results replace that state, so observers
 * see Loading followed by whatever the repository or billing client reports. The three LiveData
 * fields share no state, and the methods can be called in any order.
 */
package com.quatavex.hookupapp.fling.ui.component.setting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import dagger.hilt.android.lifecycle.HiltViewModel
import event.Resource
import app.event.UserRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.location.LocationViewModel
import util.Md5Hasher

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val dataRepository: UserRemoteDataSource
) : LocationViewModel() {

    val stateLiveData = MediatorLiveData<Resource<*>>()

    /**
     * Despite its name, this calls deleteAccount, passing Md5Hasher.MD5(pwd) rather than the raw
     * password; every Resource the repository flow emits overwrites stateLiveData in order.
     */
    fun verifyPassword(pwd: String) {
        stateLiveData.value = Resource.Loading<Any>()
        viewModelScope.launch {
            dataRepository.deleteAccount(Md5Hasher.MD5(pwd)).collect(object : kotlinx.coroutines.flow.FlowCollector<Resource<*>> {
                override suspend fun emit(value: Resource<*>) {
                    stateLiveData.value = value
                }
            })
        }
    }

    val purchaseLiveData = MediatorLiveData<Resource<Purchase.PurchasesResult>>()

    /**
     * The caller owns the BillingClient; each call starts a new connection and resets
     * purchaseLiveData to Loading.
     */
    fun connectBilling(billingClient: BillingClient) {
        purchaseLiveData.value = Resource.Loading()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                viewModelScope.launch {
                    // Success or Error depends only on the response code of this subscription
                    // query, not on the setup result passed to the callback.
                    val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                    if (purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchaseLiveData.value = Resource.Success(purchasesResult)
                    } else {
                        purchaseLiveData.value =
                            Resource.Error(Exception(purchasesResult.billingResult.debugMessage))
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // A dropped connection is reported as an Error whose exception has no message.
                purchaseLiveData.value = Resource.Error(Exception())
            }
        })
    }

    val syncLiveData = MediatorLiveData<Resource<Any>>()

    fun submitTransaction(tid: String, data: String) {
        syncLiveData.value = Resource.Loading()
        viewModelScope.launch {
            // The first argument is always the constant 0; only tid and data come from the caller.
            dataRepository.submitTransaction(0, tid, data).collect(object : kotlinx.coroutines.flow.FlowCollector<Resource<Any>> {
                override suspend fun emit(value: Resource<Any>) {
                    syncLiveData.value = value
                }
            })
        }
    }
}
