// Stand-in for the RongCloud IM kit (not served here): message operations of the signed-in user.
package io.rong.imkit;

import io.rong.imkit.manager.SendImageManager;
import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class IMCenter {
    private static final IMCenter instance = new IMCenter();

    private MessageInterceptor messageInterceptor;

    public static IMCenter getInstance() {
        return instance;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    public MessageInterceptor getMessageInterceptor() {
        return messageInterceptor;
    }

    /** Deletes the messages from the signed-in user's copy of the conversation. */
    public void deleteMessages(Conversation.ConversationType conversationType, String targetId, int[] messageIds,
                               RongIMClient.ResultCallback<Boolean> callback) {
        String owner = RongIMClient.getInstance().getCurrentUserId();
        if (owner == null) {
            if (callback != null) callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
            return;
        }
        int removed = MessageStore.delete(owner, conversationType, targetId, messageIds);
        if (callback != null) callback.onSuccess(removed > 0);
    }

    /**
     * Stops a media (image, voice, file) message that is still being sent; a text message or one
     * already sent gives NOT_SENDING.
     */
    public void cancelSendMediaMessage(Message message, RongIMClient.OperationCallback callback) {
        boolean media = !(message.getContent() instanceof TextMessage);
        if (media && message.getSentStatus() == Message.SentStatus.SENDING) {
            SendImageManager.getInstance().remove(message);
            message.setSentStatus(Message.SentStatus.CANCELED);
            if (callback != null) callback.onSuccess();
        } else if (callback != null) {
            callback.onError(RongIMClient.ErrorCode.NOT_SENDING);
        }
    }

    public void saveTextMessageDraft(Conversation.ConversationType conversationType, String targetId, String content,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().saveTextMessageDraft(conversationType, targetId, content, callback);
    }
}
