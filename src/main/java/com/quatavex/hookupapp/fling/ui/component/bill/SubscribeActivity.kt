/*
 * Runs a subscription purchase screen built on Google Play Billing, with the view model doing the
 * server-side steps. Products load into a three-column grid. Continue creates an order, then
 * fetches SKU details, then launches the Play billing flow. A completed purchase goes back to the
 * view model for verification. Each step's result arrives as a Resource on a LiveData stream
 * observed in observeData, and its watcher either shows loading or an error, or moves on to the
 * next step. binding and billingClient are lateinit and are only assigned in setupViews.
 */
package com.quatavex.hookupapp.fling.ui.component.bill

import app.injection.AnalyticsLogger
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsResult
import com.quatavex.hookupapp.fling.R
import app.event.FriendRequestEvent
import event.Resource
import com.quatavex.hookupapp.fling.data.dto.RechargeItemBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import app.databinding.SubscribeActivityBinding
import dialog.showDialog
import util.observeNonNull
import util.showToast

class SubscribeActivity : SubscribeActivityBase() {
    private val viewModel: SubscribeViewModel by viewModels()
    private lateinit var billingClient: BillingClient
    private lateinit var binding: SubscribeActivityBinding

    /**
     * Play Billing calls this when a launched flow ends. productId falls back to "unknown" when
     * the list is null or empty, and is only used for error logging.
     */
    private val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
        val productId = purchases?.firstOrNull()?.skus?.firstOrNull() ?: "unknown"
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { handlePurchase(it) }
        } else {
            // A cancellation by the user does not mark the payment as failed
            if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                // This branch also covers an OK response whose purchases list is null. Because
                // that is not USER_CANCELED, it reports status 3 too.
                viewModel.updateSubscription(3)
            }
            // The error is logged on every non-success path, including user cancellation.
            AnalyticsLogger.logRechargeError(this, productId, billingResult.toString())
        }
    }

    /**
     * Only asks the view model to create an order. The result comes back through purchaseResult
     * into createOrderWatcher.
     */
    private fun buyItem(item: RechargeItemBean) {
        viewModel.buy(item)
        AnalyticsLogger.logRechargeRequest(this, item.product_id)
    }

    /**
     * The verification result comes back through orderResult into paySuccessWatcher. The
     * pay-success event is logged at once, before that verification answers.
     */
    private fun handlePurchase(purchase: Purchase?) {
        purchase ?: return
        viewModel.verifyOrder(purchase.orderId, purchase.originalJson)
        val productId = purchase.skus.getOrNull(0) ?: "unknown"
        AnalyticsLogger.logRechargePaySuccess(this, productId)
    }

    /**
     * The privilege pages are a fixed set of four, built from resource ids rather than server
     * data.
     */
    private fun initBanner() {
        val banners = mutableListOf(
            RechargeBannerBean(
                icon = R.mipmap.ic_recharge_filter,
                title = R.string.vip_privilege_title_filters,
                text = R.string.vip_privilege_desc_filter
            ),
            RechargeBannerBean(
                icon = R.mipmap.ic_recharge_instant,
                title = R.string.vip_privilege_title_instant,
                text = R.string.vip_privilege_desc_instant
            ),
            RechargeBannerBean(
                icon = R.mipmap.ic_recharge_unlimited_like,
                title = R.string.vip_privilege_title_unlimit_like,
                text = R.string.vip_privilege_desc_unlimit_likes
            ),
            RechargeBannerBean(
                icon = R.mipmap.ic_recharge_message,
                title = R.string.vip_privilege_title_message,
                text = R.string.vip_privilege_desc_message
            )
        )
        // Registering the activity as lifecycle owner lets the banner follow the activity's
        // lifecycle.
        binding.banner.addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
            .setAdapter(object : BannerAdapter<RechargeBannerBean, BannerViewHolder>(banners) {
            override fun onBindView(holder: BannerViewHolder?, data: RechargeBannerBean, position: Int, size: Int) {
                holder?.bind(banners[position])
            }

            override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                val view = layoutInflater.inflate(R.layout.item_recharge_tip, parent, false)
                return BannerViewHolder(view)
            }
        })
    }

    /**
     * A null pair means no order was returned and nothing happens. The outcome of startPurchase
     * arrives through purchaseFlow into skuDetailWatcher.
     */
    private fun launchPayment(pair: Pair<Int, RechargeItemBean>?) {
        pair ?: return
        viewModel.startPurchase(billingClient, pair)
        val productId = pair.second.product_id
        AnalyticsLogger.logRechargeLaunch(this, productId)
    }

    /**
     * icon, title and text hold Android resource ids that BannerViewHolder passes to
     * setImageResource and setText.
     */
    data class RechargeBannerBean(
        val icon: Int,
        val title: Int,
        val text: Int,
        val bg: Int? = null
    )

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.image)
        private val title: TextView = itemView.findViewById(R.id.title)
        private val text: TextView = itemView.findViewById(R.id.text)
        fun bind(bean: RechargeBannerBean) {
            title.setText(bean.title)
            image.setImageResource(bean.icon)
            text.setText(bean.text)
        }
    }

    /**
     * Receives cancelResult and only changes the loading and error UI. It never starts another
     * step.
     */
    private fun payErrorWatcher(res: Resource<*>) {
        when (res) {
            is Resource.Loading -> showLoading()
            is Resource.Error -> showError(res.exception)
            is Resource.Success -> hideLoading()
        }
    }

    private fun createOrderWatcher(res: Resource<Pair<Int, RechargeItemBean>>) {
        when (res) {
            is Resource.Loading -> showLoading()
            is Resource.Error -> showError(res.exception)
            is Resource.Success -> {
                hideLoading()
                launchPayment(res.data)
            }
        }
    }

    private fun skuDetailWatcher(res: Resource<SkuDetailsResult>) {
        when (res) {
            is Resource.Loading -> showLoading()
            is Resource.Error -> showError(res.exception)
            is Resource.Success -> {
                hideLoading()
                // Only the first SKU detail is used. A null or empty list hides loading and stops
                // without a message.
                val details = res.data?.skuDetailsList?.getOrNull(0) ?: return
                val params = BillingFlowParams.newBuilder()
                    .setSkuDetails(details)
                    .build()
                val billingResult = billingClient.launchBillingFlow(this, params)
                // An OK result here only means the flow started. The purchase outcome comes later
                // through purchasesListener.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    showToast(billingResult.debugMessage)
                    AnalyticsLogger.logRechargeError(this, details.sku, billingResult.toString())
                }
            }
        }
    }

    private fun rechargeListWatcher(res: Resource<List<RechargeItemBean>>) {
        when (res) {
            is Resource.Loading -> showLoading()
            is Resource.Error -> showError(res.exception)
            is Resource.Success -> {
                hideLoading()
                showRechargeList(res.data)
            }
        }
    }

    /**
     * Each successful load builds a new adapter and replaces the Continue listener, so the click
     * always reads the current adapter's selection. With nothing selected the click does nothing.
     */
    private fun showRechargeList(data: List<RechargeItemBean>?) {
        data ?: return
        val adapter = RechargeItemAdapter(data)
        binding.recyclerView.adapter = adapter
        binding.btnContinue.setOnClickListener {
            adapter.selectedItem?.let { buyItem(it) }
        }
    }

    private fun paySuccessWatcher(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> showLoading()
            is Resource.Error -> showError(resource.exception)
            is Resource.Success -> {
                hideLoading()
                // Posts a FriendRequestEvent on the shared event bus for other observers. The
                // product is logged as "unknown" because this resource carries no product id here.
                LiveEventBus.get(FriendRequestEvent::class.java)
                    .post(FriendRequestEvent())
                AnalyticsLogger.logRechargeSuccess(this, "unknown")
                // finish is passed as the dialog's callback, so the screen closes through the
                // dialog rather than right away.
                showDialog(getString(R.string.recharge_success), { finish() })
            }
        }
    }

    override fun setupViews() {
        binding = SubscribeActivityBinding.inflate(layoutInflater)
        binding.apply {
            val layoutManager = GridLayoutManager(this@SubscribeActivity, 3)
            // reverseLayout makes the vertical grid fill from the bottom up.
            layoutManager.reverseLayout = true
            recyclerView.layoutManager = layoutManager
            btnBack.setOnClickListener { onBackPressed() }
            initBanner()
        }
        setContentView(binding.root)
        // The Play Billing library requires enablePendingPurchases before build. purchasesListener
        // receives every result of flows launched on this client.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * The observers map five view-model streams to their watchers: products, order creation, SKU
     * details, verification and cancellation.
     */
    override fun observeData() {
        observeNonNull(this, viewModel.products, ::rechargeListWatcher)
        observeNonNull(this, viewModel.purchaseResult, ::createOrderWatcher)
        observeNonNull(this, viewModel.purchaseFlow, ::skuDetailWatcher)
        observeNonNull(this, viewModel.orderResult, ::paySuccessWatcher)
        observeNonNull(this, viewModel.cancelResult, ::payErrorWatcher)
    }
}
