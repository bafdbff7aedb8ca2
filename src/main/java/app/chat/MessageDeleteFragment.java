/*
 * Conversation screen that drops a message from its list when a MessageEvent arrives on the
 * LiveEventBus, which SendMessageInterceptor posts after deleting an intercepted message.
 */
package app.chat;

import android.content.Context;

import app.event.MessageEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.imkit.conversation.ConversationFragment;

public class MessageDeleteFragment extends ConversationFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LiveEventBus.get(MessageEvent.class).observe(this, event -> removeMessageById(event));
    }

    private void removeMessageById(MessageEvent event) {
        int index = mMessageViewModel.findPositionByMessageId(event.getMessage().getMessageId());
        // Only a non-negative position is removed, and the whole list is then redrawn.
        if (index >= 0) {
            mMessageViewModel.getUiMessages().remove(index);
            mMessageViewModel.refreshAllMessage();
        }
    }

}
