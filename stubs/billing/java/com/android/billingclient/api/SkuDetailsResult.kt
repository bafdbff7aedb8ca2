// Stand-in for the Play Billing 4.x client: the answer to a product look-up, and the coroutine
// form of the look-up that the ktx artifact offers.
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = skuDetailsFor(params)
