/*
 * Runs a private chat screen with one target user, whose id arrives as the "targetId" intent extra
 * and must be present and numeric. setupViews inflates the layout and places a
 * MessageDeleteFragment in the container. onResume restores any saved text draft into that
 * fragment's input field. observeData fills the header from RongUserInfoManager, keeps it current
 * through userObserver, and starts a chat-permission check whose result sets
 * SendMessageInterceptor.interceptDisabled; it may also show a FlirtDialog whose chosen line is
 * sent and recorded. binding, fragment and targetId are lateinit, so setupViews has to run before
 * onResume or observeData touch them.
 */
package com.quatavex.hookupapp.fling.ui.component.chat

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.chat.MessageDeleteFragment
import app.chat.SendMessageInterceptor
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.WinkRecordBean
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.ChatActivityBinding
import app.event.FriendRequestEvent
import event.Resource
import app.injection.UserInfoHelper
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import util.LocationUtils
import util.ViewUtils

class ConversationActivity : ConversationActivityBase() {

    private val viewModel: ConversationViewModel by viewModels()

    private lateinit var binding: ChatActivityBinding
    /**
     * Holds the MessageDeleteFragment added in setupViews, so onResume can reach its rongExtension
     * input field.
     */
    private lateinit var fragment: ConversationFragment
    private lateinit var targetId: String

    override fun setupViews() {
        val windowInsetsController = ViewCompat.getWindowInsetsController(
            this.findViewById(android.R.id.content)
        )

        // Passing false gives light status-bar icons, matching statusBarDarkFont(false) in
        // setupStatusBar; inset changes are only logged.
        windowInsetsController?.let {
            it.setAppearanceLightStatusBars(false)
            it.addOnControllableInsetsChangedListener { controller, typeMask ->
                logControllerChange(
                    controller,
                    typeMask
                )
            }
        }

        this.findViewById<FrameLayout>(android.R.id.content)

        // The !! throws if the extra is missing, and the later parseInt and toInt calls also need
        // it to be numeric.
        targetId = intent.getStringExtra("targetId")!!
        binding = ChatActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.btnCancel.setOnClickListener { onBackClick(it) }

        // replace discards whatever R.id.container held before, and the same instance is kept in
        // the fragment field.
        val childFragment = MessageDeleteFragment()

        fragment = childFragment

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, childFragment)
            .commit()

        binding.headImage.setOnClickListener { onHeadClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the observer added in observeData, so updates for this target stop reaching
        // a destroyed activity.
        RongUserInfoManager.getInstance().removeUserDataObserver(userObserver)
    }

    override fun onResume() {
        super.onResume()

        // The draft is fetched on every resume; for a draft "hi" the cursor lands at position 2,
        // after the last character, while a null draft clears the field and an error leaves it
        // unchanged.
        RongIMClient.getInstance().getTextMessageDraft(
            Conversation.ConversationType.PRIVATE,
            targetId,
            object : RongIMClient.ResultCallback<String?>() {
                override fun onSuccess(s: String?) {
                    val inputEditText = fragment.rongExtension.inputEditText
                    inputEditText.setText(s)
                    if (s != null) {
                        try {
                            inputEditText.setSelection(s.length)
                        } catch (ignored: Exception) {
                        }
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {}
            })
    }

    override fun observeData() {
        RongUserInfoManager.getInstance().addUserDataObserver(userObserver)

        // The cached info can be null, and then the header stays empty until userObserver reports
        // this user.
        val userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId)
        if (userInfo != null) {
            binding.titleText.text = userInfo.name
            userInfo.portraitUri?.let { ViewUtils.loadImage(binding.headImage, it.toString()) }
        }

        // Unlike the toInt inside the try below, parseInt here throws uncaught for a non-numeric
        // id.
        viewModel.loadMessages(Integer.parseInt(targetId))

        // Success sets the flag true and Error sets it false; Loading leaves it at its previous
        // value.
        viewModel.stateLiveData.observe(this) { state ->
            when (state) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    hideLoading()
                    SendMessageInterceptor.interceptDisabled = true
                }

                is Resource.Error -> {
                    hideLoading()
                    SendMessageInterceptor.interceptDisabled = false
                }
            }
        }

        // Any FriendRequestEvent sets the flag true, regardless of the permission check's result.
        LiveEventBus.get(FriendRequestEvent::class.java).observe(this) {
            SendMessageInterceptor.interceptDisabled = true
        }

        // Any exception here, including a failed toInt, is only printed and the dialog is not
        // shown.
        try {
            if (!LocationUtils.hasWinkRecord(targetId.toInt())) {
                FlirtDialog(
                    this,
                    { message ->
                        val messageTm =
                            TextMessage.obtain(message)
                        val messageM = Message.obtain(
                            targetId,
                            Conversation.ConversationType.PRIVATE,
                            messageTm
                        )

                        // The exact Message instance is stored before sendMessage runs, so it is
                        // already set when the send starts.
                        SendMessageInterceptor.bypassMessage = messageM
                        RongIM.getInstance().sendMessage(messageM, null, null, null)
                        // Only a sent line is recorded; the empty cancel callback saves nothing,
                        // so the same check repeats the next time observeData runs.
                        LocationUtils.saveWinkRecord(
                            WinkRecordBean(
                                System.currentTimeMillis(),
                                targetId.toInt(),
                                message
                            )
                        )
                    },
                    { }
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setupStatusBar() {
        // keyboardEnable lets ImmersionBar adjust the layout when the soft keyboard opens over the
        // transparent status bar.
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).statusBarDarkFont(false).init()
    }

    /**
     * Only user updates matter, filtered to targetId; the header change is posted with
     * runOnUiThread because it touches views.
     */
    private val userObserver = object : RongUserInfoManager.UserDataObserver {
        override fun onGroupUpdate(group: Group?) {
        }

        override fun onUserUpdate(user: UserInfo?) {
            if (user?.userId == targetId) {
                runOnUiThread {
                    updateUserHeader(user)
                }
            }
        }

        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo?) {
        }
    }

    /**
     * A null portraitUri leaves the previous image in place.
     */
    private fun updateUserHeader(user: UserInfo) {
        binding.apply {
            titleText.text = user.name

            user.portraitUri?.let { ViewUtils.loadImage(binding.headImage, it.toString()) }
        }
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    /**
     * VIP users open the profile with targetId passed as the int extra "uid", and everyone else
     * goes to SubscribeActivity.
     */
    private fun onHeadClick(view: View?) {
        val intent =
            if (UserInfoHelper.isVip()) {
                Intent(this@ConversationActivity, UserDetailActivity::class.java).apply {
                    putExtra(
                        "uid",
                        Integer.parseInt(targetId)
                    )
                }
            } else {
                Intent(this@ConversationActivity, SubscribeActivity::class.java)
            }

        startActivity(intent)
    }

    companion object {
        private fun logControllerChange(controller: WindowInsetsControllerCompat, typeMask: Int) {
            Log.e(
                "ConversationActivity",
                controller.toString() + " , " + typeMask
            )
        }
    }
}
