package com.quatavex.hookupapp.fling.ui.component.setting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.event.Result2
import app.event.UserRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.location.LocationViewModel
import util.Md5Hasher

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val dataRepository: UserRemoteDataSource
) : LocationViewModel() {

    val stateLiveData = MediatorLiveData<Result2<*>>()

    fun verifyPassword(pwd: String) {
        stateLiveData.value = Result2.Loading()
        viewModelScope.launch {
            dataRepository.verifyPassword(Md5Hasher.MD5(pwd)).collect(object : kotlinx.coroutines.flow.FlowCollector<Result2<*>> {
                override suspend fun emit(value: Result2<*>) {
                    stateLiveData.value = value
                }
            })
        }
    }

    val purchaseLiveData = MediatorLiveData<Result2<Purchase.PurchasesResult>>()

    fun connectBilling(billingClient: BillingClient) {
        purchaseLiveData.value = Result2.Loading()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                viewModelScope.launch {
                    val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                    if (purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchaseLiveData.value = Result2.Success(purchasesResult)
                    } else {
                        purchaseLiveData.value =
                            Result2.Error(Exception(purchasesResult.billingResult.debugMessage))
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                purchaseLiveData.value = Result2.Error(Exception())
            }
        })
    }

    val syncLiveData = MediatorLiveData<Result2<Any>>()

    fun submitTransaction(tid: String, data: String) {
        syncLiveData.value = Result2.Loading()
        viewModelScope.launch {
            dataRepository.submitTransaction(0, tid, data).collect(object : kotlinx.coroutines.flow.FlowCollector<Result2<Any>> {
                override suspend fun emit(value: Result2<Any>) {
                    syncLiveData.value = value
                }
            })
        }
    }
}
