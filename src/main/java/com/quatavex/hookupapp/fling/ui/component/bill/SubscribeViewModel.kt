/*
 * Drives the subscription screen. It loads the plan list on creation and asks the backend to
 * create an order for a chosen plan. It then looks up that plan's subscription details through the
 * Play billing client, and can verify the order or change the subscription on the backend. Each
 * step first publishes Loading and then the results of a repository flow or billing query to its
 * own LiveData. The Int from the pair passed to startPurchase is kept in selectedId, and
 * updateSubscription and verifyOrder do nothing until it is set.
 */
package com.quatavex.hookupapp.fling.ui.component.bill

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.data.dto.RechargeItemBean
import event.Resource
import app.event.UserRemoteDataSource
import app.injection.AnalyticsLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.location.LocationViewModel

class SubscribeViewModel(
    private val dataRepository: UserRemoteDataSource
) : LocationViewModel() {
    val products = MediatorLiveData<Resource<List<RechargeItemBean>>>()
    /**
     * Pairs the Int returned by createPurchaseOrder with the plan the order was created for.
     */
    val purchaseResult = MediatorLiveData<Resource<Pair<Int, RechargeItemBean>>>()
    val purchaseFlow = MediatorLiveData<Resource<SkuDetailsResult>>()
    val cancelResult = MediatorLiveData<Resource<*>>()
    val orderResult = MediatorLiveData<Resource<*>>()
    /**
     * Only startPurchase sets this. updateSubscription and verifyOrder read it.
     */
    private var selectedId: Int? = null
    fun getCurrentId(): Int? {
        return selectedId
    }

    init {
        loadProducts()
    }

    /**
     * pid and price must be non-null, because !! throws otherwise.
     */
    fun buy(item: RechargeItemBean) {
        purchaseResult.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.createPurchaseOrder(
                item.pid!!,
                item.price!!
            ).collect(PurchaseResultCollector(this@SubscribeViewModel, item))
        }

    }

    fun loadProducts() {
        products.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.loadProducts().collect(ProductsCollector(this@SubscribeViewModel))
        }
    }

    /**
     * The pair has the same shape as what purchaseResult publishes on success. Its Int becomes
     * selectedId, and the plan's product_id is queried as a subscription SKU.
     */
    fun startPurchase(
        billingClient: BillingClient, pair: Pair<Int, RechargeItemBean>,
    ) {
        purchaseFlow.value = Resource.Loading()
        selectedId = pair.first
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Launching on viewModelScope runs the suspend query and the LiveData writes on
                // the main dispatcher, which setValue requires, whatever thread the billing
                // callback arrives on.
                viewModelScope.launch {
                    val queryProductDetailsParams = SkuDetailsParams.newBuilder()
                        .setSkusList(listOf(pair.second.product_id))
                        .setType(BillingClient.SkuType.SUBS)
                        .build()
                    val result = billingClient.querySkuDetails(queryProductDetailsParams)
                    if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchaseFlow.value = Resource.Success(result)

                    } else {
                        // A failed query is logged with its response code and debug message before
                        // the error is published.
                        AnalyticsLogger.logRechargeError(
                            App.instance,
                            pair.second.product_id,
                            "${result.billingResult.responseCode}  ${result.billingResult.debugMessage}"
                        )
                        purchaseFlow.value = Resource.Error(Exception(result.billingResult.debugMessage))
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                purchaseFlow.value = Resource.Error(Exception())
            }
        })
    }

    fun updateSubscription(operation: Int) {
        // Returns silently before startPurchase has stored an id, so no Loading state is published
        // either.
        if (selectedId == null) return
        cancelResult.value = Resource.Loading<Any>()
        viewModelScope.launch {
            dataRepository.fetchOperation(selectedId!!, operation)
                .collect(CancelCollector(this@SubscribeViewModel))
        }
    }

    fun verifyOrder(tid:String,data:String) {
        if (selectedId == null) return
        orderResult.value = Resource.Loading<Any>()
        viewModelScope.launch {
            dataRepository.verifyOrder(selectedId!!,tid,data)
                .collect(OrderCollector(this@SubscribeViewModel))
        }
    }

    /**
     * Forwards each emitted state to products unchanged, Loading included.
     */
    class ProductsCollector(
        private val model: SubscribeViewModel
    ) : FlowCollector<Resource<List<RechargeItemBean>>> {
        override suspend fun emit(value: Resource<List<RechargeItemBean>>) {
            model.products.value = value
        }
    }

    class PurchaseResultCollector(
        private val model: SubscribeViewModel,
        private val bean: RechargeItemBean
    ) : FlowCollector<Resource<Int>> {
        /**
         * Loading emissions are dropped because buy has already published Loading. A Success must
         * carry non-null data.
         */
        override suspend fun emit(result: Resource<Int>) {
            when (result) {
                is Resource.Success -> {
                    model.purchaseResult.value = Resource.Success(Pair(result.data!!, bean))
                }

                is Resource.Error -> {
                    model.purchaseResult.value = Resource.Error(result.exception)
                }

                else -> {}
            }

        }
    }

    /**
     * Passes every state through unchanged, as OrderCollector does for orderResult.
     */
    class CancelCollector(private val model: SubscribeViewModel) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            model.cancelResult.value = value
        }

    }

    class OrderCollector(private val model: SubscribeViewModel) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            model.orderResult.value = value
        }

    }
}
