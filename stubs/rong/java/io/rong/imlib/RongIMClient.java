// Stand-in for the RongCloud IM kit (not served here): the connection of this process's client
// (who is signed in to chat) over the in-process MessageStore.
package io.rong.imlib;

import io.rong.common.rlog.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {
    private static final String TAG = "RongIMClient";
    private static final RongIMClient instance = new RongIMClient();

    private String appKey;
    private volatile String currentUserId;

    public static RongIMClient getInstance() {
        return instance;
    }

    public enum ErrorCode {
        NOT_INITIALIZED, NOT_CONNECTED, TOKEN_INCORRECT, NOT_SENDING
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** Done by RongIM.init; connect needs it. */
    public void init(String appKey) {
        this.appKey = appKey;
    }

    /**
     * A chat token reads "<uid>:<random>"; the user id before the colon becomes the signed-in chat
     * user.
     */
    public void connect(String token, ResultCallback<String> callback) {
        if (appKey == null) {
            if (callback != null) callback.onError(ErrorCode.NOT_INITIALIZED);
            return;
        }
        int colon = token == null ? -1 : token.indexOf(':');
        String userId = colon > 0 ? token.substring(0, colon) : null;
        if (userId == null || colon == token.length() - 1 || !userId.matches("\\d+")) {
            RLog.e(TAG, "connect: token incorrect");
            if (callback != null) callback.onError(ErrorCode.TOKEN_INCORRECT);
            return;
        }
        currentUserId = userId;
        RLog.i(TAG, appKey + ": connected as " + userId);
        MessageStore.notifyChanged(userId, null);
        if (callback != null) callback.onSuccess(userId);
    }

    public void disconnect() {
        RLog.i(TAG, "disconnected " + currentUserId);
        currentUserId = null;
    }

    /** The signed-in chat user, or null when not connected. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        String owner = currentUserId;
        if (owner == null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
            return;
        }
        callback.onSuccess(MessageStore.getDraft(owner, type, targetId));
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, ResultCallback<Boolean> callback) {
        String owner = currentUserId;
        if (owner == null) {
            if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
            return;
        }
        MessageStore.saveDraft(owner, type, targetId, content);
        if (callback != null) callback.onSuccess(true);
    }

    /**
     * Puts an outgoing message into the sender's copy of the conversation, in state SENDING.
     * Returns false when nobody is signed in.
     */
    public boolean insertOutgoingMessage(Message message) {
        String owner = currentUserId;
        if (owner == null) return false;
        message.setSenderUserId(owner);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        MessageStore.insert(owner, message);
        return true;
    }
}
