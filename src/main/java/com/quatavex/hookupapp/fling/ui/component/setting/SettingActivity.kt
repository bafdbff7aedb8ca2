/*
 * Runs the settings screen: logout, account deletion behind a password prompt, links to policy
 * pages, list screens, and restoring purchases. Button taps call into SettingViewModel, and
 * results come back on three LiveData streams: stateLiveData for the session, purchaseLiveData for
 * queried purchases and syncLiveData for submitted transactions. Every purchase, whether reported
 * by the billing listener or by a query, goes through handlePurchase to
 * viewModel.submitTransaction. A successful restore posts FriendRequestEvent, and this screen's
 * own observer of that event hides tvSecond, so binding must be set before that event arrives.
 */
package com.quatavex.hookupapp.fling.ui.component.setting

import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.databinding.SettingBinding
import app.event.ChatReadEvent
import app.event.FriendRequestEvent
import event.Resource
import app.injection.UserInfoHelper
import app.location.BaseActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity
import com.quatavex.hookupapp.fling.ui.component.splash.LaunchActivity
import com.quatavex.hookupapp.fling.ui.component.user.UserActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import dialog.InputDialog
import util.PrefUtils
import util.ViewUtils
import util.observeNonNull

class SettingActivity : BaseSettingActivity() {
    private val viewModel: SettingViewModel by viewModels()
    /**
     * Assigned only in setupViews; reading it earlier throws, and the FriendRequestEvent observer
     * reads it.
     */
    private lateinit var binding: SettingBinding


    /**
     * 支付回调
     */
    private val purchaseListener = PurchasesUpdatedListener { billingResult, list ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            // Handle purchases reported by Base Library during the app's currently active foreground session.
            for (purchase in list) {
                // Only an OK result with a non-null list is passed on; the else branch reads the
                // code and drops it, so failed or cancelled updates produce no feedback here.
                handlePurchase(purchase)
            }
        } else {
            // Other response codes are not handled.
            billingResult.responseCode
        }
    }

    fun deleteAccount(v: View) {
        // Deletion needs two steps, a confirm dialog and then a masked password field, and the
        // cancel lambda does nothing.
        showConfirmDialog(getString(R.string.tip_delete_account), {
            //输入密码
            val dialog = InputDialog(this, getString(R.string.enter_you_password),
                    "", "", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            dialog.setCallback {
                // The outcome is not handled here; any Success on stateLiveData runs the sign-out
                // path in observeData.
                viewModel.verifyPassword(it)
            }
            dialog.show()
        }, {

        })
    }

    override fun finish() {
        super.finish()
    }

    /**
     * 拉黑账户
     * */
    fun goBlocked(v: View) {
        val target = Intent(this, UserActivity::class.java)
        // goLiked sends the same "type" extra with 2, so only this number differs between the two
        // entry points.
        target.putExtra("type", 5)
        startActivity(target)
    }

    /**
     * 用户反馈
     * */
    fun goFeedback(v: View) {
        startActivity(Intent(this, FeedbackActivity::class.java))
    }

    fun goLiked(v: View) {
        val target = Intent(this, UserActivity::class.java)
        target.putExtra("type", 2)
        startActivity(target)
    }

    fun goSubscribe(v: View) {
        startActivity(Intent(this, SubscribeActivity::class.java))
    }

    override fun setupViews() {
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvFirst.setOnClickListener {
            showLogoutDialog()
        }
        // Back is looked up on the root view by id rather than through the binding, and it simply
        // delegates to onBackPressed.
        binding.root.findViewById<View>(R.id.titleBack).setOnClickListener { onBackPressed() }
        binding.root.findViewById<TextView>(R.id.titleText).setText(R.string.title_setting)
    }

    override fun observeData() {
        observeNonNull(this, viewModel.stateLiveData) {
            if (it is Resource.Loading) {
                showLoading()
            } else if (it is Resource.Error) {
                showError(it.exception)
            } else if (it is Resource.Success<*>) {
                // Unlike showLogoutDialog, this path also removes the saved "shared_email"
                // preference.
                LiveEventBus.get(ChatReadEvent::class.java).post(ChatReadEvent())

                UserInfoHelper.clearLoginData()
                // 清除保存的邮箱
                PrefUtils.remove(this, "shared_email")

                val intent = Intent(this, LaunchActivity::class.java)
                // NEW_TASK together with CLEAR_TASK empties the back stack, so back from
                // LaunchActivity cannot reach this screen again.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }
        // Each purchase in a queried result is resubmitted through observerPurchase and
        // handlePurchase.
        observeNonNull(this, viewModel.purchaseLiveData) {
            observerPurchase(it)
        }

        observeNonNull(this, viewModel.syncLiveData) {
            observerRestore(it)
        }

        // Fired by observerRestore after a successful restore; it hides tvSecond, which is never
        // shown again here.
        LiveEventBus.get(FriendRequestEvent::class.java).observe(this) {
            ViewUtils.hide(binding.tvSecond)
        }
    }

    fun privacy(v: View) {
        try {
            val intent = Intent()
            // If no app can handle ACTION_VIEW, startActivity throws, and the catch shows the
            // error instead of crashing.
            intent.data = Uri.parse("http://www.dating-service.example/Privacy-Policy.html")
            intent.action = Intent.ACTION_VIEW
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showError(e)
        }
    }

    fun restorePurchase(v: View) {
        // A new client is built on every tap, and purchaseListener receives any purchase updates
        // it reports; connecting and querying are left to the view model.
        val client = BillingClient.newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build()
        viewModel.connectBilling(client)
    }

    fun serviceAgreement(v: View) {
        try {
            val intent = Intent()
            intent.data = Uri.parse("http://www.dating-service.example/Terms.html")
            intent.action = Intent.ACTION_VIEW
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showError(e)
        }
    }

    /**
     * 支付结果处理
     * */
    private fun handlePurchase(purchase: Purchase?) {
        if (purchase == null) {
            return
        }
        // A null purchase is skipped, and otherwise the order id and raw JSON are sent unchanged.
        val id = purchase.orderId
        val json = purchase.originalJson
        viewModel.submitTransaction(id, json)
    }

    private fun showLogoutDialog() {
        showConfirmDialog(getString(R.string.msg_logout), {
            LiveEventBus.get(ChatReadEvent::class.java).post(ChatReadEvent())
            UserInfoHelper.clearLoginData()
            // Same relaunch as a successful state result, but the saved email is kept.
            val target = Intent(this, LaunchActivity::class.java)
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(target)
        }, {

        })
    }

    private fun observerPurchase(result: Resource<Purchase.PurchasesResult>) {
        if (result is Resource.Loading) {
            showLoading()
        } else if (result is Resource.Error) {
            showError(result.exception)
        } else if (result is Resource.Success) {
            hideLoading()
            val d = result.data
            // If data or purchasesList is null, Success only hides the loading view and submits
            // nothing.
            d?.purchasesList?.let {
                for (p in it) {
                    handlePurchase(p)
                }
            }
        }
    }

    private fun observerRestore(result: Resource<Any>) {
        if (result is Resource.Loading) {
            showLoading()
        } else if (result is Resource.Error) {
            showError(result.exception)
        } else if (result is Resource.Success) {
            hideLoading()
            // Hides loading first, then both notifies observers through the event bus and shows a
            // message, so success is signalled twice.
            LiveEventBus.get(FriendRequestEvent::class.java).post(FriendRequestEvent())
            BaseActivity.showMessage(this, getString(R.string.restore_success), {})
        }
    }


}
