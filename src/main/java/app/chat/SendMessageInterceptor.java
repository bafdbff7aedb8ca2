/*
 * Blocks outgoing chat messages while the current activity is the conversation screen or none is
 * tracked: the message is cancelled and deleted locally, its text is kept as a draft, and the
 * subscription screen opens. Two static fields steer this: bypassMessage lets one exact Message
 * object through, and interceptDisabled turns blocking off. A successful deletion posts a
 * MessageEvent that MessageDeleteFragment uses to drop the row from the visible list. Sent and
 * received messages are never intercepted.
 */
package app.chat;

import android.app.Activity;
import android.content.Intent;

import app.event.MessageEvent;

import com.quatavex.hookupapp.fling.App;
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity;
import com.quatavex.hookupapp.fling.ui.component.chat.ConversationActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class SendMessageInterceptor implements MessageInterceptor {
    public static Message bypassMessage;
    public static boolean interceptDisabled = false;

    @Override
    public boolean interceptOnSendMessage(Message message) {

        // This is a reference comparison, so only the very Message instance stored in
        // bypassMessage passes, and an equal copy is still intercepted.
        if (bypassMessage == message) {
            return false;
        }

        // create subscribe Activity under the ConversationActivity
        Activity activity = App.Companion.getInstance().getCurrentActivity();
        // interceptDisabled is checked only inside this branch, and messages sent while any other
        // activity is current pass regardless of it.
        if (activity == null || activity instanceof ConversationActivity) {

            if (interceptDisabled == true) {
                return false;
            }

            // delete the sending message
            if (message.getContent() instanceof ImageMessage) {
                SendImageManager.getInstance().cancelSendingImage(
                        message.getConversationType(),
                        message.getTargetId(),
                        message.getMessageId()
                );
            }
            // Deletion is asynchronous, and only its success posts the event; a failed deletion
            // posts nothing.
            IMCenter.getInstance().deleteMessages(
                    message.getConversationType(),
                    message.getTargetId(),
                    new int[]{message.getMessageId()},
                    new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            LiveEventBus.get(MessageEvent.class).post(new MessageEvent(message));
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {

                        }
                    }
            );

            IMCenter.getInstance().cancelSendMediaMessage(message, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });


            // Only TextMessage content is kept, as the conversation's text draft; other content is
            // not saved.
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof TextMessage) {
                IMCenter.getInstance().saveTextMessageDraft(
                        message.getConversationType(),
                        message.getTargetId(),
                        ((TextMessage) messageContent).getContent(),
                        new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        }
                );
            }

            // show subscription activity
            if (activity != null) {
                activity.startActivity(new Intent(activity, SubscribeActivity.class));
            }

            // Returning true reports the message as intercepted, even when no activity was
            // available to open the subscription screen.
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean interceptOnSentMessage(Message message) {
        return false;
    }


    @Override
    public boolean interceptReceivedMessage(Message message, int i, boolean b, boolean b1) {
        return false;
    }
}
