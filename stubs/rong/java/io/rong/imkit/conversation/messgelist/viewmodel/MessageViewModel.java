// Stand-in for the RongCloud IM kit (not served here): the rows a conversation screen shows.
package io.rong.imkit.conversation.messgelist.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Loaded once from the store, then grows as messages arrive. Rows leave only when the app removes
 * them from getUiMessages() and calls refreshAllMessage().
 */
public class MessageViewModel {
    private final List<UiMessage> uiMessages = new ArrayList<>();
    private final MutableLiveData<List<UiMessage>> uiMessageLiveData = new MutableLiveData<>();

    public void load(String owner, Conversation.ConversationType type, String targetId) {
        uiMessages.clear();
        for (Message message : MessageStore.getMessages(owner, type, targetId)) {
            uiMessages.add(new UiMessage(message));
        }
        refreshAllMessage();
    }

    public void onMessageAdded(Message message) {
        if (findPositionByMessageId(message.getMessageId()) >= 0) return;
        uiMessages.add(new UiMessage(message));
        refreshAllMessage();
    }

    public List<UiMessage> getUiMessages() {
        return uiMessages;
    }

    /** The row of that message, or -1. */
    public int findPositionByMessageId(int messageId) {
        for (int i = 0; i < uiMessages.size(); i++) {
            if (uiMessages.get(i).getMessage().getMessageId() == messageId) return i;
        }
        return -1;
    }

    /** Shows the current rows. Main thread only. */
    public void refreshAllMessage() {
        uiMessageLiveData.setValue(new ArrayList<>(uiMessages));
    }

    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return uiMessageLiveData;
    }
}
