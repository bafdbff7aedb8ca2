/*
 * Application entry point that stores itself in a static slot, tracks the foreground activity
 * through lifecycle callbacks, and sets up Firebase, the Rong IM and push SDKs, Umeng
 * pre-initialisation and CameraX. onCreate must assign the static slot before anything reads
 * App.app, App.instance or the context helpers. initSdks then wires IM routing, conversation click
 * handling, custom message and list providers, an outgoing-message interceptor and a logout on
 * ChatReadEvent.
 */
package com.quatavex.hookupapp.fling

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import app.chat.FileMessageTimeProvider
import app.chat.ImageMessageTimeProvider
import app.chat.SendMessageInterceptor
import app.chat.TextMessageTimeProvider
import app.chat.TopConversationProvider
import app.chat.VoiceMessageTimeProvider
import app.event.ChatReadEvent
import injection.BaseApplication
import com.quatavex.hookupapp.fling.ui.component.chat.ConversationActivity
import com.google.firebase.FirebaseApp
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.commonsdk.UMConfigure
import io.rong.common.rlog.RLog
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationClickListener
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.messgelist.provider.FileMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.utils.RouteUtils
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig

open class App : BaseApplication(), Application.ActivityLifecycleCallbacks, CameraXConfig.Provider {
    companion object {
        /**
         * Set in onCreate; reading it, or instance, context() and appContext(), before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: App

        val instance: App get() = app

        fun context(): Context = app

        fun appContext(): Context = app.applicationContext
    }

    /**
     * Holds the most recently resumed activity, or null between its pause and the next resume;
     * only the lifecycle callbacks below write it.
     */
    var currentActivity: Activity? = null
        private set

    /**
     * One shared handler instance, registered with the conversation config in initSdks.
     */
    private val clickListener: ConversationClickListener = ConversationClickHandler()
    override fun onCreate() {
        super.onCreate()
        // Assigned before initSdks so any SDK setup code that reads App.app finds it set.
        app = this
        registerActivityLifecycleCallbacks(this)
        initSdks()
        //友盟
        UMConfigure.setLogEnabled(false)
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "play")

    }


    private fun initSdks() {
        // Initialised ahead of the push config that enables FCM.
        FirebaseApp.initializeApp(this)
        RongPushClient.setPushConfig(PushConfig.Builder().enableFCM(true).build())

        RongIM.init(this, "YOUR_RONG_APP_KEY", true)
        // Sends the SDK's conversation screen to the app's own ConversationActivity.
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            ConversationActivity::class.java
        )
        RongConfigCenter.conversationConfig().setConversationClickListener(clickListener)
        // observeForever has no lifecycle owner, so the observer lives for the whole process and
        // every ChatReadEvent posted logs out and disconnects the IM session.
        LiveEventBus
            .get(ChatReadEvent::class.java)
            .observeForever { logoutRongIm(it) }

        // Replaces the SDK's default text, image, high-quality voice and file message bubbles with
        // the app's own providers.
        RongConfigCenter.conversationConfig()
            .replaceMessageProvider(TextMessageItemProvider::class.java, TextMessageTimeProvider())
        RongConfigCenter.conversationConfig()
            .replaceMessageProvider(ImageMessageItemProvider::class.java, ImageMessageTimeProvider())
        RongConfigCenter.conversationConfig()
            .replaceMessageProvider(HQVoiceMessageItemProvider::class.java, VoiceMessageTimeProvider())
        RongConfigCenter.conversationConfig()
            .replaceMessageProvider(FileMessageItemProvider::class.java, FileMessageTimeProvider())

        // Private conversations in the conversation list are drawn by TopConversationProvider
        // instead of the default provider.
        RongConfigCenter.conversationListConfig().providerManager
            .replaceProvider(
                PrivateConversationProvider::class.java,
                TopConversationProvider()
            )
        // Outgoing messages go through SendMessageInterceptor.
        IMCenter.getInstance().setMessageInterceptor(SendMessageInterceptor())
        RLog.setLogLevel(Log.VERBOSE, true)
    }

    /**
     * The event argument is not read; the IM session is logged out first and then disconnected.
     */
    private fun logoutRongIm(it: ChatReadEvent?) {
        RongIM.getInstance().logout()
        RongIM.getInstance().disconnect()
    }

    /**
     * CameraX takes its configuration from the Application, here the Camera2 backend with default
     * settings.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.e("App", "onActivityCreated :$activity")
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity

    }

    /**
     * Clears only when the paused activity is still the recorded one, so a newer activity that has
     * already resumed is not wiped.
     */
    override fun onActivityPaused(activity: Activity) {
        if (activity == currentActivity) {
            currentActivity = null
        }

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {


    }
}
