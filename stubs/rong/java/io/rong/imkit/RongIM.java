// Stand-in for the RongCloud IM kit (not served here): the kit's entry point.
package io.rong.imkit;

import android.app.Application;

import io.rong.common.rlog.RLog;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.push.RongPushClient;

public class RongIM {
    private static final String TAG = "RongIM";
    private static final RongIM instance = new RongIM();

    /** Returns a user's info for the kit, or null when it arrives later through refreshUserInfoCache. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * Once per process start. The app key names the app; the push flag asks for the configured push
     * channels, which this stand-in can't reach.
     */
    public static void init(Application app, String key, boolean enablePush) {
        RongIMClient.getInstance().init(key);
        RLog.i(TAG, "init " + key + (enablePush && RongPushClient.getPushConfig().isFCMEnabled()
                ? ", FCM push not available here" : ""));
    }

    /** Signs in to chat with a token from the app's server ("<uid>:<random>"). */
    public static void connect(String token, RongIMClient.ResultCallback<String> callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    /**
     * isCacheUserInfo keeps what the provider (or refreshUserInfoCache) gives, instead of asking
     * the provider again each time.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfo(userInfo);
    }

    /** Signs out: disconnects and forgets the users' info. */
    public void logout() {
        RongIMClient.getInstance().disconnect();
        RongUserInfoManager.getInstance().clear();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    /**
     * Stores the message in the sender's conversation, lets the app's MessageInterceptor stop it,
     * then hands a copy to the receiver's conversation. pushContent and pushData would go to a
     * push notification, which this stand-in has no service for.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            RongIMClient.ResultCallback<Message> callback) {
        if (!RongIMClient.getInstance().insertOutgoingMessage(message)) {
            if (callback != null) callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
            return;
        }
        boolean image = message.getContent() instanceof ImageMessage;
        if (image) SendImageManager.getInstance().add(message);

        MessageInterceptor interceptor = IMCenter.getInstance().getMessageInterceptor();
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            RLog.d(TAG, "send " + message.getMessageId() + " taken by the app");
            return;
        }
        if (message.getSentStatus() == Message.SentStatus.CANCELED || (image && !SendImageManager.getInstance().remove(message))) {
            if (callback != null) callback.onError(RongIMClient.ErrorCode.NOT_SENDING);
            return;
        }
        message.setSentStatus(Message.SentStatus.SENT);
        Message received = message.copyFor(message.getSenderUserId(), Message.MessageDirection.RECEIVE);
        if (interceptor == null || !interceptor.interceptReceivedMessage(received, 0, false, false)) {
            MessageStore.insert(message.getTargetId(), received);
        }
        if (interceptor != null) interceptor.interceptOnSentMessage(message);
        if (callback != null) callback.onSuccess(message);
    }
}
